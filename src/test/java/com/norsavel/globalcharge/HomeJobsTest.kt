package com.norsavel.globalcharge

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.dialog.SelectedCarrierDialog
import com.norsavel.globalcharge.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The home screen as a user reaches it: logged in through WeChat's answer, MainActivity on top. */
object HomeRun {

    /** The device's network as Wi-Fi, which HomeFragment checks before loading. */
    private fun wifi() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    fun install(pkg: String) {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = pkg })
    }

    /** The MainActivity that loggedIn started, to be rebuilt as a rotation does. */
    lateinit var controller: ActivityController<MainActivity>

    /** Logs in with a WeChat code (a new user on the stand-in per code) and returns MainActivity with home loaded. */
    fun loggedIn(code: String, vararg apps: String): AppCompatActivity {
        AppRun.installWeChat()
        apps.forEach { install(it) }
        wifi()
        val login = AppRun.launch().get()
        AppRun.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submitLogin)!!.performClick()
        AppRun.settle()
        login.findViewById<View>(R.id.login_wechat)!!.performClick()
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = code; state = "wechat_sdk_demo_test" }
        Robolectric.buildActivity(WXEntryActivity::class.java, AppRun.fromWeChat(Bundle().also { resp.toBundle(it) })).setup()
        var main: Intent? = null
        AppRun.settle(until = { main = AppRun.started(MainActivity::class.java); main != null })
        controller = Robolectric.buildActivity(MainActivity::class.java, main!!).setup()
        val activity = controller.get()
        AppRun.settle(until = { text(activity, R.id.country_area_code).isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }, seconds = 40)
        AppRun.settle(seconds = 1)
        return activity
    }

    fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id)?.text?.toString() ?: ""

    fun navHost(a: AppCompatActivity) = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

    fun destination(a: AppCompatActivity) = navHost(a).navController.currentDestination?.id

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** A DialogFragment shown anywhere in the activity, by its tag. */
    fun dialog(a: AppCompatActivity, tag: String): DialogFragment? =
        all(a.supportFragmentManager).filterIsInstance<DialogFragment>().lastOrNull { it.tag == tag && it.dialog?.isShowing == true }

    fun <T : View> inDialog(a: AppCompatActivity, tag: String, id: Int): T = dialog(a, tag)!!.dialog!!.findViewById<T>(id)!!

    /** The alert dialog (country notice or batch suggestion), if one shows. */
    fun alert(): android.app.Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.alert_title) != null }

    fun closeAlert() {
        alert()?.findViewById<View>(R.id.close)?.performClick()
        AppRun.settle(seconds = 1)
    }

    /** The rows a RecyclerView shows, laid out as on a phone screen. */
    fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight.coerceAtLeast(4000))
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the country dialog, searches and picks the first match. */
    fun chooseCountry(a: AppCompatActivity, query: String) {
        a.findViewById<View>(R.id.country_button)!!.performClick()
        AppRun.settle(until = { dialog(a, "SelectedCountryDialog") != null }, seconds = 5)
        inDialog<EditText>(a, "SelectedCountryDialog", R.id.selected_country_input).setText(query)
        rows(inDialog(a, "SelectedCountryDialog", R.id.rv_list)).first().performClick()
        AppRun.settle(seconds = 2)
    }

    /** Types a number into the phone dialog and presses Enter. */
    fun enterNumber(a: AppCompatActivity, number: String) {
        if (dialog(a, "inputPhoneDialog") == null) a.findViewById<View>(R.id.phone_number_edit_text)!!.performClick()
        AppRun.settle(until = { dialog(a, "inputPhoneDialog") != null }, seconds = 5)
        inDialog<EditText>(a, "inputPhoneDialog", R.id.dialog_phone_number_edit_text).setText(number)
        dialog(a, "inputPhoneDialog")!!.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        AppRun.settle(seconds = 2)
    }

    /** Number entered and its carrier detected: the product tabs of that carrier show. */
    fun withCarrier(a: AppCompatActivity, countryQuery: String?, number: String, carrier: String) {
        closeAlert()
        if (countryQuery != null) {
            chooseCountry(a, countryQuery)
            closeAlert()
        }
        enterNumber(a, number)
        AppRun.settle(until = { text(a, R.id.selected_carrier_text) == carrier }, seconds = 10)
        AppRun.settle(seconds = 2)
        closeAlert()
    }

    fun tabs(a: Activity): List<String> {
        val t = a.findViewById<TabLayout>(R.id.tabLayout)!!
        return (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() }
    }

    /** The product grid of the tab now shown. */
    fun products(a: AppCompatActivity, listId: Int): RecyclerView {
        AppRun.settle(until = { (a.findViewById<View>(R.id.viewpager) as ViewPager2).let { p -> p.findViewById<RecyclerView>(listId)?.adapter?.itemCount ?: 0 } > 0 }, seconds = 10)
        return a.findViewById<ViewPager2>(R.id.viewpager)!!.findViewById(listId)!!
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}

