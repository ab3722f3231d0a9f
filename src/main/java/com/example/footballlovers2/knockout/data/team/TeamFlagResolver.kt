/*
 * Picks the flag image URL for one side of a match. TBD teams get none, a non-blank explicit URL
 * wins, and id 0 gets none.
 */
package com.example.footballlovers2.knockout.data.team

import com.example.footballlovers2.models.fifa.FifaWorldCupTeamMap

internal object TeamFlagResolver {

    fun resolveFlagUrl(
        teamId: Long,
        teamName: String,
        explicitUrl: String?,
        isTbd: Boolean,
    ): String? {
        if (isTbd) return null
        explicitUrl?.takeIf { it.isNotBlank() }?.let { return it }
        if (teamId == 0L) return null

        // Otherwise the FIFA team map is tried by id and name, then by id alone.
        val sportmonksId = teamId.toInt()
        return FifaWorldCupTeamMap.resolve(sportmonksId, teamName)?.imagePath
            ?: FifaWorldCupTeamMap.bySportmonksId(sportmonksId)?.imagePath
    }
}
