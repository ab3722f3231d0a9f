package unnamed

import android.view.View
import com.example.footballlovers2.ui.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The states of home's card. */
enum class ControllerMode {
    /** The World Cup card as the layout draws it. */
    INITIAL
}

/**
 * Home's card above the list (the World Cup card): its views open the World Cup (onCardAction).
 * [onValueAction] opens a fixture by its id. The card is refreshed (update) when the view is
 * made, resumed, or the day's fixtures are asked for again, and while the view lives it follows
 * today's fixtures (ControllerCoroutine).
 */
class HomeCardsController {
    lateinit var fragment: HomeFragment
    lateinit var binding: FragmentHomeBinding
    lateinit var viewModel: HomeViewModel
    lateinit var onCardAction: () -> Any?
    lateinit var onValueAction: (Any?) -> Any?

    /** The card's views that open it. */
    lateinit var cards: Lazy<Any?>
    var mode: ControllerMode = ControllerMode.INITIAL

    /** The jobs that follow the card's data; cancelled with the view. */
    var pollJob: Job? = null
    var refreshJob: Job? = null

    @Suppress("UNCHECKED_CAST")
    fun update() {
        // The card shows whatever its mode; its views take taps once the view is made.
        binding.promoBanner.visibility = View.VISIBLE
        for (card in cards.value as List<View>) card.isEnabled = true
    }
}

/**
 * The card's actions, chosen by [kind]: 0 gives the card's views; 1 (the card's arrow), 2 (the
 * card) and 3 (its title, subtitle and badge) open it.
 */
class ControllerAction(private val controller: HomeCardsController, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> controller.binding.let {
            listOf(it.followCardAction, it.leagueCardAction, it.typeFlag, it.typeFollowUpMatch, it.typeFollowUpLeague)
        }
        else -> controller.onCardAction()
    }
}

/**
 * The card's coroutine bodies, chosen by [kind]: 1 follows today's fixtures and refreshes the card
 * on each new state, for as long as the view lives.
 */
class ControllerCoroutine(
    private val controller: HomeCardsController,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        controller.pollJob = scope.coroutineContext[Job]
        controller.viewModel.matchesState.collect { controller.update() }
    }
}
