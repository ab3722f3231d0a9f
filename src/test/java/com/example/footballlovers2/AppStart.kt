package com.example.footballlovers2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.StandInServer
import unnamed.ApiClients

/**
 * The README's start command: launches the manifest's launcher activity the way a user does,
 * follows each activity it starts, runs the main looper until the screen settles, then saves a
 * PNG of the screen and prints the texts shown. The stand-in server runs on loopback meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // The app's backends: the stand-in server on loopback, which the base-URL setting names.
        val server = StandInServer.start(0)
        System.setProperty(ApiClients.BASE_URL_PROPERTY, server.baseUrl())
        try {
            launch()
        } finally {
            server.stop()
        }
    }

    private fun launch() {
        val context = RuntimeEnvironment.getApplication()
        // -Dapp.returning=true starts as a user who went through onboarding on an earlier start.
        if (System.getProperty("app.returning") == "true") {
            context.getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE).edit().putBoolean("first_time_user", false).commit()
        }
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (intent == null) {
            println("The manifest names no launcher activity in the build yet.")
            return
        }
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = settle(activity)
        }
        val screen = activity!!.window.decorView.rootView
        val png = File(System.getProperty("app.screenshot", "target/app-start.png")).absoluteFile
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.name}")
        texts(screen).forEach { println("  text: $it") }
        println("Screenshot: $png")
    }

    /**
     * Runs the main looper, in real time too (the splash counts its progress on a background
     * dispatcher), until the activity starts another one or the time is up.
     */
    private fun settle(activity: Activity): Intent? {
        val end = System.currentTimeMillis() + SETTLE_MILLIS
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // An intent without a component is the system's (a permission request): it is shown
            // by the system over the app, which stays on this screen.
            shadowOf(activity).nextStartedActivity?.let { if (it.component != null) return it else println("System: ${it.action}") }
            Thread.sleep(50)
        }
        return null
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val SETTLE_MILLIS = 30_000L
    }
}
