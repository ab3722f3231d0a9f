package unnamed

import com.example.footballlovers2.knockout.data.dto.KnockoutResponse
import com.example.footballlovers2.knockout.domain.model.BracketRoundUi
import com.example.footballlovers2.knockout.domain.model.BracketSide
import java.io.IOException

/**
 * The knockout repository: loads the knockout response and shapes it into the bracket's two sides,
 * its final and its bronze match.
 */
interface BracketBuilder {
    @Throws(IOException::class)
    fun loadKnockout(): KnockoutResponse

    fun buildBracketSides(response: KnockoutResponse): Pair<BracketSide, BracketSide>

    fun finalRound(response: KnockoutResponse): BracketRoundUi?

    fun bronzeRound(response: KnockoutResponse): BracketRoundUi?
}
