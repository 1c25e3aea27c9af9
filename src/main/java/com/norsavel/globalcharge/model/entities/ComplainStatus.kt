package com.norsavel.globalcharge.model.entities

/**
 * 投诉状态; cName is shown to the user.
 */
enum class ComplainStatus(val cName: String) {
    NEW("待处理"),
    PROCESSING("处理中"),
    FINISHED("已完成")
}
