/*
 * Lists carriers from chargeViewModel in a full-width dialog pinned to the bottom of the screen.
 * The adapter is built once at construction and handed to the list in onCreateView, and
 * refreshData later swaps its items. Closing by button or by cancelling goes through closeCarrier,
 * which tells the host fragment and clears dialogCarrierVisible. The query button navigates to a
 * guide page and clears the same flag.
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsavel.globalcharge.databinding.DialogCarrierBinding
import com.norsavel.globalcharge.view.adapters.CarrierItemAdapter
import com.norsavel.globalcharge.view.fragments.home.ChargeBatchFragment
import com.norsavel.globalcharge.view.fragments.home.HomeFragment
import com.norsavel.globalcharge.view.fragments.news.ImageTextGuildFragmentDirections
import com.norsavel.globalcharge.viewmodel.ChargeViewModel

class SelectedCarrierDialog(
    private val fragment: Fragment?, private val chargeViewModel: ChargeViewModel?
) : DialogFragment() {
    private lateinit var _binding: DialogCarrierBinding
    private val binding get() = _binding

    /**
     * The same instance is given to the RecyclerView and updated in place by refreshData, so the
     * list shows new items without a new adapter.
     */
    private var adapter: CarrierItemAdapter?

    init {
        // Without a chargeViewModel no adapter is created; a null carrier list starts the
        // adapter empty, and later changes need refreshData.
        adapter = chargeViewModel?.let { viewModel ->
            CarrierItemAdapter(this, viewModel, viewModel.carrierList.value ?: emptyList())
        }
    }

    constructor() : this(null, null)

    override fun onStart() {
        super.onStart()
        dialog!!.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Set on each onStart; a later call replaces the earlier listeners rather than adding
        // more.
        binding.close.setOnClickListener {
            closeCarrier()
        }

        dialog?.setOnCancelListener {
            closeCarrier()
        }
    }

    private fun closeCarrier() {
        // Only HomeFragment and ChargeBatchFragment are told of the cancel; for any other host, or
        // a null one, just the visibility flag changes.
        when (fragment) {
            is HomeFragment -> {
                fragment.cancelSelectCarrier()
            }
            is ChargeBatchFragment -> {
                fragment.cancelSelectCarrier()
            }
        }
        chargeViewModel!!.dialogCarrierVisible.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogCarrierBinding.inflate(layoutInflater)
        // Re-created by the framework, it has lost its constructor's arguments, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

        // Navigating away also clears dialogCarrierVisible, but does not call the host's
        // cancelSelectCarrier as closing does.
        binding.queryCarrier.setOnClickListener {
            val directions = ImageTextGuildFragmentDirections
                .actionNavigationToImageTextGuildFragment(117)
            fragment!!.findNavController().navigate(directions)
            chargeViewModel!!.dialogCarrierVisible.value = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.carrierList.layoutManager = LinearLayoutManager(requireContext())
        binding.carrierList.adapter = adapter
        return binding.root
    }

    fun refreshData() {
        chargeViewModel!!.apply {
            // A null list leaves the current items in place; notifyDataSetChanged rebinds every
            // row because the whole list is replaced.
            if (carrierList.value != null) {
                adapter?.carrierItems = carrierList.value!!
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
