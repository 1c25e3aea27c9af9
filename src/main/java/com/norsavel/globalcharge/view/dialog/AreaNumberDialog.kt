/*
 * Shows a centered, full-width dialog that lists the area numbers of the view model's current
 * country. The view model arrives through the constructor. onCreate inflates the binding, and
 * onCreateView splits the country's comma-separated area numbers and hands them to the adapter
 * together with this dialog and the view model. onStart then sizes the window.
 */
package com.norsavel.globalcharge.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsavel.globalcharge.databinding.DialogAreaNumberBinding
import com.norsavel.globalcharge.view.adapters.AreaNumberAdapter
import com.norsavel.globalcharge.viewmodel.ChargeViewModel

class AreaNumberDialog(
    private val chargeVideModel: ChargeViewModel?
) : DialogFragment() {
    private lateinit var _binding: DialogAreaNumberBinding
    private val binding get() = _binding

    /**
     * Leaves the view model null; the framework needs this no-argument form to re-create the
     * fragment.
     */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here so that onCreateView can return its root.
        _binding = DialogAreaNumberBinding.inflate(layoutInflater)
        // Re-created by the framework, it has lost its constructor's arguments, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.let { window ->
            window.setGravity(Gravity.CENTER)
            // Spans the full width, with height fitted to the list.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        dialog!!.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // "86,852" gives ["86", "852"]; an empty string gives one empty entry. Throws if the view
        // model or its current country is null.
        val areaNumberArray = chargeVideModel!!.currentCountry.value!!.areaNumber.split(",")
        val areaNumberAdapter =
            AreaNumberAdapter(this, areaNumberArray, chargeVideModel)

        binding.areaNumberRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.areaNumberRecyclerView.adapter = areaNumberAdapter


        return binding.root
    }

}
