package com.norsavel.globalcharge.view.fragments.dashboard

import com.norsavel.globalcharge.model.entities.Order
import com.norsavel.globalcharge.model.entities.UssdType

internal class CarrierUssdInfoLoader(
    private val fragment: UserOrderDetailFragment,
    private val order: Order
) {
    /**
     * Posts the PIN-type USSD info for the order's carrier; postValue lets this run off the main
     * thread.
     */
    suspend fun load() {
        fragment.carrierInfo.postValue(
            fragment.carrierService!!.getCarrierUssdInfo(order.carrierId, UssdType.PIN)
        )
    }
}
