/*
 * A list of TeamDetailResponseItem entries, kept by @Keep through code shrinking.
 */
package com.example.footballlovers2.data.remote.dto.team

import androidx.annotation.Keep

@Keep
class TeamDetailResponse : ArrayList<TeamDetailResponseItem>()
