/*
 * Shows a confirmation dialog for a PIN charge and, once the user agrees, starts a pre-order for
 * the chosen product. The host fragment, carrier, product and both view models arrive through the
 * constructor. onCreate closes the dialog when it is being restored, and onCreateView fills the
 * texts and wires the submit, close and study buttons. On submit, the product is posted to
 * ChargeViewModel and preOrder runs in a main-thread coroutine. A counter on GlobalViewModel
 * drives the shared loading flag, and caught failures are posted as faults to its error LiveData.
 */
package com.norsavel.globalcharge.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.databinding.DialogPinConfirmBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.Carrier
import com.norsavel.globalcharge.model.entities.Product
import com.norsavel.globalcharge.util.WindowUtils
import com.norsavel.globalcharge.view.fragments.news.ImageTextGuildFragmentDirections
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

/**
 * These values live only in fields and are never put in the arguments bundle, so a re-created
 * instance has none of them.
 */
class PinChargeDialog(
    private val fragment: Fragment?,
    private val carrier: Carrier?,
    private val product: Product?,
    private val chargeViewModel: ChargeViewModel?,
    private val globalViewModel: GlobalViewModel?
) : DialogFragment() {
    /**
     * Lets the framework re-instantiate the dialog; every field is then null, which is why
     * onCreate dismisses when restoring.
     */
    constructor(): this(null, null, null, null, null)

    val submit = MutableLiveData(false)

    override fun onStart() {
        super.onStart()

        // onStart runs after the dialog has been created, so the dialog and its window exist here.
        val window = dialog!!.window!!
        window.setGravity(Gravity.CENTER) //居中

        // 设置尺寸
        val screenWidth = WindowUtils.getScreenWidth(requireActivity())
        // Swaps the window's default background for a transparent one, so only the inflated layout
        // is drawn.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width is the screen width minus 100 pixels, e.g. 1080 becomes 980; height follows the
        // content.
        window.setLayout(screenWidth - 100, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private lateinit var _binding: DialogPinConfirmBinding
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogPinConfirmBinding.inflate(layoutInflater)
        // Re-created by the framework, it has lost its constructor's arguments, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no layout id given, the inherited onCreateView returns null, so a fresh binding
        // replaces the one made in onCreate.
        if (super.onCreateView(inflater, container, savedInstanceState) == null) {
            _binding = DialogPinConfirmBinding.inflate(layoutInflater)
        }

        binding.pinConfirmTitle.text = requireContext().getString(R.string.pin_charge_tips)
        binding.pinContent.text = Html.fromHtml(
            requireContext().getString(R.string.pin_charge_alert_content),
            Html.FROM_HTML_OPTION_USE_CSS_COLORS
        )

        // With no news id the study button is hidden; its click handler is set further down only
        // when an id exists.
        if (this.carrier!!.pinStudyNewsId == null) {
            binding.pinStudyButton.visibility = View.GONE
        }

        binding.pinSubmit.setOnClickListener(View.OnClickListener {
            // Submitting requires the agreement box to be ticked; otherwise a toast is shown and
            // the dialog stays open.
            if (!binding.pinYes.isChecked) {
                Toast.makeText(this.fragment!!.requireContext(), "请勾选我已知晓并同意", Toast.LENGTH_LONG).show()
                return@OnClickListener
            }

            this.dialog!!.dismiss()
            // A null, empty or whitespace-only phone number selects batch charging, passed on to
            // preOrder.
            val batchCharge = StringUtils.isBlank(this.chargeViewModel!!.phoneNumber.value)
            this.chargeViewModel.product.postValue(this.product)
            this.globalViewModel!!.let {
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // The counter is shared by overlapping requests: only the first turns
                        // loading on and only the last turns it off, e.g. two requests go 0→1
                        // (show), 1→2, 2→1, 1→0 (hide).
                        if (it.counter.get() == 0) {
                            it.loading.postValue(true)
                        }
                        it.counter.incrementAndGet()
                        this@PinChargeDialog.chargeViewModel.preOrder(this@PinChargeDialog.product!!, batchCharge)
                    } catch (e: IOException) {
                        // ConnectException is a subclass of SocketException, so its branch has to
                        // come first to be reached.
                        when (e) {
                            is ConnectException -> {
                                it.error.postValue(ConstantFault.NETWORK_CONNECT)
                            }
                            is SocketException, is UnknownHostException -> {
                                it.error.postValue(ConstantFault.UNKNOWN_HOST)
                            }
                            else -> {
                                it.error.postValue(ConstantFault.UNKNOWN_IO)
                            }
                        }
                    } catch (e: BusinessException) {
                        // Only the two known fault codes become error values; any other business
                        // fault is rethrown.
                        when (e.fault.code) {
                            "JU401" -> {
                                // user not login
                                it.error.postValue(ConstantFault.USER_NOT_LOGIN)
                            }
                            "JU402" -> {
                                // token expired
                                it.error.postValue(ConstantFault.TOKEN_EXPIRED)
                            }
                            else -> {
                                // 不应该发生
                                throw e
                            }
                        }
                    } finally {
                        // Runs after success, after either catch and when the exception is
                        // rethrown, so every increment is matched by a decrement.
                        if (it.counter.decrementAndGet() == 0) {
                            it.loading.postValue(false)
                        }
                    }
                }
            }
        })

        binding.close.setOnClickListener { this.dialog!!.dismiss() }

        if (this.carrier.pinStudyNewsId != null) {
            binding.pinStudyButton.setOnClickListener {
                // The carrier's news id becomes the argument of the guide screen, and navigation
                // goes through the host fragment's controller.
                val directions = ImageTextGuildFragmentDirections.actionNavigationToImageTextGuildFragment(
                    carrier.pinStudyNewsId
                )
                this.fragment!!.findNavController().navigate(directions)
            }
        }

        return binding.root
    }
}
