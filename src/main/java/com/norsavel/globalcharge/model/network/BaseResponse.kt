/*
 * Wraps a result as either Success carrying data or Error carrying a Fault; the property that the
 * subclass does not set stays null.
 */
package com.norsavel.globalcharge.model.network

import com.norsavel.globalcharge.exception.Fault

sealed class BaseResponse<T>(val data: T? = null, val fault: Fault? = null) {

    class Error<T>(fault: Fault) : BaseResponse<T>(fault = fault)

    class Success<T>(data: T) : BaseResponse<T>(data = data)
}
