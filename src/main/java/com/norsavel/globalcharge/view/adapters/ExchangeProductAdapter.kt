/*
 * Shows exchange products in a RecyclerView and, for products that carry a dial code or SMS
 * number, opens a confirmation dialog that hands off to the phone dialer or the messaging app. The
 * fragment passed to the constructor supplies the inflater context, the activity that hosts the
 * dialog, and the context for toasts. productList replaces the whole backing list and redraws
 * every row. onBindViewHolder then fills each row and wires its phone and SMS buttons to
 * alertDialog with type 1 or 2. In the dialog, the order button acts only after a three-second
 * countdown has finished and the agreement box is ticked.
 */
package com.norsavel.globalcharge.view.adapters

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.norsavel.globalcharge.databinding.DialogDgAlertBinding
import com.norsavel.globalcharge.databinding.ItemDgProductLayoutBinding
import com.norsavel.globalcharge.model.entities.ExchangeProduct
import com.norsavel.globalcharge.util.WindowUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ExchangeProductAdapter(private val fragment: Fragment)
    : RecyclerView.Adapter<ExchangeProductAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until productList is called.
     */
    private var products = listOf<ExchangeProduct>()

    /**
     * Holds the row's view references once, so binding a recycled row does not look them up again.
     */
    class ViewHolder(view: ItemDgProductLayoutBinding) : RecyclerView.ViewHolder(view.root) {
        val dgTargetValue = view.dgTargetValue
        val dgValidity = view.dgValidity
        val dgRemark = view.dgRemark
        val dgPhone = view.dgPhone
        val dgPhoneText = view.dgPhoneText
        val dgSms = view.dgSms
        val dgSmsText = view.dgSmsText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = ItemDgProductLayoutBinding.inflate(
            LayoutInflater.from(fragment.context),parent,false)
        return ViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        holder.dgTargetValue.text = product.name
        // A tips value of zero or below gets a fixed label. Otherwise the count is joined to the
        // unit's cName, e.g. tips 30 gives "30", then cName, then the fixed suffix.
        val validity = if (product.tips <= 0) {
            "用完截止"
        } else {
            "${product.tips}${product.unitValidity.cName}有效期"
        }
        holder.dgValidity.text = validity
        // The deduction amount and currency are wrapped in a red font tag, and
        // FROM_HTML_OPTION_USE_CSS_COLORS lets fromHtml apply that colour ahead of the product
        // info.
        val remark = """<font color="#FF464A">扣除话费${product.originalPrice} ${product.currency}</font> ，${product.info}"""
        holder.dgRemark.text = Html.fromHtml(
            remark,
            Html.FROM_HTML_OPTION_USE_CSS_COLORS
        )
        // Visibility and the click listener are set in both branches because rows are recycled.
        // Without the else branch, a row with no dial code could keep the button and listener of
        // an earlier product.
        if (!product.dialCode.isNullOrEmpty()) {
            holder.dgPhone.visibility = View.VISIBLE
            holder.dgPhoneText.visibility = View.VISIBLE
            holder.dgPhone.setOnClickListener {
                alertDialog(fragment , product, 1)
            }
        } else {
            holder.dgPhone.visibility = View.GONE
            holder.dgPhoneText.visibility = View.GONE
            holder.dgPhone.setOnClickListener(null)
        }
        // Same pattern as the phone button; type 2 makes alertDialog send a message instead of
        // dialing.
        if (!product.smsPhone.isNullOrEmpty()) {
            holder.dgSms.visibility = View.VISIBLE
            holder.dgSmsText.visibility = View.VISIBLE
            holder.dgSms.setOnClickListener {
                alertDialog(fragment , product, 2)
            }
        } else {
            holder.dgSms.visibility = View.GONE
            holder.dgSmsText.visibility = View.GONE
            holder.dgSms.setOnClickListener(null)
        }
    }

    /**
     * Stores the given list by reference and redraws every row, since no per-item change
     * notifications are computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun productList(list: List<ExchangeProduct>) {
        this.products = list
        notifyDataSetChanged()
    }

    private fun alertDialog(
        fragment: Fragment,
        product: ExchangeProduct,
        type: Int
    ) {
        val dialog = Dialog(fragment.requireActivity())
        val binding = DialogDgAlertBinding.inflate(fragment.layoutInflater)
        binding.dgContent.text = Html.fromHtml(
            """亲爱的用户：<br/>此国家暂无流量直充产品，本平台为您提供通过以拨打代码形式进行流量订购的相关信息（用话费买流量），代码信息来源运营商官网，<font color="#FF464A">若发生信息变更导致订购有误，与本平台无关。</font>""",
            Html.FROM_HTML_OPTION_USE_CSS_COLORS
        )
        dialog.setContentView(binding.root)
        val window = dialog.window
        // The dialog is centred on a transparent background and sized to the screen width minus
        // 100 pixels, with its height following the content.
        val screenWidth = WindowUtils.getScreenWidth(fragment.requireActivity())
        window!!.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout((screenWidth - 100), LinearLayout.LayoutParams.WRAP_CONTENT)
        // Set to true only by the countdown coroutine; until then the submit listener ignores
        // every click.
        var close = false
        // Count down three seconds before the submit button becomes usable
        runBlocking {
            // Runs on the main dispatcher so it can change the button text. op is 3, 2, 1 for i =
            // 1, 2, 3, with one second between updates. After that the label switches to the order
            // text and close is set.
            GlobalScope.launch(Dispatchers.Main) {
                for (i in 1..3) {
                    val op = 3 - i + 1
                    binding.dgSubmit.text = "倒计时${op}秒"
                    delay(1000)
                }
                binding.dgSubmit.text = "订购"
                close = true
            }
        }
        binding.dgSubmit.setOnClickListener {
            if(close) {
                val yes = binding.dgYes
                // An unchecked agreement box shows a long toast and returns early, leaving the
                // dialog open.
                if(!yes.isChecked) {
                    Toast.makeText(fragment.requireContext(),
                        "请勾选我已知晓并同意", Toast.LENGTH_LONG)
                        .show()
                    return@setOnClickListener
                }
                // The dialog is dismissed before the dialer or messaging activity is started.
                dialog.dismiss()
                if(type == 1){
                    // Uri.encode keeps characters such as # in the dial code from being read as
                    // URI syntax. ACTION_DIAL only fills in the dialer and does not place the
                    // call.
                    val dial = "tel:" + Uri.encode(product.dialCode)
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse(dial)
                    }
                    fragment.requireActivity().startActivity(intent)
                }else{
                    // Any type other than 1 takes this path. smsto with the encoded number, plus
                    // smsCode as the sms_body extra, pre-fills a message for the user to send.
                    val sendSMSTo = "smsto:" + Uri.encode(product.smsPhone)
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse(sendSMSTo)
                        putExtra("sms_body",product.smsCode)
                    }
                    fragment.requireActivity().startActivity(intent)
                }
            }
        }

        binding.close.setOnClickListener {
            dialog.dismiss()
        }
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
