/*
 * Loads the World Cup table into AppViewModel.tableState. It sets TableLoading, reads the table on
 * the Default dispatcher, then posts TableSuccess or TableEmpty. The XML comes from the
 * constructor when it is non-blank, and otherwise from repository.fetchTableXml on the IO
 * dispatcher. Parsing walks the pull parser's events, taking the table name from a table tag and
 * one group per subt tag through FifaTableXml.
 */
package unnamed

import com.example.footballlovers2.models.fifa.FifaTableGroup
import com.example.footballlovers2.models.fifa.FifaWorldCupTable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

import java.io.StringReader

class WorldCupTableLoader(private val repository: AppViewModel, private val xml: String?) {
    suspend fun load() {
        repository.tableState.value = TableLoading
        val table = withContext(Dispatchers.Default) { readTable() }
        // A null table covers blank input, no subt tags and any parse exception, so all three show
        // TableEmpty.
        repository.tableState.value =
            if (table != null && table.groups.isNotEmpty()) TableSuccess(table) else TableEmpty
    }

    private suspend fun readTable(): FifaWorldCupTable? {
        // Without a usable XML string the table is fetched first
        val source = xml?.takeUnless { it.isBlank() }
            ?: withContext(Dispatchers.IO) { repository.fetchTableXml() }
        return parseTable(source)
    }

    private fun parseTable(source: String?): FifaWorldCupTable? {
        if (source.isNullOrBlank()) return null
        return try {
            val parser = XmlPullParserFactory.newInstance().apply { isNamespaceAware = false }.newPullParser()
            parser.setInput(StringReader(source.trim()))

            var tableName = ""
            val subtables = mutableListOf<FifaTableGroup>()
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "table" -> tableName = parser.getAttributeValue(null, "name").orEmpty()
                        "subt" -> subtables.add(FifaTableXml.parseSubtable(parser))
                    }
                }
                eventType = parser.next()
            }
            // A missing or blank name falls back to "World Cup". Each group's teams are replaced
            // with rows rebuilt by FifaTableXml.tableRows.
            if (subtables.isEmpty()) null else
                FifaWorldCupTable(
                    tableName.ifBlank { "World Cup" },
                    ArrayList(subtables.map { it.copy(teams = FifaTableXml.tableRows(it)) })
                )
        } catch (e: Exception) {
            null
        }
    }
}
