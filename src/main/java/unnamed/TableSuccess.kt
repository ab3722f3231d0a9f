/*
 * A success state carrying the loaded table, printed as Success(table=...).
 */
package unnamed

import com.example.footballlovers2.models.fifa.FifaWorldCupTable

data class TableSuccess(
    val table: FifaWorldCupTable
) : TableUiState() {
    override fun toString(): String = "Success(table=$table)"
}
