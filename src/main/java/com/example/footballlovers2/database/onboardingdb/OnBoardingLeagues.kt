/*
 * Plain holder for a league with its season and country. Every field except id may be null, and
 * all fields can be reassigned.
 */
package com.example.footballlovers2.database.onboardingdb

import androidx.annotation.Keep

@Keep
data class OnBoardingLeagues(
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
) {
    companion object

}
