/*
 * Lists a user's saved phone-number records inside the phone-input dialog. Tapping a row fills the
 * charge form, and its delete button removes the record through the user service. The adapter
 * keeps sourceData as the full list and userMsisdnRecords as the list on screen. The on-screen
 * list is either sourceData itself or a prefix-filtered copy made by filterViewHolder, and
 * resetViewHolder, a single delete and deleteAll all point it back at sourceData. Deletions also
 * edit the list held in ChargeViewModel and toggle the dialog's hint and delete-all views, while
 * errors and the loading indicator go through GlobalViewModel.
 */
package com.norsavel.globalcharge.view.adapters

import android.app.AlertDialog
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.databinding.ItemUserMsisdnBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.UserMsisdnRecord
import com.norsavel.globalcharge.service.CarrierService
import com.norsavel.globalcharge.service.CountryService
import com.norsavel.globalcharge.service.UserService
import com.norsavel.globalcharge.view.dialog.InputPhoneDialog
import com.norsavel.globalcharge.viewmodel.ChargeViewModel
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserMsisdnRecordAdapter(
    private val fragment: Fragment,
    private val dialog: InputPhoneDialog,
    private val chargeViewModel: ChargeViewModel,
    private val globalViewModel: GlobalViewModel,
    private val countryService: CountryService,
    private val carrierService: CarrierService,
    internal val userService: UserService,
    private var userMsisdnRecords: List<UserMsisdnRecord>
) : RecyclerView.Adapter<UserMsisdnRecordAdapter.ViewHolder>() {

    /**
     * Mutable copy of the constructor list that stays unfiltered and takes every removal, so the
     * displayed list is always rebuilt from it.
     */
    private val sourceData: MutableList<UserMsisdnRecord> = userMsisdnRecords.toMutableList()

    class ViewHolder(view: ItemUserMsisdnBinding) :
        RecyclerView.ViewHolder(view.root) {
        val msisdnArea: TextView = view.msisdnArea
        val msisdnPhoneNumber: TextView = view.msisdnPhoneNumber
        val msisdnCountryCarrierName: TextView = view.msisdnCountryCarrierName
        val chargeData: TextView = view.chargeDate
        val msisdnDelete: Button = view.msisdnDelete
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding =
            ItemUserMsisdnBinding.inflate(LayoutInflater.from(fragment.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes the displayed list, which may be filtered, not sourceData.
        val userMsisdnRecord = userMsisdnRecords[position]
        // getCountry must return a country for every record's countryCode, otherwise binding
        // throws a NullPointerException.
        val country = countryService.getCountry(userMsisdnRecord.countryCode)!!
        val carrier = carrierService.getCarrier(userMsisdnRecord.carrierId)
        // 区号
        holder.msisdnArea.text = "+" + country.areaNumber
        // 手机号
        holder.msisdnPhoneNumber.text = userMsisdnRecord.msisdn
        // 国家III运营商
        holder.msisdnCountryCarrierName.text =
            country.cname + "(" + userMsisdnRecord.carrierName + ")"
        // 监听点击记录
        holder.itemView.setOnClickListener {
            // Posting these to the view model fills the charge form with this record's country,
            // number and carrier and hides the input dialog.
            chargeViewModel.currentCountry.postValue(country)
            chargeViewModel.phoneNumber.postValue(userMsisdnRecord.msisdn)
            chargeViewModel.currencyCarrier.postValue(carrier)
            chargeViewModel.dialogInputPhoneVisible.postValue(false)
        }
        // 监听点击删除
        holder.msisdnDelete.setOnClickListener {
            val alertDialog = AlertDialog.Builder(fragment.requireContext())
                .setMessage(userMsisdnRecord.msisdn)
                .setTitle("从历史记录中删除")
                .setPositiveButton("确定") { _, _ ->
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            // Only the operation that moves the counter from 0 to 1 shows the
                            // loading indicator, and the finally block hides it when the count
                            // returns to 0, so overlapping requests share one indicator.
                            if (globalViewModel.counter.get() == 0 && true) {
                                globalViewModel.loading.postValue(true)
                            }
                            globalViewModel.counter.incrementAndGet()
                            // The server deletion runs first; if it throws, the steps below are
                            // skipped and the record stays in both local lists.
                            userService.removeUserMsisdnRecord(userMsisdnRecord.id)
                            // position indexes the possibly filtered list, so remove the record itself
                            sourceData.remove(userMsisdnRecord)
                            // 数据源
                            chargeViewModel.userMsisdnRecords.value?.remove(userMsisdnRecord)
                            // Pointing the display back at sourceData drops any active filter, so
                            // deleting from a filtered view then shows the full remaining list.
                            userMsisdnRecords = sourceData
                            if (userMsisdnRecords.isEmpty()) {
                                dialog.binding.msisdnAllDelete.visibility = View.GONE
                            }
                            notifyDataSetChanged()
                        } catch (e: IOException) {
                            // Connection failures, socket or host-lookup failures and any other
                            // IOException each map to their own fault.
                            when (e) {
                                is ConnectException -> {
                                    globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                                }
                                is SocketException, is UnknownHostException -> {
                                    globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                                }
                                else -> {
                                    globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                                }
                            }
                        } catch (e: BusinessException) {
                            // Only JU401 and JU402 are turned into login faults; any other
                            // business code is rethrown, and the finally block still decrements
                            // the counter first.
                            when (e.fault.code) {
                                "JU401" -> {
                                    globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                                }

                                "JU402" -> {
                                    globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                                }

                                else -> {
                                    throw e
                                }
                            }
                        } finally {
                            if (globalViewModel.counter.decrementAndGet() == 0) {
                                globalViewModel.loading.postValue(false)
                            }
                        }
                    }
                }.setNegativeButton("取消") { _, _ -> }
            val dialog: AlertDialog = alertDialog.create()
            dialog.show()
        }
        // The record whose msisdn matches the first entry of the unfiltered list gets the red
        // last-charge label, and so does any other record with that same msisdn.
        if (userMsisdnRecord.msisdn == sourceData[0].msisdn) {
            holder.chargeData.text =
                fragment.resources.getString(R.string.last_charge_number)
            holder.chargeData.setTextColor(Color.parseColor("#FF464A"))
        } else {
            // The record's updated time is converted to a local date-time in the device's time
            // zone so it can be measured against now.
            val updated = userMsisdnRecord.updated.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
            val duration = Duration.between(updated, LocalDateTime.now())
            // toDays truncates, so 29 days 23 hours counts as 29 and gets the one-month label, 45
            // days gets the three-month label, and 90 days or more gets the six-month label.
            if (duration.toDays() < 30) {
                // 最近一个月有充值记录
                holder.chargeData.text =
                    fragment.resources.getString(R.string.month_charge_number)
            } else if (duration.toDays() < 90) {
                // 最近三个月有充值记录
                holder.chargeData.text =
                    fragment.resources.getString(R.string.third_month_charge_number)
            } else {
                holder.chargeData.text =
                    fragment.resources.getString(R.string.six_month_charge_number)
            }
            // Holders are recycled, so the colour must be reset here; otherwise a view last bound
            // to the first record would keep its red text.
            holder.chargeData.setTextColor(Color.parseColor("#FF000000"))
        }
    }

    override fun getItemCount(): Int {
        return userMsisdnRecords.size
    }

    /**
     * Keeps records whose msisdn starts with text; an empty text matches every record, so the
     * whole list is shown.
     */
    fun filterViewHolder(text: CharSequence) {
        val newData = sourceData.filter {
            it.msisdn.startsWith(text)
        }.toList()
        // No match means the typed number is not in the history: the display empties, a
        // highlighted hint warns that it may be a first-time charge, and delete-all is hidden.
        if (newData.isEmpty()) {
            userMsisdnRecords = listOf()
            dialog.binding.inputNewPhoneHint.text = Html.fromHtml(
                "该号码<font color=\"#FF464A\">\"可能首次充值\"</font>，请留意是否正确，避免充错",
                Html.FROM_HTML_OPTION_USE_CSS_COLORS
            )
            dialog.binding.inputNewPhoneHint.visibility = View.VISIBLE
            dialog.binding.msisdnAllDelete.visibility = View.GONE
        } else {
            userMsisdnRecords = newData
            dialog.binding.inputNewPhoneHint.visibility = View.GONE
            dialog.binding.msisdnAllDelete.visibility = View.VISIBLE
        }
        notifyDataSetChanged()
    }

    /**
     * Restores the unfiltered list and hides the first-charge hint.
     */
    fun resetViewHolder() {
        dialog.binding.inputNewPhoneHint.visibility = View.GONE
        userMsisdnRecords = sourceData
        notifyDataSetChanged()
    }

    /**
     * Clears sourceData and the view model's list in memory; because userMsisdnRecords then refers
     * to the emptied sourceData, getItemCount returns 0.
     */
    fun deleteAll() {
        sourceData.clear()
        chargeViewModel.userMsisdnRecords.value?.clear()
        userMsisdnRecords = sourceData
        dialog.binding.msisdnAllDelete.visibility = View.GONE
        notifyDataSetChanged()
    }

}
