/*
 * Runs suspend calls on GlobalScope's main dispatcher and keeps a shared count of requests in
 * flight, so one loading flag covers calls that overlap. Each request raises the count before its
 * call and lowers it in a finally block. The login codes "JU401" and "JU402" and network
 * IOExceptions become fixed faults posted to error, and any other exception is rethrown.
 * viewModelRequestResult also posts the call's result into a LiveData the caller passes in.
 */
package com.norsavel.globalcharge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.exception.Fault
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GlobalViewModel : ViewModel() {
    /**
     * Starts false and is set true only by a loading request that begins while the count is zero;
     * it is set false whenever the count falls back to zero.
     */
    val loading = MutableLiveData<Boolean>(false)

    /**
     * Receives only the mapped ConstantFault values, never unmapped exceptions.
     */
    val error = MutableLiveData<Fault>()

    /**
     * Counts every started but unfinished request, whether it shows loading or not, across both
     * methods.
     */
    val counter = AtomicInteger()

    fun viewModelRequest(
        isLoading: Boolean,
        apiToBeCalled: suspend () -> Any?
    ) {
        // GlobalScope is not tied to this ViewModel, so a started request keeps running after the
        // ViewModel is cleared.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The check runs before the increment, so if a request without loading already
                // holds the count at 1, a later loading request leaves the flag false.
                if (counter.get() == 0 && isLoading) {
                    loading.postValue(true)
                }
                counter.incrementAndGet()

                apiToBeCalled()
            } catch (ex: Exception) {
                when (ex) {
                    is BusinessException -> {
                        when (ex.fault.code) {
                            // user not logged
                            "JU401" -> {
                                error.postValue(ConstantFault.USER_NOT_LOGIN)
                            }
                            "JU402" -> {
                                error.postValue(ConstantFault.TOKEN_EXPIRED)
                            }
                            else -> {
                                // Other business codes propagate out of the coroutine after the
                                // finally block has lowered the count.
                                throw ex
                            }
                        }
                    }
                    is IOException -> {
                        // ConnectException must be tested first because it is a SocketException,
                        // so it would otherwise be reported as UNKNOWN_HOST.
                        when(ex){
                            is ConnectException -> {
                                error.postValue(ConstantFault.NETWORK_CONNECT)
                            }
                            is SocketException, is UnknownHostException -> {
                                error.postValue(ConstantFault.UNKNOWN_HOST)
                            }
                            else -> {
                                error.postValue(ConstantFault.UNKNOWN_IO)
                            }
                        }
                    }
                    else -> {
                        throw ex
                    }
                }
            } finally {
                // Runs on success, on a mapped fault and on a rethrow, so each increment is
                // matched; false is posted at zero even if true was never posted.
                if (counter.decrementAndGet() == 0) {
                    loading.postValue(false)
                }
            }
        }
    }

    fun <T> viewModelRequestResult(
        isLoading: Boolean, data: MutableLiveData<T>, apiToBeCalled: suspend () -> T
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                if (counter.get() == 0 && isLoading) {
                    loading.postValue(true)
                }
                counter.incrementAndGet()

                // data is posted only on success and keeps its previous value when any exception
                // is thrown.
                data.postValue(apiToBeCalled())
            } catch (ex: Exception) {
                when (ex) {
                    is BusinessException -> {
                        when (ex.fault.code) {
                            // user not logged
                            "JU401" -> {
                                error.postValue(ConstantFault.USER_NOT_LOGIN)
                            }
                            "JU402" -> {
                                error.postValue(ConstantFault.TOKEN_EXPIRED)
                            }
                            else -> {
                                throw ex
                            }
                        }
                    }
                    is IOException -> {
                        when(ex){
                            is ConnectException -> {
                                error.postValue(ConstantFault.NETWORK_CONNECT)
                            }
                            is SocketException, is UnknownHostException -> {
                                error.postValue(ConstantFault.UNKNOWN_HOST)
                            }
                            else -> {
                                error.postValue(ConstantFault.UNKNOWN_IO)
                            }
                        }
                    }
                    else -> {
                        throw ex
                    }
                }
            } finally {
                if (counter.decrementAndGet() == 0) {
                    loading.postValue(false)
                }
            }
        }
    }
}
