/*
 * Shows a coupon list pinned to the bottom of the screen at full width, built from the couponList
 * passed in, with the chosen coupon held in the shared useCoupon live data. onCreate inflates the
 * binding and wires the close button; onCreateView builds a CouponItemAdapter and attaches it,
 * also handing it this dialog. Unlike the country dialog, this one dismisses itself on close.
 */
package com.norsavel.globalcharge.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsavel.globalcharge.databinding.DialogCouponBinding
import com.norsavel.globalcharge.model.entities.Coupon
import com.norsavel.globalcharge.service.CountryService
import com.norsavel.globalcharge.view.adapters.CouponItemAdapter
import androidx.fragment.app.DialogFragment

class SelectedCouponDialog(private val fragment: Fragment?, private var countryService: CountryService?, private val useCoupon: MutableLiveData<Coupon>?, private var couponList: List<Coupon>?) : DialogFragment() {
    private lateinit var _binding: DialogCouponBinding

    private val binding get() = _binding

    /**
     * An instance made this way holds all nulls, and onCreateView unwraps fragment and couponList
     * with !!.
     */
    constructor() : this(null, null, null, null)

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        // The window is read without !!, so the styling calls are skipped if it is null.
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        //全寬顯示於螢幕底部
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogCouponBinding.inflate(layoutInflater)
        // Re-created by the framework, it has lost its constructor's arguments, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

        binding.close.setOnClickListener{
            // When no coupon has been chosen, null is posted again so that observers of useCoupon
            // are notified, even though the value stays null; a chosen coupon is left as it is.
            if(useCoupon!!.value==null) useCoupon.postValue(null)
            dialog?.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.couponList.layoutManager = LinearLayoutManager(requireContext())
        // setHasMore is called with false on the new adapter before it is attached to the list.
        val adapter= CouponItemAdapter(
            fragment!!,
            countryService,
            useCoupon,
            this,
            couponList!!
        ).apply { setHasMore(false) }
        binding.couponList.adapter = adapter
        return binding.root
    }

}
