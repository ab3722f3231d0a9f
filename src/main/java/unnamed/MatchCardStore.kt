package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the latest World Cup match card that a fixtures collector built. */
class MatchCardStore {
    val card = MutableStateFlow<MatchCard>(EmptyMatchState)

    fun save(card: MatchCard) {
        this.card.value = card
    }
}
