package com.norsavel.globalcharge

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Android's runtime installs a default uncaught-exception handler before any app code runs, and
 * MyApplication's crash handler takes it over; the JVM has none, so the tests install one first.
 */
class HostRuntime : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("Uncaught exception in $thread")
                e.printStackTrace()
            }
        }
    }
}
