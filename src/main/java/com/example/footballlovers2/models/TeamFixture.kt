package com.example.footballlovers2.models

/**
 * A row of a team's fixtures list, as other versions' team screens build it from a fixture (the
 * fields in the order FixtureStateCollector passes them); the alarm flow reads its teams and time.
 */
data class TeamFixture(
    val id: String,
    val status: String,
    val localTeamId: Int?,
    val visitorTeamId: Int?,
    val localTeamName: String,
    val visitorTeamName: String,
    val localTeamLogo: String,
    val visitorTeamLogo: String,
    val localTeamScore: String,
    val visitorTeamScore: String,
    val isAlarm: Boolean,
    val leagueId: String,
    val startTime: String,
    val matchStatus: String,
    val timeStamp: String,
    val leagueName: String,
    val fixtureDate: String,
    val stateId: Int,
    val matchLive: String
)
