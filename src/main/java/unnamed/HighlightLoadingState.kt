package unnamed

/** The states of the highlights screens' loads, shared by the feed, a league's list and search. */
sealed class HighlightLoadingState

/** Nothing requested yet. */
data object HighlightIdleState : HighlightLoadingState()

/** The first page is loading: the screen shows its full loading view. */
data object HighlightPageFirst : HighlightLoadingState()

/** A later page is loading below what is already shown. */
data object HighlightPageNext : HighlightLoadingState()

/**
 * A page arrived (possibly with no items); the lists read the view model's items. Each arrival is its
 * own instance, so a page that comes before its loading state was collected is still shown.
 */
class HighlightSuccessState : HighlightLoadingState()

/** The first page failed (a server error or no connection). */
data class HighlightErrorState(val message: String?) : HighlightLoadingState()
