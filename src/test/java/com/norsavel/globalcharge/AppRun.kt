package com.norsavel.globalcharge

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.tencent.mm.opensdk.channel.a.b as WeChatChecksum
import com.norsavel.globalcharge.application.MyDataBase
import org.greenrobot.eventbus.EventBus
import stubs.backend.BackendStub
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Runs the app as a user starts it: the backend stand-in on this machine, the base-URL setting
 * pointed at it, and the manifest's launcher activity started through MyApplication.
 */
object AppRun {

    val backend: BackendStub by lazy {
        BackendStub.start(0)
    }

    fun launch(baseUrl: String = backend.baseUrl()): ActivityController<out Activity> {
        freshProcess(baseUrl)
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The activity that the last startActivity call asked for, started in turn. */
    fun next(from: Activity): ActivityController<out Activity> {
        val intent = shadowOf(from).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Each test is a new app process on Android; the JVM keeps statics across tests, so the ones a
     * process would lose go: the database singleton and EventBus's default instance. Call before
     * the app's services are first used. Points the app at the backend (each Robolectric sandbox
     * has a stand-in of its own, and the setting is the JVM's).
     */
    fun freshProcess(baseUrl: String = backend.baseUrl()) {
        System.setProperty("globalcharge.baseUrl", baseUrl)
        for ((type, name) in listOf(MyDataBase::class.java to "INSTANCE", EventBus::class.java to "defaultInstance")) {
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** The next activity started of this class, passing over others started before it (WeChat's). */
    fun started(type: Class<out Activity>): Intent? {
        val shadow = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = shadow.nextStartedActivity ?: return null
            if (intent.component?.className == type.name) return intent
        }
    }

    /**
     * Lets the app's background work (HTTP calls, coroutines) finish and its posts run: until the
     * condition holds (10 s at most), or for a few seconds when there is none.
     */
    fun settle(until: (() -> Boolean)? = null, seconds: Long = if (until == null) 3 else 10) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        do {
            ShadowLooper.idleMainLooper()
            if (until?.invoke() == true) return
            Thread.sleep(50)
        } while (System.nanoTime() < end)
        ShadowLooper.idleMainLooper()
    }

    /** Saves what the activity shows as target/screens/NAME.png. */
    fun screenshot(activity: Activity, name: String): File {
        val view: View = activity.window.decorView
        val width = if (view.width > 0) view.width else 480
        val height = if (view.height > 0) view.height else 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // a dialog lives in a window of its own: draw the one on top over the activity
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.draw(canvas)
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** WeChat installed on the device, as the app's isWXAppInstalled check sees it. */
    fun installWeChat() {
        val info = PackageInfo().apply { packageName = "com.tencent.mm" }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    }

    /**
     * The intent WeChat sends to this app's WXEntryActivity: a request's or answer's toBundle
     * extras with WeChat's token, package and checksum, as the WeChat SDK's IWXAPI.handleIntent reads them.
     */
    fun fromWeChat(message: Bundle): Intent {
        val app = RuntimeEnvironment.getApplication()
        val sdkVersion = 638067200
        return Intent().setClassName(app, "${app.packageName}.wxapi.WXEntryActivity")
            .putExtras(message)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_content", "weixin://sendresp?appid=")
            .putExtra("_mmessage_checksum", WeChatChecksum.a("weixin://sendresp?appid=", sdkVersion, "com.tencent.mm"))
    }
}

/**
 * A front on this machine between the app and the backend stand-in: it passes each request on, or
 * answers as a broken gateway does (an HTML error page), or goes away and comes back on its port.
 */
class Front(private val to: String = AppRun.backend.baseUrl()) {
    @Volatile var gatewayPage = false
    private var server = start(0)
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    fun down() = server.stop(0)

    fun up() {
        server = start(server.address.port)
    }

    private fun start(port: Int) = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { ex ->
            if (gatewayPage) {
                val page = "<html><body><h1>502 Bad Gateway</h1></body></html>".toByteArray()
                ex.sendResponseHeaders(502, page.size.toLong())
                ex.responseBody.use { it.write(page) }
                return@createContext
            }
            val c = URL(to + ex.requestURI).openConnection() as HttpURLConnection
            c.requestMethod = ex.requestMethod
            ex.requestHeaders.filterKeys { it != null && it != "Host" && it != "Content-length" }
                .forEach { (k, v) -> c.setRequestProperty(k, v.joinToString(",")) }
            val body = ex.requestBody.readBytes()
            if (body.isNotEmpty()) {
                c.doOutput = true
                c.outputStream.use { it.write(body) }
            }
            val out = (if (c.responseCode >= 400) c.errorStream else c.inputStream)?.readBytes() ?: ByteArray(0)
            c.headerFields.filterKeys { it != null && it != "Content-Length" && it != "Transfer-Encoding" }
                .forEach { (k, v) -> ex.responseHeaders[k] = v }
            ex.sendResponseHeaders(c.responseCode, if (out.isEmpty()) -1 else out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        start()
    }
}
