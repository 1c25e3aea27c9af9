/*
 * Shows one product's name, validity, price and remarks in a centered dialog and starts its
 * purchase. The product and view models arrive through the constructor. onCreate inflates the
 * binding, onCreateView fills it and wires the buttons, and onStart sizes the window. Submitting
 * closes the dialog and then takes one of two paths. It either hands the product to a PIN dialog,
 * or posts it to chargeViewModel and runs preOrder on the main thread, mapping network and login
 * faults to globalViewModel.error while a shared counter drives its loading flag.
 */
package com.norsavel.globalcharge.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.databinding.DialogProductInfoBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.Product
import com.norsavel.globalcharge.viewmodel.ChargeViewModel
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils

class ProductInfoDialog constructor(
    private val fragment: Fragment?, val product: Product?, val chargeViewModel: ChargeViewModel?,
    private val globalViewModel: GlobalViewModel?
) : DialogFragment() {
    /**
     * Filled in onCreate, which the lifecycle runs before onCreateView, so reading binding any
     * earlier would throw.
     */
    private lateinit var _binding: DialogProductInfoBinding
    private val binding get() = _binding

    /**
     * No-argument form used on framework re-creation; every property is null then, and onCreate
     * answers that case by dismissing.
     */
    constructor() : this(null, null, null, null)

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.apply {
            setGravity(Gravity.CENTER)
            // A transparent window background leaves only the layout's own drawing visible; the
            // width stretches to the screen and the height follows the content.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.apply {
            productName.text = product!!.name
            productValidity.text =
                "${product.tips}${product.unitValidity.cName}${requireContext().getString(R.string.validity)}"
            productPrice.text = "${requireContext().getString(R.string.currency)} ${product.price}"
            productInfoRemark.text = product.info
        }
        binding.close.setOnClickListener {
            dialog!!.dismiss()
        }

        binding.submit.setOnClickListener {
            dialog!!.dismiss()
            // A blank phone number, such as an empty or all-space string, marks the order as a
            // batch charge.
            val batchCharge = StringUtils.isBlank(chargeViewModel!!.phoneNumber.value)
            // The label lets the coroutine below reach the product, since inside launch this is
            // the coroutine scope.
            product!!.apply product@{
                if (pin) {
                    PinChargeDialog(
                        fragment, chargeViewModel.currencyCarrier.value, this,
                        chargeViewModel, globalViewModel
                    ).show(fragment!!.parentFragmentManager, "pinChargeDialog")
                } else {
                    // Posted before preOrder starts, so observers of chargeViewModel.product see
                    // the chosen product even if the request fails.
                    chargeViewModel.product.postValue(this)

                    globalViewModel!!.apply {
                        // GlobalScope is not bound to this dialog, so the request keeps running
                        // after the dismiss above.
                        GlobalScope.launch(Dispatchers.Main) {
                            try {
                                // Only the first pending request turns the loading indicator on
                                if (counter.get() == 0) loading.postValue(true)
                                counter.incrementAndGet()

                                chargeViewModel.preOrder(this@product, batchCharge)
                            } catch (e: IOException) {
                                if (e is ConnectException) {
                                    error.postValue(ConstantFault.NETWORK_CONNECT)
                                } else if (e is SocketException || e is UnknownHostException) {
                                    error.postValue(ConstantFault.UNKNOWN_HOST)
                                } else {
                                    error.postValue(ConstantFault.UNKNOWN_IO)
                                }

                            } catch (e: BusinessException) {
                                // Only the two login-related codes become UI faults; any other
                                // code is rethrown out of the coroutine.
                                when (e.fault.code) {
                                    "JU401" -> error.postValue(ConstantFault.USER_NOT_LOGIN)
                                    "JU402" -> error.postValue(ConstantFault.TOKEN_EXPIRED)
                                    else -> throw e
                                }
                            } finally {
                                // Runs on success and on every failure, so the last request to
                                // finish turns the indicator off; with two overlapping requests
                                // the count goes 1, 2, 1, 0 and only the final step posts false.
                                if (counter.decrementAndGet() == 0) loading.postValue(false)
                            }
                        }
                    }
                }
            }
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DialogProductInfoBinding.inflate(layoutInflater)
        // Re-created by the framework, it has lost its constructor's arguments, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
    }
}
