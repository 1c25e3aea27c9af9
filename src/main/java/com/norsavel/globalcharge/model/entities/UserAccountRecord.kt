/*
 * Plain read-only holder for one user account record; since it is not a data class, two instances
 * are equal only when they are the same object.
 */
package com.norsavel.globalcharge.model.entities

import java.util.Date

class UserAccountRecord (
        val id: Int,
        val created: Date,
        val type: Type,
        val operation: Operation,
        val source: String,
        val userId: Int,
        val amount: Int,
        val balance: Int,
        val message: String,
        val settlement: Settlement
)
