package unnamed

import android.widget.ImageView
import android.widget.TextView

/**
 * What the alarm screen's rows ask of their page. Each page overrides the calls its rows make, so
 * every call has an empty default.
 */
interface AlarmCallbacks {
    fun showAlarmDialog(position: Int, teamName: TextView, logo: ImageView) {}

    fun confirmRemoveAlarms(position: Int, parentPosition: Int) {}

    fun openTeamDetails(team: Int, teamLogo: String?, countryName: String?, teamName: String?, position: Int?) {}

    fun openLeagueDetail(leagueId: Int, leagueLogo: String?, leagueCountryName: String?, leagueName: String?, seasonId: Int?) {}

    fun showAlarmOptions(alarmItem: Int, alarmTime: TextView?, reminder: ImageView?) {}
}
