/*
 * Lists batch phone numbers in one of two modes, chosen per row by whether the entry has an order
 * status. Rows with a status form a results table with account, status and optional PIN columns.
 * Rows without a status form an editing list, where each number shows its validation result and
 * check boxes to delete it or drop its repeats. The check boxes write into the entries of
 * sourceBatchPhoneNumberMap, keyed by account, and submitBatchPhone reads those flags back.
 */
package com.norsavel.globalcharge.view.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.globalcharge.databinding.ItemBatchNumberBinding
import com.norsavel.globalcharge.model.entities.Country

/**
 * pin decides whether the PIN column and its divider are shown. Every account shown in editing
 * mode must be a key in sourceBatchPhoneNumberMap, or the lookups below throw.
 */
class BatchPhoneAdapter(
    private var batchPhoneNumberList: List<BatchPhoneNumber>,
    private var sourceBatchPhoneNumberMap: Map<String, BatchPhoneNumber>,
    private val context: Context, private val country: Country, private val pin: Boolean = false
) : RecyclerView.Adapter<BatchPhoneAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemBatchNumberBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val batchPhoneNumber = batchPhoneNumberList[position]
        if (!pin) {
            holder.pinText.visibility = View.GONE
            holder.pinCodeSplit.visibility = View.GONE
        }
        if (batchPhoneNumber.status != null) {
            // the first row is rendered as the table header
            if (position == 0) {
                holder.accountText.text = "账号"
                holder.accountText.setTypeface(null, Typeface.BOLD)
                holder.accountText.setTextColor(Color.BLACK)
                holder.statusText.text = "订单状态"
                holder.statusText.setTypeface(null, Typeface.BOLD)
                holder.statusText.setTextColor(Color.BLACK)
                holder.pinText.text = "卡密"
                holder.pinText.setTypeface(null, Typeface.BOLD)
                holder.pinText.setTextColor(Color.BLACK)
            } else {
                // The area number is stripped from the account and shown as a prefix. For example,
                // area "86" and account "8613800000000" give "+86 13800000000". Only a leading
                // occurrence is removed.
                holder.accountText.text =
                    "+" + batchPhoneNumber.country.areaNumber + " " + batchPhoneNumber.account.removePrefix(
                        batchPhoneNumber.country.areaNumber
                    )
                holder.accountText.setTypeface(null, Typeface.NORMAL)
                holder.accountText.setTextColor(Color.GRAY)
                holder.pinText.setTypeface(null, Typeface.NORMAL)
                // Restores the layout's original color list, undoing the black header styling if
                // this holder was earlier bound to row 0.
                holder.pinText.setTextColor(holder.pinTextColors)
                if (batchPhoneNumber.pinCode != null) {
                    holder.pinText.text = batchPhoneNumber.pinCode
                } else {
                    holder.pinText.text = "-"
                }

                holder.accountText.setTypeface(null, Typeface.NORMAL)
                holder.statusText.text = batchPhoneNumber.status.cName
                holder.statusText.setTypeface(null, Typeface.NORMAL)
                // status.color must be a string Color.parseColor accepts, such as "#FF0000";
                // otherwise the call throws IllegalArgumentException.
                holder.statusText.setTextColor(
                    Color.parseColor(
                        batchPhoneNumber.status.color
                    )
                )
            }
            holder.itemNumberOperationRadio.visibility = View.GONE
        } else {
            holder.itemNumberOperationRadio.visibility = View.VISIBLE
            holder.statusText.visibility = View.GONE
            holder.pinText.visibility = View.GONE
            holder.statusTextLine.visibility = View.GONE
            holder.pinTextLine.visibility = View.GONE
            holder.pinCodeSplit.visibility = View.GONE
            holder.accountTextLine.visibility = View.GONE
            // Unlike the table rows, this uses the adapter's country for the prefix and prints the
            // account as stored. For a repeated number the count follows the status name: area
            // "86", account "13800000000" and count 3 give "+86 13800000000(<cName>3次)".
            val text = if (batchPhoneNumber.regex == NumberStatus.NUMBER_REPEAT ||
                batchPhoneNumber.regex == NumberStatus.ERROR_NUMBER_REPEAT
            ) {
                "+" + country.areaNumber + " " + batchPhoneNumber.account + "(" + batchPhoneNumber.regex.cName + batchPhoneNumber.count + "次)"
            } else "+" + country.areaNumber + " " + batchPhoneNumber.account + "(" + batchPhoneNumber.regex.cName + ")"
            holder.accountText.text = text
            holder.accountText.setTextColor(Color.parseColor(batchPhoneNumber.regex.color))
            if (batchPhoneNumber.regex == NumberStatus.NUMBER_REPEAT || batchPhoneNumber.regex == NumberStatus.ERROR_NUMBER_REPEAT) {
                holder.removeDuplicates.visibility = View.VISIBLE

            } else {
                holder.removeDuplicates.visibility = View.GONE
            }

            // Listeners are attached before isChecked is set, so a holder recycled from another
            // row drops that row's listener first. The assignments below then only write this
            // entry's own value back, instead of overwriting the previous row's flags.
            holder.remove.setOnCheckedChangeListener { _, isChecked ->
                sourceBatchPhoneNumberMap[batchPhoneNumber.account]!!.isDelete = isChecked
            }

            holder.removeDuplicates.setOnCheckedChangeListener { _, isChecked ->
                sourceBatchPhoneNumberMap[batchPhoneNumber.account]!!.removeDuplicate =
                    isChecked
            }

            // The check states come from the map entries, not the views, so choices survive
            // scrolling and filtering.
            holder.remove.isChecked = sourceBatchPhoneNumberMap[batchPhoneNumber.account]!!.isDelete

            holder.removeDuplicates.isChecked =
                sourceBatchPhoneNumberMap[batchPhoneNumber.account]!!.removeDuplicate
        }
    }

    override fun getItemCount(): Int {
        return batchPhoneNumberList.size
    }

    class ViewHolder(view: ItemBatchNumberBinding) : RecyclerView.ViewHolder(view.root) {
        val accountText: TextView = view.accountText
        val statusText: TextView = view.statusText
        val pinText: TextView = view.pinText
        /**
         * Captured once when the holder is created, before any bind changes the PIN text color.
         */
        val pinTextColors = view.pinText.textColors
        val itemNumberOperationRadio: LinearLayout = view.itemNumberOperationRadio
        val remove: CheckBox = view.remove
        val removeDuplicates: CheckBox = view.removeDuplicates
        val pinCodeSplit: ImageView = view.pinCodeSplit
        val statusTextLine: ImageView = view.statusTextLine
        val pinTextLine: ImageView = view.pinTextLine
        val accountTextLine: ImageView = view.accountTextLine
    }

    fun filterViewHolder(query: CharSequence) {
        // The query must appear as a case-sensitive substring of the account, and an empty query
        // keeps every entry. Only the backing list changes, in the map's iteration order.
        batchPhoneNumberList = sourceBatchPhoneNumberMap.values.filter { it.account.contains(query) }
    }

    fun cleanFilterViewHolder() {
        batchPhoneNumberList = sourceBatchPhoneNumberMap.values.toList()
    }

    /**
     * Builds the result from the whole map, not the filtered list, so rows hidden by a filter are
     * included. Entries kept are the same objects, so the changes made below also show through the
     * map.
     */
    fun submitBatchPhone(): MutableList<BatchPhoneNumber> {
        val batchPhones: MutableList<BatchPhoneNumber> =
            ArrayList()
        sourceBatchPhoneNumberMap.values.forEach {
            if (it.isDelete) {
                return@forEach
            }
            // a de-duplicated number is kept once and re-validated
            if (it.removeDuplicate) {
                it.count = 1
                it.removeDuplicate = false
                // Example: with maxLength 11, area "86" and no preNumber, a 13-character account
                // becomes NORMAL and a 14-character one becomes NUMBER_LENGTH.
                it.regex = if (it.checkPhoneNumberLength()) NumberStatus.NORMAL else NumberStatus.NUMBER_LENGTH
            }
            batchPhones.add(it)
        }
        return batchPhones
    }
}
