package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.example.footballlovers2.data.mapper.ApiFootballMapper
import com.example.footballlovers2.models.LiveWidget
import com.example.footballlovers2.models.liveWidget.toLiveWidgets
import com.soccer.football.livescores.news.R
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking

/**
 * The rows of the live widget's list: today's live matches from the football API, one row each
 * (home team, score, away team). A tapped row opens its match (the extraData link "cP=id").
 */
class WidgetViewsFactory(internal val context: Context) : RemoteViewsService.RemoteViewsFactory {
    val apiService: FootballApi = ApiClients.footballApi { AppConfig.apiToken }

    companion object {
        /** The live matches shown; replaced only by a successful request. */
        val liveMatches = ArrayList<LiveWidget>()
    }

    override fun onCreate() {
    }

    /** Called on a binder thread before the rows are read, so it fetches synchronously. */
    override fun onDataSetChanged() {
        // Start and end are both today's date in the device time zone, so the request covers a
        // single day.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val response = try {
            runBlocking {
                apiService.fetchEvents(
                    ApiFootballMapper.eventsAction(), currentDate, currentDate,
                    TimeZoneHelper.currentTimeZone(), 1, TimeZone.getDefault().id
                )
            }
        } catch (e: IOException) {
            Log.i("Live_widget_tag", "onDataSetChanged: Api hit failed", e)
            return
        }
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val matches = ApiFootballMapper.toLiveInPlayResponse(body).toLiveWidgets()
            liveMatches.clear()
            liveMatches.addAll(matches)
        } else {
            Log.i("Live_widget_tag", "onDataSetChanged: Api hit failed")
        }
    }

    override fun onDestroy() {
    }

    override fun getCount(): Int = liveMatches.size

    override fun getViewAt(position: Int): RemoteViews {
        val match = liveMatches[position]
        val views = RemoteViews(context.packageName, R.layout.live_widget_item)
        views.setTextViewText(R.id.widget_local_team, match.localTeamName)
        views.setTextViewText(R.id.widget_score, "${match.localTeamGoal} - ${match.visitorTeamGoal}")
        views.setTextViewText(R.id.widget_visitor_team, match.visitorTeamName)
        // Merged into the widget's template intent, which opens SplashActivity.
        val fillIn = Intent()
        fillIn.putExtra("extraData", "cP=${match.fixtureId}")
        fillIn.putExtra("FIXTURE_ID", match.fixtureId)
        views.setOnClickFillInIntent(R.id.widget_item, fillIn)
        return views
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true
}
