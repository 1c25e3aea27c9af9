/*
 * Retrieves one page of the user's account records from the remote account route, filtered by an
 * optional settlement and a type. The filter, the page and a timestamp are packed into a
 * QueryMessage, which is sent on the IO dispatcher. A non-success response is thrown as the error
 * built by convertErrorBody. Unlike the product lookups, a missing body makes the method return
 * null instead of an empty result.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.dao.ConfigDao
import com.norsavel.globalcharge.model.entities.Settlement
import com.norsavel.globalcharge.model.entities.Type
import com.norsavel.globalcharge.model.entities.UserAccountRecord
import com.norsavel.globalcharge.model.network.RetrofitHelper
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.Page
import com.norsavel.globalcharge.model.network.message.PageResponse
import com.norsavel.globalcharge.model.network.message.QueryMessage
import com.norsavel.globalcharge.model.network.request.UserPointMessage
import com.norsavel.globalcharge.model.network.route.UserAccountRoute
import com.norsavel.globalcharge.service.UserAccountRecordService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class UserAccountRecordServiceImpl(private val configDao: ConfigDao) : UserAccountRecordService {

    /**
     * 构建用于指定请求的路由
     */
    private fun getUserAccountRoute(): UserAccountRoute {
        return RetrofitHelper(configDao).getInstance().create(UserAccountRoute::class.java)
    }

    override suspend fun getUserAccountPage(settlement: Settlement?, type: Type, page: Page): PageResponse<UserAccountRecord>? {
        //新建请求消息
        val userPointMessage = UserPointMessage(settlement, type)
        // The timestamp is read when the method is called, before the switch to the IO dispatcher.
        // A null settlement is passed on unchanged inside the message.
        val queryMessage = QueryMessage(page, userPointMessage, System.currentTimeMillis())
        val responseBody = withContext(Dispatchers.IO) {
            try {
                val userAccountRoute = getUserAccountRoute()
                val response = userAccountRoute.getUserAccountRecordList(queryMessage)
                if (!response.isSuccessful) {
                    throw convertErrorBody(response)
                }
                response.body()
            } catch (e: IOException) {
                // 网络异常（如连接失败、超时等）
                Log.e("API", "请求服务出现IO异常", e)
                // I/O failures are logged and rethrown. Other exceptions reach the caller without
                // logging.
                throw e
            }
        }
        // Null when the body or its result is missing, so callers must check for null before using
        // the page.
        return responseBody?.result
    }
}
