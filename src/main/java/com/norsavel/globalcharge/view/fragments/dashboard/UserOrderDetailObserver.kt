/*
 * Adapts a function into a LiveData observer of nullable orders, forwarding every change,
 * including null, to it.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import androidx.lifecycle.Observer
import com.norsavel.globalcharge.model.entities.Order

class UserOrderDetailObserver(private val function: (Order?) -> Unit) : Observer<Order?> {
    override fun onChanged(t: Order?) {
        function(t)
    }

    // 以包装的函数判断相等，便于移除观察者
    override fun equals(other: Any?): Boolean =
        other is UserOrderDetailObserver && function == other.function

    /**
     * Hashes the wrapped function so equal wrappers hash alike, matching the equals rule above.
     */
    override fun hashCode(): Int = function.hashCode()
}
