/*
 * Wraps a squad reply as a single list of DataSquadFx entries.
 */
package com.example.footballlovers2.models.squadresponse

import androidx.annotation.Keep

@Keep
data class SquadResponse(
    val data:List<DataSquadFx>
)
