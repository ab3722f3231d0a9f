/*
 * A list of league entries; @Keep protects it from code shrinking.
 */
package com.example.footballlovers2.data.remote.dto.league

import androidx.annotation.Keep

@Keep
class LeagueResponse : ArrayList<LeagueResponseItem>()
