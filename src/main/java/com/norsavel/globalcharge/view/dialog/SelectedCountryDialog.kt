/*
 * Shows a country picker pinned to the bottom of the screen at full width, with its list filled by
 * a CountryItemAdapter built from the view model's countries. onCreate inflates the binding first,
 * because onCreateView and onStart both read it. onCreateView attaches the adapter. onStart styles
 * the window and wires the search field, the close button and cancel. Typing filters the adapter
 * and switches between the list and the empty-result views. Closing is reported by setting
 * dialogCountryVisible to false rather than by calling dismiss here.
 */
package com.norsavel.globalcharge.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsavel.globalcharge.databinding.DialogCountryBinding
import com.norsavel.globalcharge.view.adapters.CountryItemAdapter
import com.norsavel.globalcharge.viewmodel.ChargeViewModel

/**
 * Both arguments are nullable so the no-argument constructor can exist, but onCreateView and the
 * close listeners unwrap them with !!, so a working dialog needs both.
 */
class SelectedCountryDialog(private val fragment: Fragment?, private val chargeViewModel: ChargeViewModel?) : DialogFragment() {
    private lateinit var _binding: DialogCountryBinding
    /**
     * Stays null when countries had no value at view creation, so every later use goes through ?.
     * or a null check.
     */
    private var adapter: CountryItemAdapter?=null

    private val binding get() = _binding

    constructor() : this(null, null)

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window!!
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        //全寬顯示於螢幕底部
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Example: if filtering leaves 0 items, the list is hidden and customQrcode and
        // noCountriesHint are shown; with 3 items the list shows and both hints hide; with no
        // adapter all three are hidden.
        binding.selectedCountryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if(s!=null) {
                    adapter?.filterViewHolder(s)
                    binding.rvList.visibility =
                            if ((adapter?.itemCount ?: 0) >0)
                                View.VISIBLE
                            else
                                View.GONE
                    binding.customQrcode.visibility =
                            if ((adapter!=null) && (adapter!!.itemCount == 0))
                                View.VISIBLE
                            else
                                View.GONE
                    binding.noCountriesHint.visibility =
                            if ((adapter!=null) && (adapter!!.itemCount == 0))
                                View.VISIBLE
                            else
                                View.GONE
                }
                else{
                    // A null Editable clears the filter instead of applying one.
                    adapter?.cleanFilterViewHolder()
                }
                // Runs after either branch so the list redraws with the filtered or restored
                // items.
                adapter?.notifyDataSetChanged()
            }
        })
        // The close button and cancelling the dialog both report closing the same way, through
        // dialogCountryVisible.
        binding.close.setOnClickListener{
            chargeViewModel!!.dialogCountryVisible.value = false
        }
        dialog?.setOnCancelListener{
            chargeViewModel!!.dialogCountryVisible.value = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogCountryBinding.inflate(layoutInflater)
        // Re-created by the framework, it has lost its constructor's arguments, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets the countries value as it is at this moment; a later change to
        // countries is not picked up here.
        adapter=if(chargeViewModel!!.countries.value!=null)
            CountryItemAdapter(
                    fragment!!,
                    chargeViewModel,
                    chargeViewModel.countries.value!!
            )
        else
            null
        binding.rvList.adapter = adapter
        return binding.root
    }
}
