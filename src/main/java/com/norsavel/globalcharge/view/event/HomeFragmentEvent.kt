/*
 * Sends clicks and focus changes from home screen views to the view model's dialog flags, posting
 * true to open the matching dialog. Until the view model reports isInit, clicks show the
 * fragment's network error dialog instead.
 */
package com.norsavel.globalcharge.view.event

import android.view.View
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.view.fragments.home.HomeFragment
import com.norsavel.globalcharge.viewmodel.ChargeViewModel

class HomeFragmentEvent(private val chargeViewModel: ChargeViewModel, private val fragment: HomeFragment) : View.OnClickListener, View.OnFocusChangeListener {
    override fun onClick(v: View?) {
        if(v!=null){
            if(!chargeViewModel.isInit) {
                fragment.networkErrorDialog()
                return
            }
            when(v.id){
                // Both the country button and the selected country text open the same country
                // dialog.
                R.id.country_button,
                R.id.selected_country_text ->
                    chargeViewModel.dialogCountryVisible.postValue(true)
                R.id.selected_carrier_text ->
                    chargeViewModel.dialogCarrierVisible.postValue(true)
                R.id.phone_number_edit_text ->{
                    chargeViewModel.dialogInputPhoneVisible.postValue(true)
                }
            }
        }
    }

    /**
     * Focus alone opens the phone input dialog, without the isInit check that clicks go through.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(hasFocus){
            chargeViewModel.dialogInputPhoneVisible.postValue(true)
        }
    }

}
