package com.norsavel.globalcharge.service

import com.norsavel.globalcharge.model.entities.Config
import com.norsavel.globalcharge.model.entities.User
import com.norsavel.globalcharge.model.entities.UserMsisdnRecord

/**
 * 用户服务
 * 微信登录/切换用户
 * 获取用户信息
 * 用户注销
 */
interface UserService {

    /**
     * 当前用户是否登录
     */
    fun userIsLogin(): Boolean

    /**
     * 微信登录
     *
     * @param code 微信登录code
     */
    suspend fun userWxLogin(code: String)

    /**
     * 获取用戶信息
     */
    suspend fun getUserInfo(): User

    /**
     * 用户账号
     */
    fun getUserId(): String?

    /**
     * 用户注销
     */
    suspend fun userCancel()


    /**
     * 用户保存号码记录
     */
    suspend fun getUserMsisdnRecords(): List<UserMsisdnRecord>

    /**
     * 移除指定号码记录
     */
    suspend fun removeUserMsisdnRecord(id: Int)

    /**
     * 清空所有用户保存的号码缓存
     */
    suspend fun removeAllUserMsisdnRecord()


    /**
     * 退出登录
     */
    fun userLogout()

    /**
     * 查询用户批量预警值
     */
    suspend fun getUserBatchAlertValue(): Config?

    /**
     * 设置用户批量预警值
     */
    suspend fun setUserBatchAlertValue()
}
