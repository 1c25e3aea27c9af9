package com.norsavel.globalcharge.view.fragments.dashboard

import com.norsavel.globalcharge.model.entities.OrderStatus
import com.norsavel.globalcharge.view.adapters.BatchPhoneNumber
import kotlin.Comparator

/**
 * Orders batch phone numbers by the rank the given map assigns to each status. For example, if the
 * map gives status A the value 1 and status B the value 2, A sorts before B.
 */
class StatusOrderComparator<T>(private val statusOrder: Map<OrderStatus?, Comparable<*>>) :
    Comparator<BatchPhoneNumber> {

    override fun compare(first: BatchPhoneNumber, second: BatchPhoneNumber): Int {
        // A status missing from the map yields null, which compareValues puts before every ranked
        // status.
        return compareValues(statusOrder[first.status], statusOrder[second.status])
    }

}
