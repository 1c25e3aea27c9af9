/*
 * Holds one carrier's USSD info list as LiveData. getCarrierUssdInfo must run inside a coroutine;
 * postValue lets it finish on any thread, and observers receive the list on the main thread.
 */
package com.norsavel.globalcharge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norsavel.globalcharge.model.entities.Carrier
import com.norsavel.globalcharge.model.entities.CarrierUssdInfo
import com.norsavel.globalcharge.service.CarrierService

class CarrierViewModel(private val carrierService: CarrierService) : ViewModel() {

    val carrierUssdInfoList = MutableLiveData<List<CarrierUssdInfo>>()

    suspend fun getCarrierUssdInfo(carrier: Carrier) {
        carrierUssdInfoList.postValue(carrierService.getCarrierUssdInfoList(carrier))
    }
}
