/*
 * Pairs a Payment with an mchId string and an integer weight.
 */
package com.norsavel.globalcharge.model.entities.vo

import com.norsavel.globalcharge.model.entities.Payment

class TradeChannelVO(val payment: Payment, val mchId: String, val weight: Int)
