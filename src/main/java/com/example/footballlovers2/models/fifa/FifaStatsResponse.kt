/*
 * Holds a stats reply parsed by Gson from its TopLists and LeagueName keys; either may be null.
 */
package com.example.footballlovers2.models.fifa

import com.google.gson.annotations.SerializedName

data class FifaStatsResponse(
    @SerializedName("TopLists") val topLists: List<FifaStatCategory>? = null,
    @SerializedName("LeagueName") val leagueName: String? = null
)
