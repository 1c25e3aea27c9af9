/*
 * Error pair of a fixed code and a changeable message, each with a generic default.
 */
package com.norsavel.globalcharge.exception

data class Fault(
    val code: String = "JU9999",
    var message: String = "系统开小差了，请联系客服处理"
)
