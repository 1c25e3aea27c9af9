/*
 * Shows a parsed batch of phone numbers in a bottom-anchored dialog so they can be checked before
 * they are committed. onCreate inflates the binding, picks the source list and wires the back and
 * submit buttons. onCreateView then builds a BatchPhoneAdapter from that list and shows a total.
 * onStart sizes the window and connects the filter field to the adapter. Back reopens the
 * text-entry dialog with the numbers, while submit validates the adapter's list and passes it to
 * the shared ChargeViewModel and the owning fragment.
 */
package com.norsavel.globalcharge.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsavel.globalcharge.databinding.DialogInputPhoneBatchFinishedBinding
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.view.adapters.BatchPhoneAdapter
import com.norsavel.globalcharge.view.adapters.BatchPhoneNumber
import com.norsavel.globalcharge.view.adapters.NumberStatus
import com.norsavel.globalcharge.view.fragments.home.ChargeBatchFragment
import com.norsavel.globalcharge.viewmodel.ChargeViewModel

class InputPhoneBatchFinishedDialog(
    private val fragment: ChargeBatchFragment?,
    private val chargeViewModel: ChargeViewModel?,
    private val batchPhoneNumbers: List<BatchPhoneNumber>?,
    private val country: Country?
) :
    DialogFragment() {
    private var source: List<BatchPhoneNumber>? = null
    private var adapter: BatchPhoneAdapter? = null

    private lateinit var _binding: DialogInputPhoneBatchFinishedBinding
    private val binding get() = _binding


    /**
     * No-argument constructor used when the framework re-creates the dialog. All four arguments
     * are null here, and onCreate handles that case by dismissing.
     */
    constructor() : this(null, null, null, null)

    override fun onStart() {
        super.onStart()
        // Full width, content height, pinned to the bottom with a white background, and touches
        // outside the dialog do not close it.
        dialog!!.window!!.apply {
            setGravity(android.view.Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )

        }
        dialog!!.setCanceledOnTouchOutside(false)
        binding.selectedNumberFilter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // A null text clears the filter. In both cases the whole list is redrawn, because the
            // adapter is told that all its data changed.
            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null) adapter?.filterViewHolder(p0) else adapter?.cleanFilterViewHolder()
                adapter?.notifyDataSetChanged()
            }


        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogInputPhoneBatchFinishedBinding.inflate(layoutInflater)
        // Re-created by the framework, it has lost its constructor's arguments, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // Numbers passed to the constructor win over the view model, so a list passed in is shown
        // even if the view model holds an older one.
        source = batchPhoneNumbers
            ?: chargeViewModel!!.batchPhoneNumbers.value
        binding.back.setOnClickListener {
            dialog!!.dismiss()
            // The accounts go back as one comma-separated string, so accounts a and b become "a,b"
            // and can be edited and parsed again.
            InputPhoneBatchDialog(
                fragment,
                chargeViewModel,
                source?.map { it.account }?.joinToString(","),
                country
            ).show(
                fragment!!.parentFragmentManager,
                "inputPhoneBatchDialog"
            )
        }
        binding.submit.setOnClickListener {
            // The checks run in order: at least two numbers, then every status NORMAL, then at
            // most 1000. A single number is rejected, exactly 1000 normal numbers pass, and 1001
            // normal numbers are rejected.
            val phoneList = adapter!!.submitBatchPhone()
            if (phoneList.size <= 1) {
                Toast.makeText(
                    requireContext(),
                    "号码信息数量必须大于1个",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (phoneList.any { it.regex != NumberStatus.NORMAL }) {
                Toast.makeText(
                    requireContext(),
                    "请对异常号码进行处理",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (phoneList.size > 1000) {
                Toast.makeText(
                    requireContext(),
                    "号码数量必须少于1000个",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // postValue delivers asynchronously, so the carrier lookup below reads phoneList
                // directly. Index 0 exists because the size is at least two here.
                chargeViewModel!!.batchPhoneNumbers.postValue(phoneList)
                dialog!!.dismiss()
                fragment!!.detectPhoneCarrier(phoneList[0].account)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.phoneNumberList.layoutManager = LinearLayoutManager(requireContext())
        // Keyed by account. If two entries share an account, the map keeps the later one while the
        // list still holds both.
        val originMap = source!!.associateBy { it.account }
        adapter =
            source?.let {
                BatchPhoneAdapter(
                    it, originMap.toMutableMap(), fragment!!.requireContext(), country!!
                )
            }
        binding.phoneNumberList.adapter = adapter
        // Sums each entry's count rather than the list size, so entries with counts 2 and 1 give
        // 3. The result is null when source is null.
        val phoneNumberCount = source?.fold(0) { acc, batchPhoneNumber ->
            acc + batchPhoneNumber.count
        }
        binding.totalNumberTitle.text = "共计${phoneNumberCount}条号码"
        return binding.root
    }
}
