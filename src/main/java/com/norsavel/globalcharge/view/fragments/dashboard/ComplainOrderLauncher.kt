package com.norsavel.globalcharge.view.fragments.dashboard

import com.norsavel.globalcharge.model.entities.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ComplainOrderLauncher(
    private val fragment: UserOrderDetailFragment,
    private val order: Order
) {

    /**
     * Runs on IO in GlobalScope, so it outlives the fragment; the returned Job is the only way to
     * cancel it.
     */
    fun launchComplain(): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            fragment.complainOrder.postValue(
                fragment.orderService!!.getOrderComplain(order.productOrderId)
            )
        }
    }
}
