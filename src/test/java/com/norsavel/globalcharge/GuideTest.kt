/*
 * Opens a country's guide list inside MainActivity by calling the same navigation action that
 * CarouselImageAdapter uses, then opens an article from it. guideList resets the process, logs in,
 * builds MainActivity from the intent that AppRun recorded, and navigates with the country code.
 * laidOut forces a fixed-size layout so RecyclerView rows exist to be found and clicked. One test
 * uses a country that has guides, the other a country that has none.
 */
package com.norsavel.globalcharge

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.view.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** J28: a country's guide list, opened as the home carousel's "more" card opens it, then an article. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuideTest {

    /**
     * A getter, so each use reads the application as it is at that moment, after freshProcess.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    /** Logged in, the main screen, then the guide list of this country as CarouselImageAdapter navigates to it. */
    private fun guideList(countryCode: String): Activity {
        AppRun.backend
        AppRun.freshProcess()
        runBlocking { app.userService.userWxLogin("wx-code-guide") }
        AppRun.launch()
        // Robolectric records started activities instead of running them, so MainActivity is built
        // from the recorded intent. !! fails the test if launch never started it.
        val main = Robolectric.buildActivity(MainActivity::class.java, AppRun.started(MainActivity::class.java)!!)
            .setup().get()
        AppRun.settle(seconds = 2)
        // The generated directions carry countryCode as the destination's argument.
        main.findNavController(R.id.nav_host_fragment_activity_main)
            .navigate(MobileNavigationDirections.actionNavigationToCountryGuildItemFragment(countryCode))
        return main
    }

    /**
     * RecyclerView only creates child views after measure and layout. This forces a 480 by 800
     * pass so rows and view holders can be looked up.
     */
    private fun laidOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 800)
    }

    @Test
    fun guideListThenArticle() {
        val main = guideList(NEWS_COUNTRY)
        // Waits until the list has an adapter, meaning the guides have loaded.
        AppRun.settle(until = { main.findViewById<RecyclerView>(R.id.news_list)?.adapter != null })
        val list = main.findViewById<RecyclerView>(R.id.news_list)!!
        val adapter = list.adapter!!
        assertTrue(adapter.itemCount > 0)
        // The bottom navigation is hidden on this destination, and the action bar shows the
        // country's guide title.
        assertEquals(View.GONE, main.findViewById<View>(R.id.nav_view)!!.visibility)
        assertEquals("中国攻略", (main as AppCompatActivity).supportActionBar!!.title)
        laidOut(list)
        // Waits up to 5 s for the first cover image to get its drawable before the screenshot.
        AppRun.settle(until = { list.findViewById<ImageView>(R.id.cover_image)?.drawable != null }, seconds = 5)
        AppRun.screenshot(main, "guide-list")
        // Position of the first row of view type 1. first throws if the list has none.
        val imageText = (0 until adapter.itemCount).first { adapter.getItemViewType(it) == 1 }
        // Scrolling alone does not bind the row, so the list is laid out again before its view
        // holder is read.
        list.scrollToPosition(imageText)
        laidOut(list)
        val item = list.findViewHolderForAdapterPosition(imageText)!!.itemView
        val title = item.findViewById<TextView>(R.id.title)!!.text.toString()
        // The article opened by the click must show the same title as the row that was clicked.
        item.performClick()
        AppRun.settle(until = { main.findViewById<TextView>(R.id.news_title)?.text?.isNotEmpty() == true })
        assertEquals(title, main.findViewById<TextView>(R.id.news_title)!!.text.toString())
        assertTrue(main.findViewById<TextView>(R.id.news_content)!!.text.isNotEmpty())
        assertTrue(main.findViewById<RecyclerView>(R.id.item_image_recycler_view) != null)
        AppRun.screenshot(main, "guide-article")
    }

    @Test
    fun countryWithoutGuidesShowsAnEmptyList() {
        val main = guideList(NO_NEWS_COUNTRY)
        // There is nothing to poll for here, so the test just waits a fixed 3 s.
        AppRun.settle(seconds = 3)
        val list = main.findViewById<RecyclerView>(R.id.news_list)!!
        // With no guides, no error toast appears and the list never gets an adapter.
        assertNull(ShadowToast.getLatestToast())
        assertNull(list.adapter)
        assertEquals(View.GONE, main.findViewById<View>(R.id.nav_view)!!.visibility)
    }

    companion object {
        /**
         * CN has guides and AE has none.
         */
        const val NEWS_COUNTRY = "CN"
        const val NO_NEWS_COUNTRY = "AE"
    }
}
