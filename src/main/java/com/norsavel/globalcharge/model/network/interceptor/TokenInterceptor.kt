/*
 * Attaches a JWT to outgoing OkHttp requests and captures new ones from login responses. Login
 * paths pass straight through, and a valid "token" response header is cached in token and upserted
 * into the ConfigDao row keyed "token". Other requests use the cached token or that row, check it
 * with JWTUtils.checkToken and send it as a "token" header. A missing or failing token gets a 401
 * built locally, so the request never reaches the server.
 */
package com.norsavel.globalcharge.model.network.interceptor

import com.norsavel.globalcharge.model.dao.ConfigDao
import com.norsavel.globalcharge.model.entities.Config
import com.norsavel.globalcharge.util.JWTUtils
import java.net.HttpURLConnection
import java.util.concurrent.locks.ReentrantLock
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

class TokenInterceptor(
    private val configDao: ConfigDao
) : Interceptor {

    /**
     * In-memory copy of the token; while null, the next protected request reads it from the stored
     * row.
     */
    var token: String? = null

    /**
     * Matched exactly against the encoded path, so query strings are ignored, but any other form
     * such as a trailing slash counts as protected.
     */
    private val loginMatch = listOf(
        "/wx/user/web/login",
        "/alipay/get/authInfo",
        "/wx/user/alipayLive/auth2"
    )

    private val lock = ReentrantLock()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url().encodedPath()
        if (path in loginMatch) {
            // Login endpoints need no token; keep the one they hand back
            val proceed = chain.proceed(request)
            val header = proceed.header("token")
            if (header != null) {
                // Only a header that passes the check replaces the cached and stored token;
                // otherwise the login response comes back with nothing saved.
                if (JWTUtils.checkToken(header)) {
                    token = header
                    try {
                        // Synchronization lock protects configDao
                        lock.lock()
                        // Upsert: the first login inserts the row and later ones overwrite its
                        // value.
                        var config = configDao.getConfig("token")
                        if (config == null) {
                            config = Config("token", header)
                            configDao.insertConfig(config)
                        } else {
                            config.value = header
                            configDao.updateConfig(config)
                        }
                    } finally {
                        lock.unlock()
                    }
                }
            }
            return proceed
        } else {
            // Requests that need token verification
            if (token == null) {
                val config = configDao.getConfig("token")
                if (config == null) {
                    // No stored token, so answer 401 with the JU401 body without calling the
                    // server.
                    return Response.Builder()
                        .code(HttpURLConnection.HTTP_UNAUTHORIZED)
                        .body(ResponseBody.create(MediaType.get("application/json;charset=UTF-8"), userNoLoginMsg))
                        .message("please login")
                        .protocol(Protocol.HTTP_2)
                        .request(chain.request())
                        .build()
                }
                token = config.value
            }
            token?.let {
                if (!JWTUtils.checkToken(it)) {
                    // Removing the row means the next process start finds no token and gets the
                    // JU401 response instead.
                    configDao.deleteConfig("token")
                    return Response.Builder()
                        .code(HttpURLConnection.HTTP_UNAUTHORIZED)
                        .body(ResponseBody.create(MediaType.get("application/json;charset=UTF-8"), tokenExpiredMsg))
                        .message("Token has expired please login once again")
                        .protocol(Protocol.HTTP_2)
                        .request(chain.request())
                        .build()
                }
            }
            val newRequest = request.newBuilder()
            // Non-null here because the field was filled from the row, or the method has already
            // returned.
            newRequest.addHeader("token", token!!)
            val build = newRequest.build()
            return chain.proceed(build)
        }

    }


    /**
     * Bodies use the same code, message, timestamp and result fields as ResponseMessage.
     */
    private val tokenExpiredMsg = """
        {
            "code": "JU402",
            "message": "您需要重新登录，请退出重新登录",
            "timestamp": 1703575968142,
            "result": null
        }
    """.trimIndent()

    private val userNoLoginMsg = """
        {
            "code": "JU401",
            "message": "您暂时还未登录，请重新登录",
            "timestamp": 1703575968142,
            "result": null
        }
    """.trimIndent()
}
