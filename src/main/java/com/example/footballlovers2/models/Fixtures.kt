/*
 * Holds one match as mutable fields: team ids, names, logos and scores, kick-off data, season and
 * league, plus four text fields that default to empty strings.
 */
package com.example.footballlovers2.models

import androidx.annotation.Keep

@Keep
data class Fixtures(
    var fixtureId: Int,
    var status: Int,
    var localTeamId: Int,
    var awayTeamId: Int,
    var localTeamName: String,
    var awayTeamName: String,
    var localTeamLogo: String,
    var awayTeamLogo: String,
    var localTeamScore: Int,
    var awayTeamScore: Int,
    var timeStamp: Int,
    var startingAt: String,
    var seasonId: Int,
    var leagueId: Int,
    var leagueName: String,
    var leagueLogo: String,
    var groupLabel: String = "",
    var matchStatus: String = "",
    var matchLive: String = "",
    var stadium: String = ""
) {
    /**
     * Compares every constructor property, as the data class would generate; the generated
     * hashCode covers the same properties, so the two stay consistent, but mutating a field of an
     * object held in a hash-based collection changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and non-Fixtures arguments return false; after this check other is smart-cast to
        // Fixtures.
        if (other !is Fixtures) return false
        if (fixtureId != other.fixtureId) return false
        if (status != other.status) return false
        if (localTeamId != other.localTeamId) return false
        if (awayTeamId != other.awayTeamId) return false
        if (localTeamName != other.localTeamName) return false
        if (awayTeamName != other.awayTeamName) return false
        if (localTeamLogo != other.localTeamLogo) return false
        if (awayTeamLogo != other.awayTeamLogo) return false
        if (localTeamScore != other.localTeamScore) return false
        if (awayTeamScore != other.awayTeamScore) return false
        if (timeStamp != other.timeStamp) return false
        if (startingAt != other.startingAt) return false
        if (seasonId != other.seasonId) return false
        if (leagueId != other.leagueId) return false
        if (leagueName != other.leagueName) return false
        if (leagueLogo != other.leagueLogo) return false
        // Defaulted fields count too, so fixtures differing only in stadium are unequal.
        if (groupLabel != other.groupLabel) return false
        if (matchStatus != other.matchStatus) return false
        if (matchLive != other.matchLive) return false
        if (stadium != other.stadium) return false
        return true
    }
}
