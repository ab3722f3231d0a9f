/*
 * Describes one scoring entry with separate home and away scorer and assist names and ids, plus
 * score, info and time fields, all kept as nullable strings.
 */
package com.example.footballlovers2.data.remote.dto.fixtureDetail

import androidx.annotation.Keep

@Keep
data class Goalscorer(
    val away_assist: String?,
    val away_assist_id: String?,
    val away_scorer: String?,
    val away_scorer_id: String?,
    val home_assist: String?,
    val home_assist_id: String?,
    val home_scorer: String?,
    val home_scorer_id: String?,
    val info: String?,
    val score: String?,
    val score_info_time: String?,
    val time: String?
)
