/*
 * Checks the data layer through MyApplication's services and reads the Room config table directly
 * through configDao to see what those calls leave behind. start runs before each test and calls
 * AppRun.freshProcess, so each test begins with no stored login. fault turns a failing suspend
 * call into the code of its BusinessException. Tests that need a session call userWxLogin first,
 * and DAO reads come only after the service calls they check.
 */
package com.norsavel.globalcharge

import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.application.MyDataBase
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.model.entities.Config
import com.norsavel.globalcharge.util.JWTUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the data layer rests on: the token interceptor, error bodies, the Room DAOs. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * Set in start. configDao is a getter, so each use calls MyDataBase.getDatabase(app) again,
     * and it needs start to have run first.
     */
    private lateinit var app: MyApplication
    private val configDao get() = MyDataBase.getDatabase(app).configDao()

    @Before
    fun start() {
        // Read before freshProcess, in the same order GuideTest and LoginFlowTest use.
        AppRun.backend
        AppRun.freshProcess()
        // Throws ClassCastException unless the Robolectric application is a MyApplication.
        app = RuntimeEnvironment.getApplication() as MyApplication
    }

    /**
     * Returns "none" when the call finishes, or the fault code of the BusinessException it throws.
     * Any other exception escapes and fails the test.
     */
    private fun fault(call: suspend () -> Unit): String =
        try {
            runBlocking { call() }
            "none"
        } catch (e: BusinessException) {
            e.fault.code
        }

    @Test
    fun loginKeepsTheTokenAndLaterCallsCarryIt() {
        // After freshProcess there is no session, and the login checks below rely on that.
        assertFalse(app.userService.userIsLogin())
        runBlocking { app.userService.userWxLogin("wx-data-layer") }
        // The login leaves its JWT in the config row keyed "token", and JWTUtils.checkToken must
        // accept that value.
        val token = configDao.getConfig("token")
        assertNotNull(token)
        assertTrue(JWTUtils.checkToken(token!!.value))
        assertTrue(app.userService.userIsLogin())
        assertNotNull(runBlocking { app.userService.getUserInfo() })
    }

    @Test
    fun noTokenIsRefusedLocallyWithJU401() {
        // With no "token" row, getUserInfo is expected to fail with code JU401.
        assertEquals("JU401", fault { app.userService.getUserInfo() })
    }

    @Test
    fun anExpiredTokenIsDroppedWithJU402() {
        // Stores a token from tokenFor with a negative offset, the case the test name calls
        // expired.
        configDao.insertConfig(Config("token", AppRun.backend.tokenFor("wx-expired", -60_000)))
        assertEquals("JU402", fault { app.userService.getUserInfo() })
        // The failed call also deletes the stored token row.
        assertNull(configDao.getConfig("token"))
    }

    @Test
    fun aServerErrorBodyBecomesItsBusinessFault() {
        runBlocking { app.userService.userWxLogin("wx-error-body") }
        // e stays null if the call succeeds, and then e!! below fails the test.
        val e = try {
            runBlocking { app.orderService.getUserOrderDetail("no-such-order") }
            null
        } catch (e: BusinessException) {
            e
        }
        assertEquals("JU404", e!!.fault.code)
        assertTrue(e.fault.message.isNotBlank())
    }

    @Test
    fun theDatabaseSeedsCountriesAndKeepsCarriersAlertsAndSettings() = runBlocking {
        // Countries come from a seed: CN is first, JP can be looked up, and a second load returns
        // the same count, so loading again adds no duplicate rows.
        val countries = app.countryService.getCountries(app)
        assertEquals("CN", countries.first().countryCode)
        assertNotNull(app.countryService.getCountry("JP"))
        assertEquals(countries.size, app.countryService.getCountries(app).size)

        runBlocking { app.userService.userWxLogin("wx-dao") }
        val japan = app.countryService.getCountry("JP")!!
        // Both values of the flag are expected to give the same number of carriers for JP.
        val carriers = app.carrierService.getCarriers(japan, true)
        assertTrue(carriers.isNotEmpty())
        assertEquals(carriers[0].carrierName, app.carrierService.getCarrier(carriers[0].id)!!.carrierName)
        assertEquals(carriers.size, app.carrierService.getCarriers(japan, false).size)

        // Null until setUserBatchAlertValue has stored a value.
        assertNull(app.userService.getUserBatchAlertValue())
        app.userService.setUserBatchAlertValue()
        assertNotNull(app.userService.getUserBatchAlertValue())
    }

    @Test
    fun aCountryNoticeDismissedStaysOff() = runBlocking {
        runBlocking { app.userService.userWxLogin("wx-alert") }
        // Takes the first listed code that has an alert. first throws if none has one.
        val code = listOf("CN", "HK", "MO", "TW", "US", "GB", "JP", "KR", "TH", "MY", "SG", "PH", "ID", "VN", "SA", "AE")
            .first { app.countryService.getCountryAlert(it) != null }
        val alert = app.countryService.getCountryAlert(code)!!
        // Once saved with valid = false, getCountryAlert returns null for that country.
        alert.valid = false
        app.countryService.updateCountryAlert(alert)
        assertNull(app.countryService.getCountryAlert(code))
    }
}
