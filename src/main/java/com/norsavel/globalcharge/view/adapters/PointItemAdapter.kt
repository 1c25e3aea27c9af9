/*
 * Lists account point records with a trailing footer row that shows loading progress or, once told
 * no more pages exist, an end-of-data message. Callers append each fetched page through
 * iteratorPage, which adds to the list given to the constructor in place and redraws. setHasMore
 * only stores a flag, so it must be called before the next redraw for the footer to change. Item
 * types are chosen by position: the last position is the footer and every other one is a record.
 */
package com.norsavel.globalcharge.view.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.norsavel.globalcharge.databinding.ItemFooterBinding
import com.norsavel.globalcharge.databinding.ItemPointBinding
import com.norsavel.globalcharge.model.entities.Operation
import com.norsavel.globalcharge.model.entities.UserAccountRecord
import com.norsavel.globalcharge.util.GlobalDateUtils

import java.time.format.DateTimeFormatter

class PointItemAdapter(
    private val fragment: Fragment,
    private var userAccountRecords: ArrayList<UserAccountRecord>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * True by default, so the footer keeps its inflated progress state until setHasMore(false) is
     * called and a rebind follows.
     */
    private var hasMore = true

    fun setHasMore(more: Boolean){
        hasMore = more
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == NORMAL_TYPE) {
            val itemBinding = ItemPointBinding.inflate(LayoutInflater.from(fragment.context), parent, false)
            viewHolder = PointHolder(itemBinding)
        } else {
            val footBinding = ItemFooterBinding.inflate(LayoutInflater.from(fragment.context), parent, false)
            viewHolder = FootHolder(footBinding)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        // An empty list yields zero items, so no footer shows. Otherwise one extra slot is added,
        // e.g. 10 records give 11 items, with position 10 as the footer.
        return if (userAccountRecords.isEmpty()) userAccountRecords.size else userAccountRecords.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Relies on getItemCount, so the footer is always the final position and record positions
        // 0 to size-1 map straight to list indices.
        return if (position == itemCount - 1) {
            FOOT_TYPE
        } else {
            NORMAL_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PointHolder) {
            val record = userAccountRecords[position]
            holder.pointSource.text = record.source
            // ADD records get a plus sign and a green colour; any other operation gets a minus
            // sign and red.
            val value = (if(Operation.ADD == record.operation) "+" else "-") + record.amount
            holder.pointValue.text = value
            holder.pointValue.setTextColor(
                Color.parseColor(if(Operation.ADD == record.operation) "#549515" else "#Fb3F19")
            )
            // The creation time is passed to GlobalDateUtils.convertLocalZone with a
            // year-month-day hour:minute:second pattern.
            holder.pointTime.text =
                GlobalDateUtils.convertLocalZone(
                    record.created,
                    DateTimeFormatter
                    .ofPattern("yyyy-MM-dd HH:mm:ss")
                )
        } else if(holder is FootHolder) {
            // When more data may follow, nothing is changed here, so the footer stays as inflated.
            if(!hasMore) {
                holder.progressBar.visibility = View.GONE
                holder.footer.text = "没有更多数据了"
            }
        }
    }

    /**
     * Mutates the constructor's list in place, so the caller's ArrayList grows as well, and every
     * row is redrawn.
     */
    fun iteratorPage(pageOrders: List<UserAccountRecord>) {
        userAccountRecords.addAll(pageOrders)
        notifyDataSetChanged()
    }

    class PointHolder(view: ItemPointBinding) : RecyclerView.ViewHolder(view.root) {
        val pointSource = view.pointSource;
        val pointTime = view.pointTime
        val pointValue = view.pointValue
    }

    class FootHolder(view: ItemFooterBinding) : RecyclerView.ViewHolder(view.root) {
        val progressBar = view.pbFooterProgressBar
        val footer = view.tvFooter
    }

    companion object {
        const val NORMAL_TYPE = 0
        const val FOOT_TYPE = 1
    }

}
