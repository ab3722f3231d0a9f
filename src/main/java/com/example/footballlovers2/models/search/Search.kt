/*
 * Holds one mutable search entry; searchId may be null and searchTime defaults to zero.
 */
package com.example.footballlovers2.models.search

import androidx.annotation.Keep

@Keep
data class Search(
    var searchId : Int?,
    var Id : Int,
    var Name : String,
    var Logo : String,
    var CountryId : Int,
    var seasonId : Int,
    var classifier : Int,
    var searchTime : Long = 0L
) {
}
