/*
 * Implements the user service on a config store and a Retrofit user route. Network calls build the
 * route from the config DAO, run on the IO dispatcher, throw the converted error body on a
 * non-success response, and log then rethrow IO failures. Login state and user id come from the
 * "token" config row via JWTUtils, and a batch-alert flag is kept as a config row.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.dao.ConfigDao
import com.norsavel.globalcharge.model.entities.Config
import com.norsavel.globalcharge.model.entities.User
import com.norsavel.globalcharge.model.entities.UserMsisdnRecord
import com.norsavel.globalcharge.model.network.RetrofitHelper
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.route.UserRoute
import com.norsavel.globalcharge.service.UserService
import com.norsavel.globalcharge.util.JWTUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserServiceImpl constructor(
    private val configDao: ConfigDao,
) : UserService {

    /**
     * Creates a new Retrofit instance from configDao on each call, so every request reads the
     * store's current settings.
     */
    fun getUserRoute(): UserRoute {
        val retrofitHelper = RetrofitHelper(configDao)
        val retrofit = retrofitHelper.getInstance()
        return retrofit.create(UserRoute::class.java)
    }

    /**
     * Throws if the body or its result is null.
     */
    override suspend fun getUserInfo(): User {
        return withContext(Dispatchers.IO) {
            try {
                val response = getUserRoute().getUserInfo()
                if (!response.isSuccessful) {
                    throw convertErrorBody(response)
                }
                response.body()
            } catch (e: IOException) {
                Log.e("API", "请求服务出现IO异常", e)
                throw e
            }
        }?.result!!
    }

    /**
     * Unlike getUserInfo, a null body or result yields an empty list.
     */
    override suspend fun getUserMsisdnRecords(): List<UserMsisdnRecord> {
        return withContext(Dispatchers.IO) {
            try {
                val response = getUserRoute().getUserMsisdnRecords()
                if (!response.isSuccessful) {
                    throw convertErrorBody(response)
                }
                response.body()
            } catch (e: IOException) {
                Log.e("API", "请求服务出现IO异常", e)
                throw e
            }
        }?.result ?: listOf()
    }

    /**
     * Runs in the caller's context, without the IO switch or error conversion used above.
     */
    override suspend fun userCancel() {
        getUserRoute().userCancel()
    }

    /**
     * True only when a token row exists and JWTUtils accepts its value; after userLogout deletes
     * the row, this returns false.
     */
    override fun userIsLogin(): Boolean {
        val config = configDao.getConfig("token")
        return config != null && JWTUtils.checkToken(config.value)
    }

    override fun userLogout() {
        configDao.deleteConfig("token")
    }

    override suspend fun removeUserMsisdnRecord(id: Int) {
        getUserRoute().removeUserMsisdnRecord(id)
    }

    override suspend fun removeAllUserMsisdnRecord() {
        getUserRoute().removeAllUserMsisdnRecord()
    }

    override suspend fun setUserBatchAlertValue() {
        // getUserBatchAlertValue returns null until this has stored the row.
        configDao.insertConfig(Config("BATCH_ALERT", "1"))
    }

    override suspend fun getUserBatchAlertValue(): Config? {
        return configDao.getConfig("BATCH_ALERT")
    }

    override suspend fun userWxLogin(code: String) {
        withContext(Dispatchers.IO) {
            try {
                // Only success or failure matters here; the body is not returned.
                val response = getUserRoute().wxLogin(code,"WECHAT_APP_ID_PLACEHOLDER")
                if (!response.isSuccessful) {
                    throw convertErrorBody(response)
                }
                response.body()
            } catch (e: IOException) {
                Log.e("API", "请求服务出现IO异常", e)
                throw e
            }
        }
    }

    /**
     * Throws when no "token" row is stored.
     */
    override fun getUserId(): String {
        val config = configDao.getConfig("token")
        return  JWTUtils.getUserId(config!!.value)
    }

}
