/*
 * Couples a paged list of T with its MonthStatisticsDTO entries.
 */
package com.norsavel.globalcharge.model.network.response

import com.norsavel.globalcharge.model.network.message.PageResponse

class OrderDTO<T>(val list: PageResponse<T>, val month: List<MonthStatisticsDTO>)
