/*
 * Shows one user complaint's question, status and server reply in a centered dialog, and lets the
 * user close a finished complaint as satisfied or dissatisfied. The complaint, order service and
 * view model arrive only through the constructor, so onCreate closes any instance the framework
 * restores. onCreateView fills the text, picks which buttons show from the complaint's status and
 * wires the clicks. Closing calls OrderService.closeOrderComplain on the main dispatcher and
 * reports progress and IO failures through the view model's loading and error LiveData. When a
 * handler code exists, a button opens DisputeServiceDialog with that code.
 */
package com.norsavel.globalcharge.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.norsavel.globalcharge.databinding.DialogDisputeBinding
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.ComplainStatus
import com.norsavel.globalcharge.model.entities.UserComplain
import com.norsavel.globalcharge.service.OrderService
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class DisputeDialog(
    val userComplain: UserComplain? = null,
    val orderService: OrderService? = null,
    val globalViewModel: GlobalViewModel? = null
) : DialogFragment() {

    /**
     * Inflated in onCreate from the fragment's layoutInflater instead of onCreateView's inflater,
     * so onCreateView depends on onCreate having run first.
     */
    private lateinit var _binding: DialogDisputeBinding
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogDisputeBinding.inflate(layoutInflater)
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
        // The !! calls throw if the dialog was built without a complaint, so callers must always
        // pass one.
        binding.disputeQuestion.text = userComplain!!.reason
        binding.disputeStatus.text = userComplain!!.status.cName
        binding.disputeReceive.text = userComplain!!.serverReply
        // Only a FINISHED complaint swaps the close button for the submit and dissatisfied
        // buttons; for any other status both keep the visibility the layout gives them.
        if (ComplainStatus.FINISHED == userComplain!!.status) {
            binding.buttonLayout.visibility = View.VISIBLE
            binding.close.visibility = View.GONE
        }
        // The service button needs both a status other than NEW and a non-null handler code; that
        // code is handed to DisputeServiceDialog as the URL of the QR image it shows.
        if (ComplainStatus.NEW != userComplain!!.status
            && userComplain!!.handlerUserCpCode != null
        ) {
            binding.customerService.visibility = View.VISIBLE
            binding.customerService.setOnClickListener {
                DisputeServiceDialog(userComplain!!.handlerUserCpCode!!)
                    .show(parentFragmentManager, "disputeServiceDialog")
            }
        }
        // Submit sends true and dissatisfied sends false for the same order. Both dismiss first
        // and raise the loading flag. A network failure shows the network-error dialog; the
        // finally block clears the flag even when closeOrderComplain throws.
        binding.submit.setOnClickListener {
            dialog?.dismiss()
            // postValue queues the update, so the flag can be set from any thread.
            globalViewModel!!.loading.postValue(true)
            runBlocking {
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        orderService!!
                            .closeOrderComplain(userComplain!!.productOrderId, true)
                    } catch (e: IOException) {
                        globalViewModel!!.error.postValue(ConstantFault.UNKNOWN_IO)
                    } finally {
                        globalViewModel!!.loading.postValue(false)
                    }
                }
            }
        }
        binding.dissatisfied.setOnClickListener {
            dialog?.dismiss()
            globalViewModel!!.loading.postValue(true)
            runBlocking {
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        orderService!!
                            .closeOrderComplain(userComplain!!.productOrderId, false)
                    } catch (e: IOException) {
                        globalViewModel!!.error.postValue(ConstantFault.UNKNOWN_IO)
                    } finally {
                        globalViewModel!!.loading.postValue(false)
                    }
                }
            }
        }
        // Close only hides the dialog and sends nothing to the service.
        binding.close.setOnClickListener {
            dialog?.dismiss()
        }
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // dialog and its window exist only once the fragment is shown as a dialog; the window is
        // centered and sized to its content.
        val dialog = dialog!!
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
