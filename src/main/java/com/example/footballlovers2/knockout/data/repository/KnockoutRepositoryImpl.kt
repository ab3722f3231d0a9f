/*
 * Implements BracketBuilder by splitting the work between two collaborators: the data source
 * supplies the raw KnockoutResponse and the mapper derives every bracket view from it. Callers
 * first get a response from loadKnockout, then pass it to the shaping methods. The class keeps no
 * state of its own.
 */
package com.example.footballlovers2.knockout.data.repository

import com.example.footballlovers2.knockout.data.dto.KnockoutResponse
import com.example.footballlovers2.knockout.data.mapper.KnockoutBracketMapper
import com.example.footballlovers2.knockout.domain.model.BracketRoundUi
import com.example.footballlovers2.knockout.domain.model.BracketSide

import java.io.IOException

import kotlin.Pair

import unnamed.BracketBuilder
import unnamed.KnockoutDataSource

internal class KnockoutRepositoryImpl(
    private val dataSource: KnockoutDataSource,
    private val mapper: KnockoutBracketMapper = KnockoutBracketMapper(),
) : BracketBuilder {

    @Throws(IOException::class)
    override fun loadKnockout(): KnockoutResponse =
        dataSource.loadKnockout()

    override fun buildBracketSides(response: KnockoutResponse): Pair<BracketSide, BracketSide> =
        mapper.buildBracketSides(response)

    override fun finalRound(response: KnockoutResponse): BracketRoundUi? =
        mapper.finalRound(response)

    override fun bronzeRound(response: KnockoutResponse): BracketRoundUi? =
        mapper.bronzeRound(response)

    /**
     * This is not an override, so callers that hold only the BracketBuilder type cannot reach it.
     */
    fun buildVerticalRounds(response: KnockoutResponse): List<BracketRoundUi> =
        mapper.buildVerticalRounds(response)
}
