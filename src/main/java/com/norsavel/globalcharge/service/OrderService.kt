package com.norsavel.globalcharge.service

import com.norsavel.globalcharge.model.entities.GoodsOrder
import com.norsavel.globalcharge.model.entities.Order
import com.norsavel.globalcharge.model.entities.Product
import com.norsavel.globalcharge.model.entities.UserComplain
import com.norsavel.globalcharge.model.network.message.Page
import com.norsavel.globalcharge.model.network.request.BatchChargeInfoVo
import com.norsavel.globalcharge.model.network.request.ChargeInfoVo
import com.norsavel.globalcharge.model.network.response.OrderDTO
import com.norsavel.globalcharge.model.network.response.PreOrderDTO
import com.norsavel.globalcharge.model.network.response.UserCurrentState
import com.norsavel.globalcharge.model.network.response.pay.PayInfoVo

/**
 * 订单服务
 */
interface OrderService {
    /**
     * 下单 预处理
     */
    suspend fun preOrder(
        product: Product,
        batch: Boolean
    ): PreOrderDTO

    /**
     * 批量下单
     */
    suspend fun batchSubmitOrder(batchChargeInfoVo: BatchChargeInfoVo): PayInfoVo

    /**
     * 单个下单
     */
    suspend fun submitOrder(
        chargeInfoVo: ChargeInfoVo
    ): PayInfoVo

    /**
     * 再次支付
     */
    suspend fun againPay(orderCode: String): Any

    /**
     * 查询批量订单
     */
    suspend fun getBatchChargeOrder(outTradeNo: String): List<GoodsOrder>

    /**
     * 关闭订单
     */
    suspend fun closeOrder(orderCode: String)

    /**
     * 查询当前订单详情
     */
    suspend fun getUserOrderDetail(orderTradeNo: String): Order?

    /**
     * 根据yqqNo查询订单详情
     */
    suspend fun getUserOrderDetailByYqqNo(yqqNo: String): Order?

    /**
     * 用户下单是否存在订单
     */
    suspend fun whetherNoChargedUser(): Boolean

    /**
     * 查询用户订单分页
     */
    suspend fun getUserOrderPage(
        page: Page
    ): OrderDTO<Order>?

    /**
     * 查询用户当前状态
     */
    suspend fun userCurrentState(): UserCurrentState

    /**
     * 导出单个订单汇总Excel信息
     */
    suspend fun batchOrderExcel(outTradeNo: String, email: String)


    /**
     * 根据订单ID查询订单投诉
     */
    suspend fun getOrderComplain(productOrderId: Int): UserComplain?

    /**
     * 关闭订单投诉
     */
    suspend fun closeOrderComplain(productOrderId: Int, resolved: Boolean): UserComplain

    /**
     * 订单投诉创建
     */
    suspend fun submitOrderComplain(userComplain: UserComplain): UserComplain?
}
