/*
 * Shows a carrier's USSD entries, each with a title taken from its type, a remark, and optional
 * phone and SMS actions. The list starts empty and is replaced as a whole by productList, which
 * refreshes every row. The phone icon opens the dialer with the encoded phoneUssdCode. The SMS
 * icon opens a messaging app addressed to smsUssdPhone, with smsUssdCode as the body. Each action
 * is hidden when its code is empty.
 */
package com.norsavel.globalcharge.view.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.norsavel.globalcharge.databinding.ItemCxProductLayoutBinding
import com.norsavel.globalcharge.model.entities.CarrierUssdInfo

import org.apache.commons.lang3.StringUtils

class CarrierUssdCodeAdapter(
    private val fragment: Fragment
) : RecyclerView.Adapter<CarrierUssdCodeAdapter.ViewHolder>() {

    private var ussdCodes: List<CarrierUssdInfo> = emptyList()

    class ViewHolder(view: ItemCxProductLayoutBinding) : RecyclerView.ViewHolder(view.root) {
        val cxTitle: TextView = view.cxTitle
        val cxRemark: TextView = view.cxRemark
        val cxPhone: ImageView = view.cxPhone
        val cxPhoneText: TextView = view.cxPhoneText
        val cxSms: ImageView = view.cxSms
        val cxSmsText: TextView = view.cxSmsText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCxProductLayoutBinding.inflate(
                LayoutInflater.from(
                    fragment.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return ussdCodes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = ussdCodes[position]
        holder.cxTitle.text = info.type.getCName()
        holder.cxRemark.text = info.remark
        // Each branch sets both visibility and listener because holders are recycled; without the
        // else, a row with no code could keep an icon and handler from an earlier entry.
        if (StringUtils.isNotEmpty(info.phoneUssdCode)) {
            holder.cxPhone.visibility = View.VISIBLE
            holder.cxPhoneText.visibility = View.VISIBLE
            holder.cxPhone.setOnClickListener {
                // Uri.encode is needed because a raw # would be read as the start of a URI
                // fragment; for example, *100# becomes *100%23 while * stays as is.
                val url = "tel:" + Uri.encode(info.phoneUssdCode);
                // ACTION_DIAL only fills in the dialer and leaves the call to the user, so no call
                // permission is involved.
                val intent = Intent(Intent.ACTION_DIAL);
                intent.data = Uri.parse(url);
                fragment.requireActivity().startActivity(intent);
            }
        } else {
            holder.cxPhone.visibility = View.GONE
            holder.cxPhoneText.visibility = View.GONE
            holder.cxPhone.setOnClickListener(null)
        }
        if (StringUtils.isNotEmpty(info.smsUssdCode)) {
            holder.cxSms.visibility = View.VISIBLE
            holder.cxSmsText.visibility = View.VISIBLE
            holder.cxSms.setOnClickListener {
                // The address comes from smsUssdPhone and the text from smsUssdCode, passed in the
                // sms_body extra that messaging apps read to prefill the message.
                val url = "smsto:" + Uri.encode(info.smsUssdPhone);
                val intent = Intent(Intent.ACTION_SENDTO);
                intent.data = Uri.parse(url);
                intent.putExtra("sms_body", info.smsUssdCode);
                fragment.requireActivity().startActivity(intent);
            }
        } else {
            holder.cxSms.visibility = View.GONE
            holder.cxSmsText.visibility = View.GONE
            holder.cxSms.setOnClickListener(null)
        }
    }

    /**
     * Stores the given list reference and calls notifyDataSetChanged, which rebinds every row
     * since no diff is computed.
     */
    fun productList(list: List<CarrierUssdInfo>) {
        this.ussdCodes = list;
        this.notifyDataSetChanged()
    }

}
