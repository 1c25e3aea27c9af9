package com.norsavel.globalcharge.model.entities

/**
 * 有效期单位; duration is the unit's length in days, so tips × duration gives the days.
 */
enum class UnitValidity(val cName: String, val duration: Int) {
    DAY("天", 1),
    WEEK("周", 7),
    MONTH("月", 30),
    YEAR("年", 365)
}
