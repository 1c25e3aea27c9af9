package com.norsavel.globalcharge.model.entities

/**
 * 订单状态; color is a #RRGGBB text for Color.parseColor, isClose marks a status that no longer
 * changes.
 */
enum class OrderStatus(val cName: String, val color: String, val isClose: Boolean) {
    new_order("待支付", "#FF9800", false),
    processing("充值中", "#2196F3", false),
    success("充值成功", "#549515", true),
    fail("充值失败", "#FB3F19", true),
    close("已关闭", "#999999", true)
}
