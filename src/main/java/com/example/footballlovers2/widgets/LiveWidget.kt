/*
 * Runs a home-screen widget with a list, a refresh button and a time label. onUpdate builds each
 * widget's views: refresh broadcasts REFRESH back here, the list is filled through
 * LiveWidgetService, and list clicks open SplashActivity with its parent stack. onReceive starts a
 * background task on REFRESH, shows a toast for the toast action and only logs TEST_TEST.
 */
package com.example.footballlovers2.widgets

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.RemoteViews
import android.widget.Toast
import com.example.footballlovers2.activities.SplashActivity
import com.soccer.football.livescores.news.R
import unnamed.CoroutineLauncher
import unnamed.CoroutineTask
import unnamed.IoDispatcher
import unnamed.ScopeFactory
import unnamed.ScopeHolder
import unnamed.WidgetIntentElement
import unnamed.currentTimeText

/**
 * Implementation of App Widget functionality.
 */
class LiveWidget : AppWidgetProvider() {
    @JvmField val logTag:String = "Live_widget_tag"
    /**
     * Action string that onReceive matches to show the fixture toast.
     */
    private val toastAction = "com.example.android.stackwidget.TOAST_ACTION"
    private val scope = ScopeHolder.create()

    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs first so standard widget broadcasts, such as updates, still reach onUpdate before
        // the custom actions are checked.
        super.onReceive(context, intent)
        if (context != null) {
            if (intent?.action == toastAction) {
                val viewIndex = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
                // Falls back to -1 when the sender attached no FIXTURE_ID extra.
                val eventId = intent.getIntExtra("FIXTURE_ID", -1)
                Toast.makeText(context, "Touched view $eventId", Toast.LENGTH_SHORT).show()

            } else if (intent?.action == "REFRESH"){
                Log.i(logTag, "onReceive: Refresh Widget")
                // Refresh runs on the IO dispatcher; the element handles failures of the task
                CoroutineLauncher.launch(
                    ScopeFactory.create(IoDispatcher.plus(WidgetIntentElement(intent, this, context))),
                    null,
                    CoroutineTask(this, intent, context, null, 17),
                    3
                )
            } else if (intent?.action == "TEST_TEST"){
                Log.i(logTag, "onReceive: teste teste")
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.i(logTag, "onUpdate: Called")
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.live_widget)
            Log.i(logTag, "updateAppWidget: 1")

            val intentRefresh = Intent(context, LiveWidget::class.java).apply {
                action = "REFRESH"
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            // The widget id as request code keeps one PendingIntent per widget, so
            // FLAG_UPDATE_CURRENT cannot overwrite another widget's id extra; widgets 5 and 7 get
            // codes 5 and 7.
            views.setOnClickPendingIntent(R.id.widget_refresh, PendingIntent.getBroadcast(
                context,
                appWidgetId,
                intentRefresh,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))

            views.setEmptyView(R.id.widget_list_view, R.id.live_widget_placeholder)

            val intent = Intent(context, LiveWidgetService::class.java)

            // Appending the widget id to the data URI makes each widget's service intent distinct,
            // since intent matching compares data but ignores extras.
            intent.data = Uri.withAppendedPath(Uri.parse("1://widget/id/"), appWidgetId.toString())

            views.setRemoteAdapter(R.id.widget_list_view, intent)
            views.setTextViewText(R.id.live_widget_time, currentTimeText())
            
            val activityIntent = Intent(context, SplashActivity::class.java)
            // Request code 120 is shared by all widgets; the intent is mutable so each row's
            // fill-in intent can be merged into this template.
            val activityWithNavigation = TaskStackBuilder.create(context).addNextIntentWithParentStack(activityIntent).run {
                getPendingIntent(120, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            }
            views.setPendingIntentTemplate(R.id.widget_list_view, activityWithNavigation)

            appWidgetManager.updateAppWidget(appWidgetId, views)
            // Makes the list reload its rows after the new views are applied.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list_view)
        }
    }
}
