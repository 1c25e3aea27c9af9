/*
 * Displays a list of area-number strings as buttons in a RecyclerView owned by a fragment. Each
 * button's label joins the area number with the name of the country held by the shared
 * ChargeViewModel, so that model must hold a Country before any row binds. Tapping a button only
 * shows a toast.
 */
package com.norsavel.globalcharge.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.globalcharge.databinding.ItemAreaNumberBinding
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.viewmodel.ChargeViewModel

class AreaNumberAdapter(
    private val fragment: Fragment, private var areaNumbers: List<String>,
    private val chargeVideModel: ChargeViewModel
) : RecyclerView.Adapter<AreaNumberAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAreaNumberBinding.inflate(LayoutInflater.from(fragment.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return areaNumbers.size
    }

    override fun onBindViewHolder( holder: ViewHolder, position: Int) {
        val areaNumber = areaNumbers[position]
        // The area number and cname are joined with no separator. The non-null assertion and the
        // cast throw if currentCountry is empty or holds another type.
        holder.areaNumberButton.text = areaNumber + (chargeVideModel.currentCountry.value!! as Country).cname
        holder.areaNumberButton.setOnClickListener {
            Toast.makeText(fragment.context, "点击事件", Toast.LENGTH_LONG).show()
        }
    }

    class ViewHolder(view: ItemAreaNumberBinding) : RecyclerView.ViewHolder(view.root) {
        val areaNumberButton: Button = view.areaNumberButton
    }
}
