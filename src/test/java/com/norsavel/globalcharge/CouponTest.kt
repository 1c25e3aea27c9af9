/*
 * Checks the user's coupon screens under Robolectric: the usable list filtered by type chips, the
 * history list, and a coupon's use button, which goes back home. titles reads coupon titles from a
 * laid-out list. The row counts passed to list in these tests include one adapter item beyond the
 * coupons. One test re-creates the activity, and another passes Front's base URL to userTab so the
 * network can be taken down and brought back up.
 */
package com.norsavel.globalcharge

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norsavel.globalcharge.exception.ConstantFault
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem

/** J25: the user's coupons: usable tab with its type chips, the history, and "use" back to the top-up screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CouponTest {

    private fun titles(list: RecyclerView): List<String> {
        UserArea.laidOut(list)
        // Reads every position but the last, so a list of four coupons has an itemCount of five
        // and yields four titles. A read row that lacks coupon_title fails on the !!.
        return (0 until list.adapter!!.itemCount - 1).map {
            UserArea.row(list, it).findViewById<TextView>(R.id.coupon_title)!!.text.toString()
        }
    }

    @Test
    fun couponTabsChipsHistoryAndUse() {
        val main = UserArea.userTab("wx-code-j25")
        UserArea.click(main, R.id.user_coupon_event)
        UserArea.laidOut(main.findViewById<View>(R.id.viewpager)!!)
        val list = UserArea.list(main, R.id.coupon_list, rows = 4 + 1)
        // the new user's coupons less the one already expired
        assertEquals(listOf("新人话费券", "泰国流量券", "通用立减券", "AIS指定商品券").sorted(), titles(list).sorted())
        AppRun.screenshot(main, "coupons")

        // The chips filter the same list in place: fh_status leaves two coupons, ll_status leaves
        // one, and all_status brings back all four.
        UserArea.click(main, R.id.fh_status)
        assertEquals(listOf("AIS指定商品券", "新人话费券"), titles(list).sorted())
        UserArea.click(main, R.id.ll_status)
        assertEquals(listOf("泰国流量券"), titles(list))
        UserArea.click(main, R.id.all_status)
        assertEquals(4, titles(list).size)

        // The coupon screen's destination is kept so the test can check that up returns to it.
        val couponsScreen = UserArea.at(main)
        UserArea.click(main, R.id.coupon_all_list)
        assertEquals(R.id.userCouponHistoryFragment, UserArea.at(main))
        // the toolbar's up arrow leads back, and the history opens again
        main.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        AppRun.settle(seconds = 1)
        assertEquals(couponsScreen, UserArea.at(main))
        UserArea.click(main, R.id.coupon_all_list)
        // The history holds five coupons, one more than the usable tab, because it includes the
        // expired one.
        val history = UserArea.list(main, R.id.coupon_list, rows = 5 + 1)
        assertEquals(5, titles(history).size)

        // The row is found by its title rather than its position, since the order of the history
        // is not asserted.
        val usable = (0 until history.adapter!!.itemCount - 1).map { UserArea.row(history, it) }
            .first { it.findViewById<TextView>(R.id.coupon_title)!!.text == "通用立减券" }
        usable.findViewById<View>(R.id.use_coupon_event)!!.performClick()
        AppRun.settle(seconds = 1)
        assertEquals(R.id.navigation_home, UserArea.at(main))
    }

    /** J25 on a rotation: the coupon screen comes back with the usable coupons and their filters. */
    @Test
    fun rotationKeepsTheUsableCoupons() {
        val main = UserArea.userTab("wx-code-j25-rotate")
        UserArea.click(main, R.id.user_coupon_event)
        UserArea.list(main, R.id.coupon_list, rows = 4 + 1)
        // The re-created activity must rebuild the list with all four usable coupons and keep
        // used_coupon hidden.
        val again = UserArea.controller.recreate().get()
        assertEquals(4, titles(UserArea.list(again, R.id.coupon_list, rows = 4 + 1)).size)
        assertEquals(View.GONE, UserArea.screen(again)!!.findViewById<View>(R.id.used_coupon)!!.visibility)
    }

    /** J25: the first page lost to a network failure is asked for again when its tab shows again. */
    @Test
    fun firstPageAfterANetworkFailure() {
        val front = Front()
        val main = UserArea.userTab("wx-code-j25-retry", front.baseUrl)
        // Front goes down only after login, so the coupon request is the one that fails and raises
        // the network alert.
        front.down()
        UserArea.click(main, R.id.user_coupon_event)
        AppRun.settle(until = { UserArea.dialogWith(R.id.alert_desc) != null })
        assertEquals(ConstantFault.NETWORK_CONNECT.message,
            UserArea.dialogWith(R.id.alert_desc)!!.findViewById<TextView>(R.id.alert_desc)!!.text.toString())
        front.up()
        val pager = main.findViewById<ViewPager2>(R.id.viewpager)!!
        // Moving to the second page and back makes the coupon tab show again, which asks for its
        // first page now that the network is back up.
        pager.setCurrentItem(1, false)
        AppRun.settle(seconds = 1)
        pager.setCurrentItem(0, false)
        assertEquals(4, titles(UserArea.list(main, R.id.coupon_list, rows = 4 + 1)).size)
    }
}
