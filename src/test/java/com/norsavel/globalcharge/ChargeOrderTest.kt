package com.norsavel.globalcharge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norsavel.globalcharge.unionpay.UnionPayProxyActivity
import com.norsavel.globalcharge.view.fragments.home.HomeFragment
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeHfFragment
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeLlFragment
import com.norsavel.globalcharge.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

object OrderRun {
    const val ALIPAY = "com.eg.android.AlipayGphone"
    const val UNIONPAY = "com.unionpay"

    fun tab(a: AppCompatActivity, type: Class<out Fragment>): Fragment {
        val home = HomeRun.navHost(a).childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        return home.childFragmentManager.fragments.last { type.isInstance(it) }
    }

    /** The HF product row whose texts contain name, clicked; then the pre-order runs. */
    fun pick(a: AppCompatActivity, name: String) {
        val rows = HomeRun.rows(HomeRun.products(a, R.id.hf_product_list))
        rows.first { r -> HomeRun.texts(r).any { it.contains(name) } }.performClick()
        AppRun.settle(seconds = 3)
    }

    /** Home on HK csl with number 51000000, the HF tab loaded. */
    fun hongKong(code: String, vararg apps: String): AppCompatActivity {
        val main = HomeRun.loggedIn(code, *apps)
        HomeRun.withCarrier(main, "852", "51000000", "csl")
        HomeRun.products(main, R.id.hf_product_list)
        return main
    }

    fun confirm(a: AppCompatActivity): View = HomeRun.dialog(a, "confirmOrderDialog")!!.dialog!!.window!!.decorView

    /** What the backend stand-in answers this user (by login code): a GET, or a POST of a RequestMessage/QueryMessage. */
    fun backend(code: String, path: String, post: Boolean = false): JSONObject {
        val c = URL(AppRun.backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("token", AppRun.backend.tokenFor(code, 3_600_000))
        if (post) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write("{\"value\":null,\"page\":{\"currentPage\":1,\"pageSize\":10}}".toByteArray()) }
        }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    /** The user's orders on the stand-in, newest first. */
    fun orders(code: String) = backend(code, "/wx/order/user", post = true).getJSONObject("result").getJSONObject("list").getJSONArray("list")

    /** The next intent started for a result towards UnionPayProxyActivity (passing over any other). */
    fun unionPayIntent(a: AppCompatActivity): Intent {
        var sent: Intent? = null
        AppRun.settle(until = {
            var next = shadowOf(a).nextStartedActivityForResult
            while (next != null && next.intent.component?.className != UnionPayProxyActivity::class.java.name) next = shadowOf(a).nextStartedActivityForResult
            sent = next?.intent
            sent != null
        })
        return sent!!
    }

    /** Confirms with the UnionPay radio and returns the intent handed to UnionPayProxyActivity. */
    fun payWithUnionPay(a: AppCompatActivity): Intent {
        val dialog = confirm(a)
        dialog.findViewById<View>(R.id.union_pay_radio)!!.performClick()
        dialog.findViewById<View>(R.id.go_to_pay)!!.performClick()
        return unionPayIntent(a)
    }
}

