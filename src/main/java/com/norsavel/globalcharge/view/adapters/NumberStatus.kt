package com.norsavel.globalcharge.view.adapters

/**
 * Check result of one number in a batch; rows are listed by order, highest first, so the
 * numbers that need handling come on top.
 */
enum class NumberStatus(val cName: String, val color: String, val order: Int) {
    NORMAL("正常", "#333333", 0),
    NUMBER_LENGTH("号码长度异常", "#FF464A", 1),
    NUMBER_REPEAT("号码重复", "#FF9800", 2),
    ERROR_NUMBER_REPEAT("号码长度异常且重复", "#FF464A", 3)
}