/** J8-J13: home start, country, notice, number, carrier and product tabs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {

    /** J8: countries, fast country info, user state and saved numbers load; nowCountry CN is preselected. */
    @Test
    fun homeStartPreselectsTheCountry() {
        val main = HomeRun.loggedIn("home-j8")
        assertEquals("+86", HomeRun.text(main, R.id.country_area_code))
        assertEquals("CN", main.findViewById<View>(R.id.country_button)!!.contentDescription)
        assertTrue((main.findViewById<EditText>(R.id.phone_number_edit_text)!!.hint).contains("中国"))
        AppRun.screenshot(main, "home-j8")
    }

    /** J9: the country dialog searches by area code and by name, no match shows its hint, a pick loads the country's carriers. */
    @Test
    fun chooseCountryBySearch() {
        val main = HomeRun.loggedIn("home-j9")
        HomeRun.closeAlert()
        main.findViewById<View>(R.id.country_button)!!.performClick()
        AppRun.settle(seconds = 2)
        val input = HomeRun.inDialog<EditText>(main, "SelectedCountryDialog", R.id.selected_country_input)
        val list = HomeRun.inDialog<RecyclerView>(main, "SelectedCountryDialog", R.id.rv_list)
        AppRun.screenshot(main, "home-j9-countries")
        input.setText("zzz")
        assertEquals(View.VISIBLE, HomeRun.inDialog<View>(main, "SelectedCountryDialog", R.id.no_countries_hint).visibility)
        input.setText("852")
        assertEquals(1, list.adapter!!.itemCount)
        input.setText("泰国")
        val row = HomeRun.rows(list).first()
        assertTrue(HomeRun.texts(row).contains("+66"))
        row.performClick()
        AppRun.settle(seconds = 3)
        assertEquals("+66", HomeRun.text(main, R.id.country_area_code))
        assertEquals("TH", main.findViewById<View>(R.id.country_button)!!.contentDescription)
        assertNotNull(main.findViewById<View>(R.id.country_button)!!.background)
        // the carriers of TH were fetched: the carrier dialog lists them
        HomeRun.dialog(main, "inputPhoneDialog")?.dismiss()
        HomeRun.closeAlert()
        main.findViewById<View>(R.id.selected_carrier_text)!!.performClick()
        AppRun.settle(seconds = 2)
        val carriers = HomeRun.rows(HomeRun.inDialog(main, "SelectedCarrierDialog", R.id.carrier_list)).flatMap { HomeRun.texts(it) }
        assertTrue(carriers.toString(), carriers.containsAll(listOf("AIS", "DTAC")))
        AppRun.screenshot(main, "home-j9")
    }

    /** J10: the country notice shows; "don't remind" keeps it off when the country comes back. */
    @Test
    fun countryNoticeDontRemindKeepsItOff() {
        val main = HomeRun.loggedIn("home-j10")
        val alert = HomeRun.alert()!!
        assertEquals("国内充值提示", alert.findViewById<TextView>(R.id.alert_title)!!.text.toString())
        alert.findViewById<CheckBox>(R.id.checkbox_repeat_hint)!!.isChecked = true
        alert.findViewById<View>(R.id.alert_close)!!.performClick()
        AppRun.settle(seconds = 1)
        HomeRun.chooseCountry(main, "泰国")
        assertEquals("泰国充值提示", HomeRun.alert()!!.findViewById<TextView>(R.id.alert_title)!!.text.toString())
        HomeRun.closeAlert()
        HomeRun.dialog(main, "inputPhoneDialog")?.dismiss()
        AppRun.settle(seconds = 1)
        HomeRun.chooseCountry(main, "中国")
        assertEquals("+86", HomeRun.text(main, R.id.country_area_code))
        assertNull(HomeRun.alert())
    }

    /** J11: a typed number finds its carrier (POST getCarrierInfo) and the carrier's tabs show. */
    @Test
    fun enterNumberDetectsTheCarrier() {
        val main = HomeRun.loggedIn("home-j11")
        HomeRun.withCarrier(main, null, "13800000000", "中国移动")
        assertEquals("13800000000", HomeRun.text(main, R.id.phone_number_edit_text))
        assertEquals(3, HomeRun.tabs(main).size)
        AppRun.screenshot(main, "home-j11")
    }

    /** Rule: numbers too short or too long give their toasts and keep the dialog open. */
    @Test
    fun numberLengthChecks() {
        val main = HomeRun.loggedIn("home-len")
        HomeRun.closeAlert()
        HomeRun.enterNumber(main, "1380000")
        assertEquals("手机号码不能低于11位数", HomeRun.toast())
        HomeRun.enterNumber(main, "138000000001")
        assertEquals("手机号码不能大于11位数", HomeRun.toast())
        assertNotNull(HomeRun.dialog(main, "inputPhoneDialog"))
    }

    /** J12 and the not-found rule: an unknown prefix opens the carrier dialog; a carrier picked by hand; its query link opens the guide. */
    @Test
    fun carrierNotFoundOpensTheCarrierDialog() {
        val main = HomeRun.loggedIn("home-j12")
        HomeRun.closeAlert()
        HomeRun.enterNumber(main, "10000000000")
        AppRun.settle(until = { HomeRun.dialog(main, "SelectedCarrierDialog") != null }, seconds = 10)
        val carrierDialog = HomeRun.dialog(main, "SelectedCarrierDialog") as SelectedCarrierDialog
        val rows = HomeRun.rows(carrierDialog.dialog!!.findViewById<RecyclerView>(R.id.carrier_list)!!)
        rows.first { HomeRun.texts(it).contains("中国联通") }.performClick()
        AppRun.settle(seconds = 3)
        assertEquals("中国联通", HomeRun.text(main, R.id.selected_carrier_text))
        main.findViewById<View>(R.id.selected_carrier_text)!!.performClick()
        AppRun.settle(seconds = 2)
        HomeRun.inDialog<View>(main, "SelectedCarrierDialog", R.id.query_carrier).performClick()
        AppRun.settle(seconds = 3)
        assertEquals(R.id.imageTextGuildFragment, HomeRun.destination(main))
    }

    /** J13: the carrier's flags give the tabs; HF lists products; CX lists the USSD codes; the empty tab's service button answers. */
    @Test
    fun productTabsFollowTheCarrier() {
        val main = HomeRun.loggedIn("home-j13")
        HomeRun.closeAlert()
        // before a carrier: the placeholder tab's customer-service button
        main.findViewById<ViewPager2>(R.id.viewpager)!!.findViewById<View>(R.id.server)!!.performClick()
        assertNotNull(HomeRun.toast())
        HomeRun.withCarrier(main, "852", "51000000", "csl")
        assertEquals(5, HomeRun.tabs(main).size)
        val hf = HomeRun.products(main, R.id.hf_product_list)
        assertTrue(HomeRun.rows(hf).flatMap { HomeRun.texts(it) }.any { it.contains("100港币") })
        val pager = main.findViewById<ViewPager2>(R.id.viewpager)!!
        pager.setCurrentItem(4, false)
        AppRun.settle(until = { pager.findViewById<RecyclerView>(R.id.cx_ussd_list)?.adapter?.itemCount ?: 0 > 0 }, seconds = 10)
        val ussd = HomeRun.rows(pager.findViewById<RecyclerView>(R.id.cx_ussd_list)!!).flatMap { HomeRun.texts(it) }
        assertTrue(ussd.toString(), ussd.contains("查询话费"))
        AppRun.screenshot(main, "home-j13")
    }

    /** J11: saved numbers (the stand-in saves each ordered number): a pick sets country, number and carrier; delete one, then all. */
    @Test
    fun savedNumbersPickDeleteOneAndAll() {
        AppRun.backend
        AppRun.freshProcess()
        runBlocking { UserArea.app.userService.userWxLogin("home-j11-saved") }
        UserArea.order(16, "HK-1004-HF-100", "51234567", paid = false)
        UserArea.order(UserArea.CN_PRODUCT, UserArea.CN_CODE, "13800000001", paid = false)
        UserArea.app.userService.userLogout()
        val main = HomeRun.loggedIn("home-j11-saved")
        HomeRun.closeAlert()
        val saved = { runBlocking { UserArea.app.userService.getUserMsisdnRecords() }.map { it.msisdn } }
        fun savedRows(): List<View> {
            if (HomeRun.dialog(main, "inputPhoneDialog") == null) main.findViewById<View>(R.id.phone_number_edit_text)!!.performClick()
            AppRun.settle(until = { HomeRun.dialog(main, "inputPhoneDialog") != null }, seconds = 5)
            return HomeRun.rows(HomeRun.inDialog(main, "inputPhoneDialog", R.id.user_phone_recode_list))
        }
        savedRows().first { HomeRun.texts(it).contains("51234567") }.performClick()
        AppRun.settle(until = { HomeRun.text(main, R.id.selected_carrier_text) == "csl" })
        assertEquals("+852", HomeRun.text(main, R.id.country_area_code))
        assertEquals("51234567", HomeRun.text(main, R.id.phone_number_edit_text))
        assertEquals("csl", HomeRun.text(main, R.id.selected_carrier_text))
        HomeRun.closeAlert()
        savedRows().first { HomeRun.texts(it).contains("13800000001") }.findViewById<View>(R.id.msisdn_delete)!!.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.settle(until = { saved() == listOf("51234567") })
        assertEquals(listOf("51234567"), saved())
        assertEquals(1, savedRows().size)
        HomeRun.inDialog<View>(main, "inputPhoneDialog", R.id.msisdn_all_delete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.settle(until = { saved().isEmpty() })
        assertEquals(emptyList<String>(), saved())
        assertEquals(0, savedRows().size)
        assertEquals(View.GONE, HomeRun.inDialog<View>(main, "inputPhoneDialog", R.id.msisdn_all_delete).visibility)
    }

    /** J13 LL: the data products grouped under their month, week and day headings (no other-validity heading without such products). */
    @Test
    fun llTabGroupsByValidity() {
        val main = HomeRun.loggedIn("home-j13-ll")
        HomeRun.withCarrier(main, "852", "51000000", "csl")
        assertEquals("流量", HomeRun.tabs(main)[1])
        val pager = main.findViewById<ViewPager2>(R.id.viewpager)!!
        pager.setCurrentItem(1, false)
        HomeRun.products(main, R.id.ll_month_product_list)
        val headings = listOf(R.id.ll_month_title, R.id.ll_week_title, R.id.ll_day_title, R.id.ll_other_title)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), headings.map { pager.findViewById<View>(it)!!.visibility })
        val grouped = listOf(R.id.ll_month_product_list, R.id.ll_week_product_list, R.id.ll_day_product_list)
            .map { HomeRun.rows(pager.findViewById(it)!!).flatMap { row -> HomeRun.texts(row) }.joinToString() }
        assertTrue(grouped.toString(), grouped[0].contains("20GB") && grouped[1].contains("5GB") && grouped[2].contains("1GB"))
        AppRun.screenshot(main, "home-j13-ll")
    }

    /** J13 LL: a carrier without data products but with an llStudyNewsId shows its study page on the LL tab. */
    @Test
    fun llTabWithoutProductsShowsTheStudyPage() {
        val main = HomeRun.loggedIn("home-j13-study")
        HomeRun.withCarrier(main, "泰国", "881234567", "my")
        val pager = main.findViewById<ViewPager2>(R.id.viewpager)!!
        pager.setCurrentItem(1, false)
        AppRun.settle(until = { pager.findViewById<View>(R.id.news_layout)?.visibility == View.VISIBLE })
        assertEquals(main.getString(R.string.ll_study_tips), pager.findViewById<TextView>(R.id.ll_hint)!!.text.toString())
        // the study article's two images and the country's closing page
        assertEquals(3, pager.findViewById<ViewPager2>(R.id.item_image_recycler_view)!!.adapter!!.itemCount)
        AppRun.screenshot(main, "home-j13-study")
    }

    /** J13 DG: dial and SMS of an exchange product wait out the 3 s confirm and need the agree box, then open the dialer / SMS. */
    @Test
    fun dgTabDialAndSmsAfterTheConfirm() {
        val main = HomeRun.loggedIn("home-j13-dg")
        HomeRun.withCarrier(main, "泰国", "812345678", "AIS")
        main.findViewById<ViewPager2>(R.id.viewpager)!!.setCurrentItem(1, false)
        val row = HomeRun.rows(HomeRun.products(main, R.id.dg_product_list)).first()
        fun confirmed(button: Int, action: String): Intent {
            row.findViewById<View>(button)!!.performClick()
            val confirm = UserArea.dialogWith(R.id.dg_submit)!!
            val submit = confirm.findViewById<TextView>(R.id.dg_submit)!!
            submit.performClick()
            assertTrue(confirm.isShowing)
            // the countdown runs on the main thread: let its clock pass a second at a time
            repeat(5) { if (submit.text.toString() != "订购") ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
            assertEquals("订购", submit.text.toString())
            submit.performClick()
            assertEquals("请勾选我已知晓并同意", HomeRun.toast())
            confirm.findViewById<CheckBox>(R.id.dg_yes)!!.isChecked = true
            submit.performClick()
            assertTrue(!confirm.isShowing)
            return generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == action }
        }
        assertEquals("*777*1#", confirmed(R.id.dg_phone, Intent.ACTION_DIAL).data!!.schemeSpecificPart)
        val sms = confirmed(R.id.dg_sms, Intent.ACTION_SENDTO)
        assertEquals("smsto:1700", sms.dataString)
        assertEquals("D1", sms.getStringExtra("sms_body"))
    }
}
