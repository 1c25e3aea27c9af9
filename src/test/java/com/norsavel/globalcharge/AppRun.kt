package com.norsavel.globalcharge

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStub
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Runs the app as a user starts it: the backend stand-in on this machine, the base-URL setting
 * pointed at it, and the manifest's launcher activity started through MyApplication.
 */
object AppRun {

    val backend: BackendStub by lazy {
        BackendStub.start(0).also { System.setProperty("globalcharge.baseUrl", it.baseUrl()) }
    }

    fun launch(): ActivityController<out Activity> {
        backend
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

    /** Lets the app's background work (HTTP calls, coroutines) finish and its posts run. */
    fun settle(until: () -> Boolean = { false }, seconds: Long = 10) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        do {
            ShadowLooper.idleMainLooper()
            if (until()) return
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
}
