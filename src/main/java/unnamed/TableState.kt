package unnamed

import com.example.footballlovers2.models.fifa.FifaWorldCupTable

/** The World Cup group tables' state: loading, shown, or nothing to show. */
sealed class TableState

object TableLoading : TableState()

data class TableSuccess(val table: FifaWorldCupTable) : TableState()

object TableEmpty : TableState()
