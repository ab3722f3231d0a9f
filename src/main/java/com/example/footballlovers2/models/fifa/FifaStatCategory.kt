/*
 * Models one stat category that Gson reads from JSON keys named in the annotations. It holds
 * titles, formatting and ordering settings, and the ranked entries. Because every property has a
 * default, Kotlin adds a no-argument constructor, so keys missing from the JSON keep these
 * defaults.
 */
package com.example.footballlovers2.models.fifa

import com.google.gson.annotations.SerializedName

data class FifaStatCategory(
    @SerializedName("StatName") val statName: String = "",
    @SerializedName("Title") val title: String = "",
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("StatList") val statList: List<FifaStatEntry>? = null,
    @SerializedName("StatFormat") val statFormat: String? = null,
    @SerializedName("SubstatFormat") val substatFormat: String? = null,
    @SerializedName("StatDecimals") val statDecimals: Int = 0,
    @SerializedName("SubstatDecimals") val substatDecimals: Int = 0,
    @SerializedName("Order") val order: Int = 0,
    @SerializedName("Category") val category: String? = null
)
