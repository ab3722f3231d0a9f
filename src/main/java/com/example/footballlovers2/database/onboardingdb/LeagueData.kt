/*
 * Holds one league with its country's key, name and logo, all as strings. The companion keeps
 * shared lists of league keys.
 */
package com.example.footballlovers2.database.onboardingdb

import androidx.annotation.Keep

@Keep
data class LeagueData(
    val leagueKey: String,
    val leagueName: String,
    val leagueLogo:String,
    val countryKey:String,
    val countryName:String,
    val countryLogo:String,
) {
    companion object {
        /**
         * This is a single shared mutable list, so a change made through it is seen by every
         * reader.
         */
        val leaguePriority= mutableListOf<String>(
            "28","356","152","302","207","3","4","18","19","10","727","5","633","146","148","154","377","300","175","171","99","368","278","604"
        )
        private val defaultLeagueFollowing= mutableListOf<String>(
            "152","302","207","3"
        )
    }

}
