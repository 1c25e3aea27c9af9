/*
 * Lists countries from the shared ChargeViewModel as rows showing dial code, name and flag, and
 * highlights the row whose country code matches viewModel.currentCountry. When the host is
 * HomeFragment or ChargeBatchFragment, tapping a row writes the choice back to the view model and
 * swaps the country dialog for the phone input dialog. filterViewHolder and cleanFilterViewHolder
 * rebuild listItems from viewModel.countries.
 */
package com.norsavel.globalcharge.view.adapters

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.globalcharge.databinding.ItemCountryBinding
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.view.fragments.home.ChargeBatchFragment
import com.norsavel.globalcharge.view.fragments.home.HomeFragment
import com.norsavel.globalcharge.viewmodel.ChargeViewModel

class CountryItemAdapter(
    private val fragment: Fragment,
    private val viewModel: ChargeViewModel,
    private var listItems: List<Country>
) : RecyclerView.Adapter<CountryItemAdapter.ViewHolder>() {

    class ViewHolder(view: ItemCountryBinding) : RecyclerView.ViewHolder(view.root) {
        val itemCountry: ImageView = view.itemCountry
        val itemAreaNumber: TextView = view.itemAreaNumber
        val itemCountryName: TextView = view.itemCountryName
        val itemCountryLayout: LinearLayoutCompat = view.countryLayout
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCountryBinding.inflate(LayoutInflater.from(fragment.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = listItems[position]
        holder.itemAreaNumber.text = "+" + country.areaNumber
        holder.itemCountryName.text = country.cname
        // The flag drawable is looked up by name as the lowercased country code, so code "US"
        // resolves the drawable named "us" in the app package.
        val res: Int = fragment.resources.getIdentifier(
            country.countryCode.lowercase(),
            "drawable", fragment.requireContext().packageName
        )
        holder.itemCountry.setImageResource(res)
        // Both branches set every color because recycled holders keep the styling of the country
        // they last showed.
        if (viewModel.currentCountry.value?.countryCode == country.countryCode) {
            holder.itemCountryLayout.setBackgroundColor(Color.parseColor("#EBF7FF"))
            holder.itemAreaNumber.setTextColor(Color.parseColor("#108EE8"))
            holder.itemCountryName.setTextColor(Color.parseColor("#108EE8"))
        } else {
            holder.itemCountryLayout.setBackgroundColor(Color.TRANSPARENT)
            holder.itemAreaNumber.setTextColor(Color.BLACK)
            holder.itemCountryName.setTextColor(Color.BLACK)
        }
        holder.itemView.setOnClickListener {
            if (fragment is HomeFragment || fragment is ChargeBatchFragment) {
                // Picking a different country clears the phone number and carrier entered for the
                // old one, while re-picking the same country keeps them.
                if ((viewModel.currentCountry.value)!!.countryCode != country.countryCode) {
                    viewModel.phoneNumber.value = null
                    viewModel.currencyCarrier.value = null
                }
                viewModel.currentCountry.value = country
                viewModel.dialogInputPhoneVisible.value = true
                viewModel.dialogCountryVisible.value = false
            }
        }
    }


    /**
     * Digit-only text keeps countries whose area number contains it; isDigitsOnly also accepts
     * empty text. Any other text ranks countries by the letters their names share with it.
     */
    fun filterViewHolder(text: CharSequence) {
        if (TextUtils.isDigitsOnly(text)) { //全是数字的时候根据区号搜索
            listItems = viewModel.countries.value?.filter { it.areaNumber.contains(text) }
                ?: listOf()
        } else {//不是数字的时候搜索国家名
            if (viewModel.countries.value == null) {
                listItems = listOf()
            } else {
                val map: MutableMap<String, Int> = HashMap()
                val list: ArrayList<Country> = ArrayList<Country>()
                for (item in viewModel.countries.value!!) {
                    // Each character of the text found anywhere in the name adds 10. Repeated
                    // characters count again, and the first hit also adds the country to the
                    // result.
                    for (i in 0 until text.length) {
                        val letter: Char = text[i]
                        if (item.cname.contains(letter)) {
                            if (map[item.countryCode] != null) {
                                map[item.countryCode] = map[item.countryCode]!! + 10
                            } else {
                                map[item.countryCode] = 10
                                list.add(item)
                            }
                        }
                    }
                    // A name starting with the text already holds a score from its first
                    // character, so the !! holds. For text "Ch", "Chad" scores 10+10+1=21, while a
                    // name containing both letters but not as a prefix scores 20.
                    if (item.cname.startsWith(text)) {
                        map[item.countryCode] = map[item.countryCode]!! + 1
                    }
                }
                // Sorts highest score first, and sortedWith is stable, so ties keep the order of
                // viewModel.countries. Every listed country has a score, so the MIN_VALUE fallback
                // is not reached.
                listItems = list.sortedWith(
                    compareByDescending { map[it.countryCode] ?: Int.MIN_VALUE })
            }
        }
    }

    /**
     * Restores the full, unfiltered country list.
     */
    fun cleanFilterViewHolder() {
        listItems = viewModel.countries.value!!
    }
}
