/*
 * Application subclass that owns the process-wide singletons: a Room database opened on first use,
 * the service implementations built lazily on top of its DAOs, and the registered IWXAPI client.
 * onCreate registers that client, installs ErrorException as the crash handler and then starts
 * Bugsnag with automatic error detection turned off. Reports therefore go through ErrorException's
 * explicit notify call.
 */
package com.norsavel.globalcharge.application

import android.app.Application
import android.content.Context
import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.norsavel.globalcharge.service.impl.AlipayServiceImpl
import com.norsavel.globalcharge.service.impl.CarrierServiceImpl
import com.norsavel.globalcharge.service.impl.CountryServiceImpl
import com.norsavel.globalcharge.service.impl.CouponServiceImpl
import com.norsavel.globalcharge.service.impl.NewsServiceImpl
import com.norsavel.globalcharge.service.impl.OrderServiceImpl
import com.norsavel.globalcharge.service.impl.ProductServiceImpl
import com.norsavel.globalcharge.service.impl.UserAccountRecordServiceImpl
import com.norsavel.globalcharge.service.impl.UserServiceImpl
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MyApplication : Application() {

    companion object {

        const val WX_APP_ID = "YOUR_WX_APP_ID"
    }

    /**
     * Lazy, so the database is opened only when the first service is read. Every service below
     * shares this one instance from MyDataBase.getDatabase.
     */
    private val database: MyDataBase by lazy {
        MyDataBase.getDatabase(this)
    }

    /**
     * Only the country and carrier services get entity DAOs. The rest receive just configDao.
     */
    val countryService by lazy {
        CountryServiceImpl(
            database.countryDao(),
            database.configDao(),
            database.countryAlertConfigDao()
        )
    }

    val carrierService by lazy {
        CarrierServiceImpl(database.carrierDao(), database.configDao())
    }

    val productService by lazy {

        ProductServiceImpl(database.configDao())
    }

    val userService by lazy {
        UserServiceImpl(database.configDao())
    }

    val orderService: OrderServiceImpl by lazy {
        OrderServiceImpl(database.configDao())
    }

    val alipayService: AlipayServiceImpl by lazy {

        AlipayServiceImpl(database.configDao())
    }

    val couponService: CouponServiceImpl by lazy {

        CouponServiceImpl(database.configDao())
    }

    val userAccountRecordService by lazy {

        UserAccountRecordServiceImpl(database.configDao())
    }

    val newsService by lazy {

        NewsServiceImpl(database.configDao())
    }

    /**
     * Assigned in registerWX during onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wxapi: IWXAPI

    override fun onCreate() {
        Log.e("MyApplication", "应用启动")
        super.onCreate()
        registerWX()
        // Installed before Bugsnag starts, so the handler chained behind it is whatever was the
        // default at this point.
        ErrorException.instance.init(applicationContext)
        val config = Configuration.load(this)
        config.setAutoDetectErrors(false)
        Bugsnag.start(this, config)
    }

    private fun registerWX() {

        wxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false)
        wxapi.registerApp(WX_APP_ID)
    }
}
