/*
 * Shows a dispute form for one product order and sends the user's complaint through the
 * application's OrderService. onCreate reads the navigation arguments, fills the order fields,
 * starts a background fetch of any existing complaint into complainOrder and wires the buttons.
 * onCreateView then observes complainOrder and opens a DisputeDialog when a complaint arrives.
 * Network failures in both the fetch and the submission are mapped to ConstantFault values and
 * posted to the activity-scoped GlobalViewModel's error.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData

import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.OrderDisputeBinding
import com.norsavel.globalcharge.model.entities.UserComplain
import com.norsavel.globalcharge.service.OrderService
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.dialog.DisputeDialog
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.apache.commons.lang3.StringUtils
import com.norsavel.globalcharge.exception.ConstantFault
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

class UserOrderServiceFragment(): Fragment() {

    /**
     * Inflated in onCreate, not onCreateView, so the binding getter throws if it is read before
     * onCreate runs.
     */
    private var _binding: OrderDisputeBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so errors posted here reach any observer of the activity's shared
     * GlobalViewModel.
     */
    private val globalViewModel: GlobalViewModel by viewModels({requireActivity()})
    /**
     * Set by the radio group listener and null until the user checks an option; submission is
     * refused while it is null.
     */
    private var selected: RadioButton? = null
    private lateinit var api: IWXAPI
    /**
     * Filled by the background fetch in onCreate and consumed by the observer in onCreateView.
     */
    internal val complainOrder = MutableLiveData<UserComplain>()
    /**
     * Looked up again on each access, which requires the fragment to be attached inside a parent
     * fragment, otherwise requireParentFragment throws.
     */
    internal val orderService: OrderService
        get() = (requireParentFragment().requireActivity().application as MyApplication).orderService


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = OrderDisputeBinding.inflate(layoutInflater)
        api = (requireActivity().application as MyApplication).wxapi
        (parentFragment?.activity as MainActivity).hideBottomNav()
        (parentFragment?.activity as MainActivity).supportActionBar?.hide()
        // Captured once and used both by the fetch below and by the complaint built on submit.
        val productOrderId = UserOrderServiceFragmentArgs.fromBundle(requireArguments()).productOrderId
        val viewModel = globalViewModel
        // launch returns at once because the GlobalScope job is not a child of runBlocking, so
        // onCreate does not wait for the fetch.
        runBlocking {
            GlobalScope.launch (Dispatchers.IO){
                try {
                    // postValue hands the result to the main thread; a null result is skipped by
                    // the observer.
                    complainOrder.postValue(orderService.getOrderComplain(productOrderId))
                } catch (e: IOException) {
                    // ConnectException extends SocketException, so its branch must stay first or
                    // it would be reported as UNKNOWN_HOST.
                    when (e) {
                        is ConnectException -> viewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                        is SocketException, is UnknownHostException -> viewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                        else -> viewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                    }
                }
            }
        }
        val outTradeNo = UserOrderServiceFragmentArgs.fromBundle(requireArguments()).outTradeNo
        val created = UserOrderServiceFragmentArgs.fromBundle(requireArguments()).created
        val phoneNumber = UserOrderServiceFragmentArgs.fromBundle(requireArguments()).phoneNumber
        val payPrice = UserOrderServiceFragmentArgs.fromBundle(requireArguments()).payPrice

        binding.payPrice.text = payPrice
        binding.outTradeNo.text = outTradeNo
        binding.orderDetailDate.text = created
        binding.orderDetailNumber.text = phoneNumber

        binding.disputeService.setOnClickListener {
            // Minimum WeChat API level that supports the customer service chat
            if(api.wxAppSupportAPI >= 671090490){
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = "YOUR_CORP_ID" // 企业ID
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID" // 客服URL
                api.sendReq(req)
            }
        }
        binding.submitDispute.setOnClickListener {
            if (selected == null){
                Toast.makeText(context, requireContext().getString(R.string.alter_select_question),Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // isBlank rejects null, empty and whitespace-only text, so an input of three spaces is
            // refused.
            if(StringUtils.isBlank(binding.contactInput.text)){
                Toast.makeText(context, requireContext().getString(R.string.alter_input_contact),Toast.LENGTH_SHORT).show()
                // Makes the field focusable first so that requestFocus can move the cursor into
                // it.
                binding.contactInput.isFocusable = true
                binding.contactInput.isFocusableInTouchMode = true
                binding.contactInput.requestFocus()
                return@setOnClickListener
            }
            val contactContent = binding.contactInput.text.toString()
            // The reason sent is the checked button's visible label, not its view id.
            val complainType = selected!!.text.toString()
            val complain = UserComplain(
                contact = contactContent,
                reason = complainType,
                productOrderId = productOrderId,
            )
            // The success toast and back navigation are posted to the main thread once the
            // submission ends; a failed submission stops the coroutine before them: a network
            // failure shows its dialog, any other error is reported by the global handler.
            GlobalScope.launch (Dispatchers.IO){
                try {
                    orderService.submitOrderComplain(complain)
                } catch (e: IOException) {
                    when (e) {
                        is ConnectException -> viewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                        is SocketException, is UnknownHostException -> viewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                        else -> viewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                    }
                    // Ends the coroutine so that no success toast or back navigation follows a
                    // failed submission.
                    return@launch
                }
                activity?.runOnUiThread {
                    // The fragment may have been detached while the request ran, and
                    // requireContext would then throw.
                    if (!isAdded) return@runOnUiThread
                    Toast.makeText(context, requireContext().getString(R.string.dispute_submit_success),Toast.LENGTH_SHORT).show()
                    requireActivity().onBackPressed()
                }
            }
        }
        // Only reveals the section; nothing here hides it again.
        binding.expand.setOnClickListener {
            binding.compatLinear.visibility = View.VISIBLE
        }
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.orderDisputeToolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
        // With true, the window content is laid out inside the system bars, under a white status
        // bar.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        requireActivity().window.statusBarColor = Color.WHITE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The checked view is looked up through the activity's hierarchy by its id.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            selected = requireActivity().findViewById(checkedId)
        }
        // LiveData keeps its latest value, so a complaint posted before the view existed is
        // delivered once the view's lifecycle starts.
        complainOrder.observe(viewLifecycleOwner){
            if(complainOrder.value !=null)
            DisputeDialog(complainOrder.value!!, orderService, globalViewModel).show(parentFragmentManager, "disputeDialog")
        }
        // Returns the root of the binding that onCreate inflated, not a new view from this
        // inflater.
        return binding.root
    }


}
