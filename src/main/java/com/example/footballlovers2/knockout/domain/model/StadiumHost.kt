/*
 * Maps a venue to one of three host countries, each tied to an Android color resource, or to
 * UNKNOWN. The country code is tried first. Only when the code gives UNKNOWN is the city and
 * stadium text searched for country and city names.
 */
package com.example.footballlovers2.knockout.domain.model

import com.soccer.football.livescores.news.R
import java.util.Locale

/**
 * colorRes is an Android color resource id; UNKNOWN reuses the secondary text color instead of a
 * host color.
 */
enum class StadiumHost(val colorRes: Int) {
    USA(R.color.host_usa),
    MEXICO(R.color.host_mexico),
    CANADA(R.color.host_canada),
    UNKNOWN(R.color.knockout_text_secondary);

    companion object {
        fun fromCountryCode(code: String?): StadiumHost {
            // Null input returns UNKNOWN at once; otherwise trimming, Locale.US uppercasing and
            // dot removal turn " u.s.a. " into "USA" before matching.
            val normalized = code?.trim()?.uppercase(Locale.US)?.replace(".", "") ?: return UNKNOWN
            return when (normalized) {
                "US", "USA", "UNITED STATES", "UNITED STATES OF AMERICA", "U.S", "U.S.A" -> USA
                "MX", "MEXICO", "MEX" -> MEXICO
                "CA", "CANADA", "CAN" -> CANADA
                else -> UNKNOWN
            }
        }

        fun fromVenue(stadiumName: String?, city: String?, countryCode: String?): StadiumHost {
            val fromCode = fromCountryCode(countryCode)
            if (fromCode != UNKNOWN) {
                return fromCode
            }
            // City comes before stadium name in the joined text; with both null the text is empty
            // and resolves to UNKNOWN.
            return fromVenueText(listOfNotNull(city, stadiumName).joinToString(" "))
        }

        private fun fromVenueText(venueText: String): StadiumHost {
            val normalized = venueText.uppercase(Locale.US)
            // Branch order settles text naming two hosts: "TORONTO DALLAS" yields CANADA, since
            // Canada is tested before Mexico and the USA.
            return when {
                normalized.isBlank() -> UNKNOWN
                normalized.contains("CANADA") ||
                    normalized.contains("TORONTO") ||
                    normalized.contains("VANCOUVER") ||
                    normalized.contains("EDMONTON") -> CANADA
                normalized.contains("MEXICO") ||
                    normalized.contains("MÉXICO") ||
                    normalized.contains("MEXICO CITY") ||
                    normalized.contains("GUADALAJARA") ||
                    normalized.contains("MONTERREY") -> MEXICO
                normalized.contains("UNITED STATES") ||
                    normalized.contains("USA") ||
                    normalized.contains("ATLANTA") ||
                    normalized.contains("BOSTON") ||
                    normalized.contains("DALLAS") ||
                    normalized.contains("HOUSTON") ||
                    normalized.contains("KANSAS CITY") ||
                    normalized.contains("LOS ANGELES") ||
                    normalized.contains("MIAMI") ||
                    normalized.contains("NEW YORK") ||
                    normalized.contains("NEW JERSEY") ||
                    normalized.contains("PHILADELPHIA") ||
                    normalized.contains("SAN FRANCISCO") ||
                    normalized.contains("SEATTLE") -> USA
                else -> UNKNOWN
            }
        }
    }
}
