/*
 * Holds one complaint tied to a product order, where only contact, reason and productOrderId must
 * be supplied.
 */
package com.norsavel.globalcharge.model.entities

import java.util.Date

/**
 * Id, dates, handler fields and reply default to null and status to NEW, so a complaint can be
 * built before these are assigned.
 */
class UserComplain (
        val id: Int? = null,
        val contact: String,
        val handlerUser: String? = null,
        val handlerUserCpCode: String? = null,
        val status: ComplainStatus = ComplainStatus.NEW,
        val created: Date? = null,
        val updated: Date? = null,
        val reason: String,
        val serverReply: String? = null,
        val productOrderId: Int
)
