package unnamed

/** The states of the World Cup highlights page's load. */
sealed class HighlightsUiState

data object SuccessStateMarker : HighlightsUiState()

data object LoadingMarker : HighlightsUiState()

data object IdleMarker : HighlightsUiState()

data object EmptyMarker : HighlightsUiState()

data object ErrorMarker : HighlightsUiState()
