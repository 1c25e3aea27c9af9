/*
 * Holds one string key with its Double value as read-only properties.
 */
package com.norsavel.globalcharge.model.network.response

class MonthStatisticsDTO(val key: String, val dvalue: Double)
