package com.example.footballlovers2.models.highlights

import androidx.annotation.DrawableRes

class HighlightLeagueIconResolver {
    data class LeagueIcon(
        @DrawableRes val drawableRes: Int?,
        val imageUrl: String?
    )
}