/** J14-J18: prices with points and coupons, pre-order, confirm and pay, payment results, unpaid orders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChargeOrderTest {

    /** J14 and its rule: points take price - points/100, a coupon its best value off, recomputed in the product grids. */
    @Test
    fun pricesWithPointsAndWithACoupon() {
        val main = OrderRun.hongKong("order-j14")
        val hf = OrderRun.tab(main, ChargeHfFragment::class.java).requireView()
        hf.findViewById<SwitchCompat>(R.id.point_switch)!!.isChecked = true
        AppRun.settle(seconds = 1)
        val hfTexts = HomeRun.rows(hf.findViewById<RecyclerView>(R.id.hf_product_list)!!).flatMap { HomeRun.texts(it) }
        assertTrue(hfTexts.toString(), hfTexts.any { it.contains("85.16") }) // 90.16 - 500 points
        main.findViewById<ViewPager2>(R.id.viewpager)!!.setCurrentItem(1, false)
        AppRun.settle(seconds = 4)
        val ll = OrderRun.tab(main, ChargeLlFragment::class.java).requireView()
        val day = { HomeRun.rows(ll.findViewById<RecyclerView>(R.id.ll_day_product_list)!!).flatMap { HomeRun.texts(it) } }
        assertTrue(day().toString(), day().any { it.contains("8.8") }) // 13.8 - 500 points
        ll.findViewById<SwitchCompat>(R.id.coupons_switch)!!.isChecked = true
        AppRun.settle(seconds = 1)
        assertTrue(day().toString(), day().any { it.contains("11.8") }) // 13.8 - the 2.00 coupon for all products
        AppRun.screenshot(main, "order-j14")
    }

    /** J15: a non-pin HF product pre-orders and opens the confirm dialog for the number; a pin product asks first. */
    @Test
    fun pickProductPreOrdersAndConfirms() {
        val main = OrderRun.hongKong("order-j15")
        OrderRun.pick(main, "50港币")
        assertNotNull(HomeRun.dialog(main, "pinChargeDialog"))
        HomeRun.dialog(main, "pinChargeDialog")!!.dismiss()
        AppRun.settle(seconds = 1)
        OrderRun.pick(main, "100港币")
        AppRun.settle(until = { HomeRun.dialog(main, "confirmOrderDialog") != null })
        val dialog = OrderRun.confirm(main)
        assertTrue(dialog.findViewById<TextView>(R.id.order_body)!!.text.contains("中国香港-csl"))
        assertEquals("+852 51000000", dialog.findViewById<TextView>(R.id.order_phone_number)!!.text.toString())
        AppRun.screenshot(main, "order-j15")
    }

    /** Rule: in a tax country the HF confirm shows the VAT line (SA: baseValue / 1.15). */
    @Test
    fun taxLine() {
        val main = HomeRun.loggedIn("order-tax")
        HomeRun.withCarrier(main, "966", "501234567", "STC")
        OrderRun.pick(main, "50里亚尔")
        AppRun.settle(until = { HomeRun.dialog(main, "confirmOrderDialog") != null })
        val dialog = OrderRun.confirm(main)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.layout_tax)!!.visibility)
        assertTrue(dialog.findViewById<TextView>(R.id.order_tax_value)!!.text.contains("43.48"))
    }

    /** Rule: only offered channels whose app is installed get a radio; with none, paying gives its toast. */
    @Test
    fun channelRadiosAndNoChannelChosen() {
        val main = OrderRun.hongKong("order-radios")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).deletePackage("com.tencent.mm")
        OrderRun.pick(main, "100港币")
        AppRun.settle(until = { HomeRun.dialog(main, "confirmOrderDialog") != null })
        var dialog = OrderRun.confirm(main)
        for (id in listOf(R.id.alipay_radio, R.id.wechat_pay_radio, R.id.union_pay_radio)) {
            assertEquals(View.GONE, dialog.findViewById<View>(id)!!.visibility)
        }
        dialog.findViewById<View>(R.id.go_to_pay)!!.performClick()
        assertEquals("请选择支付方式", HomeRun.toast())
        dialog.findViewById<View>(R.id.close)!!.performClick()
        AppRun.settle(seconds = 1)
        HomeRun.install(OrderRun.UNIONPAY)
        OrderRun.pick(main, "200港币")
        AppRun.settle(until = { HomeRun.dialog(main, "confirmOrderDialog") != null })
        dialog = OrderRun.confirm(main)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.alipay_radio)!!.visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.union_pay_radio)!!.visibility)
    }

    /** J16 with Alipay: the order is submitted, Alipay's stand-in answers unpaid, the toast shows, the order stays unpaid. */
    @Test
    fun alipayUnpaidLeavesTheOrderUnpaid() {
        val main = OrderRun.hongKong("order-j16", OrderRun.ALIPAY)
        OrderRun.pick(main, "100港币")
        AppRun.settle(until = { HomeRun.dialog(main, "confirmOrderDialog") != null })
        val dialog = OrderRun.confirm(main)
        assertTrue(dialog.findViewById<android.widget.RadioButton>(R.id.alipay_radio)!!.isChecked)
        dialog.findViewById<View>(R.id.go_to_pay)!!.performClick()
        AppRun.settle(until = { HomeRun.toast() == "使用支付宝支付失败" })
        assertEquals("使用支付宝支付失败", HomeRun.toast())
        val orders = OrderRun.orders("order-j16")
        assertEquals(1, orders.length())
        assertEquals("new_order", orders.getJSONObject(0).getString("status"))
        assertEquals("ali_pay", orders.getJSONObject(0).getString("payment"))
    }

    /** J16-J18 with UnionPay: unpaid answer gives its toast and the order stays unpaid; paid again, the paid answer opens the order detail. */
    @Test
    fun unionPayUnpaidThenPaidOpensOrderDetail() {
        val main = OrderRun.hongKong("order-j17", OrderRun.UNIONPAY)
        OrderRun.pick(main, "100港币")
        AppRun.settle(until = { HomeRun.dialog(main, "confirmOrderDialog") != null })
        val sent = OrderRun.payWithUnionPay(main)
        val outTradeNo = sent.getStringExtra("origin_outTradeNo")!!
        assertTrue(sent.getStringExtra("tn")!!.isNotBlank())
        shadowOf(main).receiveResult(sent, Activity.RESULT_CANCELED, Intent().putExtra("pay_result", "cancel").putExtra("origin_outTradeNo", outTradeNo))
        AppRun.settle(seconds = 1)
        assertEquals("取消了云闪付支付", HomeRun.toast())
        assertEquals("new_order", AppRun.backend.orderStatus(outTradeNo))
        // J18's pay again (POST again/pay) hands the same order to UnionPay, which this time answers paid
        OrderRun.pick(main, "100港币")
        AppRun.settle(until = { HomeRun.dialog(main, "waitOrderDialog") != null })
        HomeRun.dialog(main, "waitOrderDialog")!!.dialog!!.findViewById<View>(R.id.go_to_pay)!!.performClick()
        val again = OrderRun.unionPayIntent(main)
        val paid = Intent().putExtra("pay_result", "success").putExtras(again.extras!!)
        shadowOf(main).receiveResult(again, Activity.RESULT_OK, paid)
        AppRun.settle(seconds = 3)
        assertEquals("云闪付支付成功", HomeRun.toast())
        assertEquals(R.id.userOrderDetailFragment, HomeRun.destination(main))
        AppRun.screenshot(main, "order-j17")
    }

    /** J17 with WeChat: WeChat's paid answer to WXPayEntryActivity opens the order detail. */
    @Test
    fun weChatPaidAnswerOpensOrderDetail() {
        val main = OrderRun.hongKong("order-j17wx")
        OrderRun.pick(main, "100港币")
        AppRun.settle(until = { HomeRun.dialog(main, "confirmOrderDialog") != null })
        val dialog = OrderRun.confirm(main)
        assertTrue(dialog.findViewById<android.widget.RadioButton>(R.id.wechat_pay_radio)!!.isChecked)
        dialog.findViewById<View>(R.id.go_to_pay)!!.performClick()
        AppRun.settle(seconds = 3)
        val order = OrderRun.orders("order-j17wx").getJSONObject(0)
        assertEquals("wc_pay", order.getString("payment"))
        val resp = PayResp().apply {
            errCode = 0
            extData = JSONObject().put("outTradeNo", order.getString("outTradeNo")).put("yqqNo", "").toString()
        }
        val intent = AppRun.fromWeChat(Bundle().also { resp.toBundle(it) })
            .setClassName(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java.name)
        Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup()
        AppRun.settle(seconds = 3)
        assertEquals(R.id.userOrderDetailFragment, HomeRun.destination(main))
    }

    /** J18: an unpaid APP order of the same product opens WaitOrderDialog; closing it closes the order on the server and goes on to confirm. */
    @Test
    fun unpaidOrderWaitsAndCloses() {
        val main = OrderRun.hongKong("order-j18", OrderRun.UNIONPAY)
        OrderRun.pick(main, "100港币")
        AppRun.settle(until = { HomeRun.dialog(main, "confirmOrderDialog") != null })
        val outTradeNo = OrderRun.payWithUnionPay(main).getStringExtra("origin_outTradeNo")!!
        OrderRun.pick(main, "100港币")
        AppRun.settle(until = { HomeRun.dialog(main, "waitOrderDialog") != null })
        val wait = HomeRun.dialog(main, "waitOrderDialog")!!.dialog!!
        assertEquals("+852 51000000", wait.findViewById<TextView>(R.id.phone_number)!!.text.toString())
        HomeRun.dialog(main, "waitOrderDialog")!!.dialog!!.findViewById<View>(R.id.close_order)!!.performClick()
        AppRun.settle(until = { AppRun.backend.orderStatus(outTradeNo) == "close" && HomeRun.dialog(main, "confirmOrderDialog") != null })
        assertEquals("close", AppRun.backend.orderStatus(outTradeNo))
        assertNotNull(HomeRun.dialog(main, "confirmOrderDialog"))
    }

    /** J18 on a rotation: the carrier's tabs come back and the unpaid-order dialog shows again with its order. */
    @Test
    fun rotationWithTheUnpaidOrderDialogOpen() {
        val main = OrderRun.hongKong("order-j18-rotate", OrderRun.UNIONPAY)
        val tabs = HomeRun.tabs(main)
        OrderRun.pick(main, "100港币")
        AppRun.settle(until = { HomeRun.dialog(main, "confirmOrderDialog") != null })
        OrderRun.payWithUnionPay(main)
        OrderRun.pick(main, "100港币")
        AppRun.settle(until = { HomeRun.dialog(main, "waitOrderDialog") != null })
        val again = HomeRun.controller.recreate().get()
        AppRun.settle(until = { HomeRun.tabs(again) == tabs }, seconds = 10)
        assertEquals(tabs, HomeRun.tabs(again))
        AppRun.settle(until = { HomeRun.dialog(again, "waitOrderDialog") != null })
        val wait = HomeRun.dialog(again, "waitOrderDialog")!!.dialog!!
        assertEquals("+852 51000000", wait.findViewById<TextView>(R.id.phone_number)!!.text.toString())
    }
}
