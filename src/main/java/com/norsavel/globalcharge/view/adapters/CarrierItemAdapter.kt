/*
 * Lists carriers in a selection dialog, each with its name, a Glide-loaded image and a radio
 * button. The checked state comes from ChargeViewModel.currencyCarrier, compared by id. Tapping
 * the row or its radio stores that carrier there and sets dialogCarrierVisible to false, so the
 * view model's LiveData holds the shared selection instead of the adapter.
 */
package com.norsavel.globalcharge.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.norsavel.globalcharge.databinding.ItemCarrierBinding
import com.norsavel.globalcharge.model.entities.Carrier
import com.norsavel.globalcharge.viewmodel.ChargeViewModel

class CarrierItemAdapter(
    private val fragment: Fragment,
    private val chargeVideModel: ChargeViewModel,
    var carrierItems: List<Carrier>
) : RecyclerView.Adapter<CarrierItemAdapter.ViewHolder>() {

    class ViewHolder(view: ItemCarrierBinding): RecyclerView.ViewHolder(view.root) {
        val selectDialogImage: ImageView = view.selectedCarrierImage
        val selectDialogText: TextView = view.selectedCarrierText
        val selectDialogRadio: RadioButton = view.selectedCarrierRadio
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarrierItemAdapter.ViewHolder {
        return ViewHolder(ItemCarrierBinding.inflate(LayoutInflater.from(fragment.context), parent, false));
    }

    override fun getItemCount(): Int {
        return carrierItems.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val carrier = carrierItems[position];
        holder.selectDialogText.setText(carrier.carrierName);
        Glide.with(fragment.requireActivity()).load(carrier.carrierImgUrl).into(holder.selectDialogImage);
        // Recomputed on every bind so recycled holders never keep a stale check; false while no
        // carrier has been selected yet.
        holder.selectDialogRadio.setChecked(chargeVideModel.currencyCarrier.value != null && chargeVideModel.currencyCarrier.value!!.id == carrier.id);




        holder.itemView.setOnClickListener {
            selected(holder, carrier);
        }

        // The radio needs its own listener because a clickable RadioButton consumes its clicks
        // instead of passing them to the row.
        holder.selectDialogRadio.setOnClickListener {
            selected(holder, carrier);
        }
    }

    private fun selected(holder: CarrierItemAdapter.ViewHolder, item: Carrier) {
        // Only this holder is checked directly; other visible rows keep their radio state until
        // rebound, as no notify call happens here.
        holder.selectDialogRadio.setChecked(true);
        chargeVideModel.currencyCarrier.setValue(item);
        // LiveData.setValue must run on the main thread, which holds here because it is called
        // from click listeners.
        chargeVideModel.dialogCarrierVisible.setValue(false);
    }

}
