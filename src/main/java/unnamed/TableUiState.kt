package unnamed

/** The World Cup group tables' state: loading, shown (TableSuccess), or nothing to show. */
sealed class TableUiState

object TableLoading : TableUiState()

object TableEmpty : TableUiState()
