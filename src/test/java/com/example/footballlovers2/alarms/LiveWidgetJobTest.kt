package com.example.footballlovers2.alarms

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.example.footballlovers2.widgets.LiveWidgetService
import com.soccer.football.livescores.news.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import unnamed.ApiClients
import unnamed.AppConfig
import unnamed.WidgetViewsFactory

/**
 * Job 13: the widget's list shows today's live matches from the live endpoint, one row each, and
 * its refresh builds the widget again so the list reloads.
 */
@RunWith(RobolectricTestRunner::class)
class LiveWidgetJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty(ApiClients.BASE_URL_PROPERTY, server.baseUrl())
        AppConfig.apiToken = "stand-in-api-key"
        WidgetViewsFactory.liveMatches.clear()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ApiClients.BASE_URL_PROPERTY)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun widgetListsTheLiveMatches() {
        val service = Robolectric.buildService(LiveWidgetService::class.java).create().get()
        val factory = service.onGetViewFactory(Intent())
        factory.onCreate()
        factory.onDataSetChanged()

        // The server's six live matches of today, among them Liverpool v Manchester City (0-1 at
        // 67') and Barcelona v Real Sociedad (0-2 at 23').
        assertEquals(6, factory.count)
        val rows = (0 until factory.count).map { texts(factory.getViewAt(it).apply(app, FrameLayout(app))) }
        assertTrue(rows.contains(listOf("Liverpool", "0 - 1", "Manchester City")))
        assertTrue(rows.contains(listOf("Barcelona", "0 - 2", "Real Sociedad")))

        // A failed request keeps the matches shown.
        AppConfig.apiToken = "wrong"
        factory.onDataSetChanged()
        assertEquals(6, factory.count)
    }

    @Test
    fun refreshBuildsTheWidgetAgain() {
        assumeTrue(AppPieces.liveWidget != null)
        // The widget's rows open the app through SplashActivity (the manifest's launcher).
        shadowOf(app.packageManager).addActivityIfNotPresent(
            ComponentName(app, "com.example.footballlovers2.activities.SplashActivity")
        )
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        @Suppress("UNCHECKED_CAST")
        val providerClass = AppPieces.liveWidget as Class<out AppWidgetProvider>
        val widgetId = manager.createWidget(providerClass, R.layout.live_widget)
        val provider = providerClass.getDeclaredConstructor().newInstance()

        provider.onReceive(app, Intent("REFRESH").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        AppPieces.waitFor { manager.getViewFor(widgetId).findViewById<TextView>(R.id.live_widget_time).text.isNotEmpty() }
    }
}
