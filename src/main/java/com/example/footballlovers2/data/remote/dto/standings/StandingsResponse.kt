/*
 * A list of StandingsResponseItem entries, held through code shrinking by @Keep.
 */
package com.example.footballlovers2.data.remote.dto.standings

import androidx.annotation.Keep

@Keep
class StandingsResponse : ArrayList<StandingsResponseItem>()
