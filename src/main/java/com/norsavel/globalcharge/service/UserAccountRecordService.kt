/*
 * Declares one suspending paged lookup of account records by Type and optional Settlement; a null
 * result is allowed.
 */
package com.norsavel.globalcharge.service

import com.norsavel.globalcharge.model.entities.Settlement
import com.norsavel.globalcharge.model.entities.Type
import com.norsavel.globalcharge.model.entities.UserAccountRecord
import com.norsavel.globalcharge.model.network.message.Page
import com.norsavel.globalcharge.model.network.message.PageResponse

/**
 * Since settlement defaults to null ahead of required parameters, callers omitting it must name
 * type and page.
 */
interface UserAccountRecordService {
    /**
     * 获取用户账户记录
     *
     * @param type 账户类型
     * @param page 分页数据
     */
    suspend fun getUserAccountPage(
        settlement: Settlement? = null,
        type: Type,
        page: Page
    ): PageResponse<UserAccountRecord>?
}
