/*
 * Checks how the points record pages. Eleven paid orders plus the sign-up award give twelve
 * records, shown ten at a time with one extra row after them.
 */
package com.norsavel.globalcharge

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J26: the points record, paged ten a page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PointTest {

    @Test
    fun pointRecordsComeTenAPage() {
        val main = UserArea.userTab("wx-code-j26")
        // the sign-up points plus one award per paid order: 12 records
        repeat(11) { UserArea.order(UserArea.CN_PRODUCT, UserArea.CN_CODE, "1391234%04d".format(it)) }
        UserArea.click(main, R.id.user_used_point_event)
        val list = UserArea.list(main, R.id.point_list)
        // The first page holds ten records plus one trailing row. Scrolling to the end loads the
        // last two records, for thirteen rows.
        assertEquals(10 + 1, list.adapter!!.itemCount)
        AppRun.screenshot(main, "points")
        UserArea.scrollToEnd(main, list, 12 + 1)
        assertEquals(12 + 1, list.adapter!!.itemCount)
        val values = (0 until 12).map { UserArea.row(list, it).findViewById<TextView>(R.id.point_value)!!.text.toString() }
        // Each paid order's award contains 29, and the sign-up record contains 500.
        assertEquals(11, values.count { it.contains("29") })
        assertEquals(1, values.count { it.contains("500") })
    }
}
