package com.example.footballlovers2.ui.fixturedetails

import android.app.Activity
import android.content.Intent
import com.example.footballlovers2.activities.TeamDetailsActivity

/** Opens a team's screen from the match screen, with the extras TeamDetailsActivity reads. */
fun openTeamDetail(activity: Activity, teamId: Int, teamName: String, teamLogo: String, teamCountryName: String) {
    val intent = Intent(activity, TeamDetailsActivity::class.java)
    intent.putExtra("teamId", teamId)
    intent.putExtra("teamName", teamName)
    intent.putExtra("teamLogo", teamLogo)
    intent.putExtra("teamCountryName", teamCountryName)
    activity.startActivity(intent)
}
