package com.norsavel.globalcharge.model.network.response

/**
 * 登录信息
 */
class UserLoginDTO(
    val newUser: Boolean,
    val bindResult: Boolean,
    val subscribe: Boolean
)
