/*
 * Shows a receipt for one order and can save it as an image in the gallery. The order and country
 * come only through the constructor. onCreate inflates the binding and wires the save button, and
 * onCreateView then fills the views from those two values. onStart centres the window and sizes it
 * to its content. A saved screenshot is the receipt layout drawn into a bitmap.
 */
package com.norsavel.globalcharge.view.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.DialogFragment
import com.norsavel.globalcharge.databinding.DialogInvoiceBinding
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.Order
import com.norsavel.globalcharge.util.BitImgUtils
import com.norsavel.globalcharge.util.GlobalDateUtils
import java.time.format.DateTimeFormatter

/**
 * Both arguments are read with !! in onCreateView, so a freshly constructed dialog must be given
 * both.
 */
class InvoiceDialog(
    private val orderDetail: Order? = null,
    private val country: Country? = null
) : DialogFragment() {
    private var _binding: DialogInvoiceBinding? = null
    private val binding
        get() = _binding!!

    override fun onStart() {
        super.onStart()
        // The dialog and its window already exist by onStart, so the !! here holds for a shown
        // dialog.
        val dialog: Dialog = dialog!!
        val windowParams = dialog.window!!
        windowParams.setGravity(Gravity.CENTER)
        windowParams.setLayout(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here rather than in onCreateView because onCreateView only reads binding, and
        // the getter throws while _binding is null.
        _binding = DialogInvoiceBinding.inflate(layoutInflater)
        // Re-created by the framework, it has lost its constructor's arguments, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        binding.saveInvoice.setOnClickListener {
            val invoice: ConstraintLayout = binding.invoiceLayout
            // The bitmap takes the layout's current measured size, so the layout must already be
            // laid out; createBitmap rejects a zero width or height.
            val invoiceBitMap: Bitmap = Bitmap.createBitmap(invoice.width, invoice.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(invoiceBitMap)
            invoice.draw(canvas)
            // Detaches the bitmap from the canvas once drawing is done.
            canvas.setBitmap(null)
            val writePermissions =
                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val checkPermission =
                PermissionChecker.checkSelfPermission(requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (checkPermission == PermissionChecker.PERMISSION_GRANTED) {
                BitImgUtils.saveImageToGallery(requireContext(), invoiceBitMap)
                Toast.makeText(requireContext(), "凭证信息已经生成在相册中", Toast.LENGTH_LONG).show()
                dialog?.dismiss()
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    writePermissions,
                    112
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        with(binding) {
            transactionId.text = orderDetail!!.outTradeNo
            transactionTime.text =
                GlobalDateUtils.convertLocalZone(orderDetail.created, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            country.text = this@InvoiceDialog.country!!.ename
            // The flag is found by resource name, for example a country code of "CN" looks up the
            // drawable named "cn".
            val resourceIdentifier: Int = resources.getIdentifier(
                this@InvoiceDialog.country.countryCode.lowercase(),
                "drawable",
                requireContext().packageName
            )
            val drawable: Drawable? = ContextCompat.getDrawable(requireContext(), resourceIdentifier)
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set, here
            // to 50 by 50 pixels.
            drawable!!.setBounds(0, 0, 50, 50)
            country.setCompoundDrawables(drawable, null, null, null)
            country.setCompoundDrawablePadding(10)
            productName.text = orderDetail.productName
            phoneNumber.text = "+" + orderDetail.account
            // No space before the currency, so a payPrice of 10.5 shows as "10.5CNY".
            transactionAmount.text = "${orderDetail.payPrice}CNY"
        }
        return binding.root
    }

}
