/*
 * Read-only user profile: avatar and nickname, point balances, coupon and charge counts, and
 * amounts paid and saved; member defaults to false and inviteFriend to 0.
 */
package com.norsavel.globalcharge.model.entities

class User constructor(
    val headImgUrl: String,
    val nickName: String,
    val point: Int,
    val pointOfTotal: Int,
    val pointOfUsed: Int,
    val member: Boolean = false,
    val inviteFriend: Int = 0,
    val couponNumber: Int,
    val chargeCount: Int,
    val payAmount: Double,
    val saveAmount: Double,
    val msisdn: String,
    val subscribeOffice: Boolean
)
