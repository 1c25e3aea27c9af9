/*
 * Runs Retrofit calls on the IO dispatcher and turns a non-2xx response into a thrown
 * BusinessException. safeApiCall returns the response body, which can be null, and logs and
 * rethrows an IOException. safeApiCallToNull discards the body on success. Both pass failed
 * responses to convertErrorBody, which reads the error body as UTF-8 JSON and maps it to a Fault.
 */
package com.norsavel.globalcharge.model.network

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.Fault
import com.norsavel.globalcharge.model.network.message.ErrorMessage

import java.io.IOException

import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * 线程调度工具，用于请求网络时安全的执行，并抛出异常
 */
suspend inline fun <T> safeApiCall(crossinline apiToBeCalled: suspend () -> Response<T>): T? =
    withContext(Dispatchers.IO) {
        try {
            val response = apiToBeCalled()
            if (response.isSuccessful) {
                return@withContext response.body()
            }

            // convertErrorBody throws the BusinessException itself, so control leaves here before
            // this throw is reached.
            throw convertErrorBody(response)
        } catch (e: IOException) {
            Log.e("API", "请求服务出现IO异常", e)
            throw e
        }
    }

suspend inline fun safeApiCallToNull(crossinline apiToBeCalled: suspend () -> Response<Any>) =
    withContext(Dispatchers.IO) {
        val response = apiToBeCalled()
        if (response.isSuccessful) {
            return@withContext
        } else {
            throw convertErrorBody(response)
        }
    }

/**
 * 转换业务异常
 */
fun <T> convertErrorBody(response: Response<T>): BusinessException {
    // Retrofit sets errorBody only when the response is unsuccessful, and both callers check that
    // first; reading bytes() consumes the body.
    val string = response.errorBody()!!.bytes().toString(Charsets.UTF_8)
    Log.w("API", "请求服务出现业务异常 $string")
    // An empty or non-JSON body (a gateway's error page) gives the generic fault.
    val message = try {
        // Gson reports malformed text as JsonSyntaxException, a subclass of JsonParseException, so
        // it reaches the catch below.
        Gson().fromJson(string, ErrorMessage::class.java)
    } catch (e: JsonParseException) {
        null
    }
    return throw BusinessException(
        if (message == null) Fault() else Fault(message.code, message.message), null
    )
}
