/*
 * Holds one team's onboarding details; only id is non-null, and every field is mutable.
 */
package com.example.footballlovers2.database.onboardingdb

import androidx.annotation.Keep

@Keep
data class OnBoardingTeams(
    var id: Int,
    var name: String?,
    var shortCode: String?,
    var twitter: String?,
    var logo: String?,
    var type: String?,
    var seasonId: Int?,
    var seasonName: String?,
    var countryId: Int?,
    var countryName: String?,
    var countryLogo: String?
)
