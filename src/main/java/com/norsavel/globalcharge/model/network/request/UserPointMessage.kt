/*
 * Pairs a required Type with an optional Settlement, which defaults to null when omitted.
 */
package com.norsavel.globalcharge.model.network.request

import com.norsavel.globalcharge.model.entities.Settlement
import com.norsavel.globalcharge.model.entities.Type

data class UserPointMessage(
    val settlement: Settlement? = null,
    val type: Type
)
