package com.example.footballlovers2.alarms

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import android.widget.TextView
import com.example.footballlovers2.activities.SplashActivity
import com.example.footballlovers2.alarms.AppPieces.texts
import com.example.footballlovers2.widgets.LiveWidget
import com.example.footballlovers2.widgets.LiveWidgetService
import com.soccer.football.livescores.news.R
import java.net.ServerSocket
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ApiClients
import unnamed.AppConfig
import unnamed.WidgetViewsFactory

/**
 * The widget placed on the home screen lists today's live matches from the live endpoint,
 * one row each, through the list service it names; its refresh button builds it again, which makes
 * the list reload; a failed reload keeps the matches shown.
 */
@RunWith(RobolectricTestRunner::class)
class LiveWidgetJobTest {
    @get:Rule
    val appRule = AppRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun noMatchesYet() {
        WidgetViewsFactory.liveMatches.clear()
    }

    @Test
    fun thePlacedWidgetListsTheLiveMatchesAndItsRefreshBuildsItAgain() {
        // The widget's rows open the app through SplashActivity (the manifest's launcher).
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, SplashActivity::class.java))
        // Placing the widget: the system asks the provider to build it.
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = manager.createWidget(LiveWidget::class.java, R.layout.live_widget)
        val built = manager.getViewFor(widgetId)
        assertTrue(built.findViewById<TextView>(R.id.live_widget_time).text.isNotEmpty())

        // Its list: the system binds the list service the widget names (one per widget id).
        val listIntent = Intent(app, LiveWidgetService::class.java)
            .setData(Uri.withAppendedPath(Uri.parse("1://widget/id/"), widgetId.toString()))
        val factory = Robolectric.buildService(LiveWidgetService::class.java, listIntent).create().get()
            .onGetViewFactory(listIntent)
        factory.onCreate()
        factory.onDataSetChanged()
        // The server's six live matches of today, among them Liverpool v Manchester City (0-1 at
        // 67') and Barcelona v Real Sociedad (0-2 at 23').
        assertEquals(6, factory.count)
        val rows = (0 until factory.count).map { texts(factory.getViewAt(it).apply(app, FrameLayout(app))) }
        assertTrue(rows.contains(listOf("Liverpool", "0 - 1", "Manchester City")))
        assertTrue(rows.contains(listOf("Barcelona", "0 - 2", "Real Sociedad")))

        // The refresh button's broadcast (the one the widget set on it; a click on the shown
        // widget does not reach it under the host): the widget is built again, with its time.
        val time = built.findViewById<TextView>(R.id.live_widget_time)
        time.text = ""
        val refresh = Intent(app, LiveWidget::class.java).setAction("REFRESH").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        PendingIntent.getBroadcast(app, widgetId, refresh, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)!!.send()
        AppPieces.waitFor { manager.getViewFor(widgetId).findViewById<TextView>(R.id.live_widget_time).text.isNotEmpty() }

        // A reload that fails keeps the matches shown.
        val key = AppConfig.apiToken
        AppConfig.apiToken = "wrong"
        try {
            factory.onDataSetChanged()
        } finally {
            AppConfig.apiToken = key
        }
        assertEquals(6, factory.count)
    }

    @Test
    fun aPhoneInPersianGetsTheLiveMatchesAndAnOfflineReloadKeepsThem() {
        // Persian writes its own digits; the request's date is still sent in Latin digits.
        val phone = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("fa"))
        try {
            WidgetViewsFactory(app).onDataSetChanged()
        } finally {
            Locale.setDefault(phone)
        }
        assertEquals(6, WidgetViewsFactory.liveMatches.size)

        // Offline (nothing listens at the address): the reload fails and the matches stay.
        val server = System.getProperty(ApiClients.BASE_URL_PROPERTY)
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(ApiClients.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort/")
        try {
            WidgetViewsFactory(app).onDataSetChanged()
        } finally {
            System.setProperty(ApiClients.BASE_URL_PROPERTY, server)
        }
        assertEquals(6, WidgetViewsFactory.liveMatches.size)
    }
}
