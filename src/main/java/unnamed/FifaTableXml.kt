package unnamed

import android.graphics.Color
import com.example.footballlovers2.models.fifa.FifaTableGroup
import com.example.footballlovers2.models.fifa.FifaTableQualRule
import com.example.footballlovers2.models.fifa.FifaTableTeam
import com.example.footballlovers2.models.fifa.FifaWorldCupTeamMap
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the World Cup table XML (remote fifa_table, shipped as asset fifa_table_default.xml):
 *
 *     <table name="..">
 *       <subt name="Group A" id="A" qualNext="1,2" qualNextPossible="">
 *         <rule desc="Round of 16" color="#2E7D32" pos="1,2"/>
 *         <t id="6708" name="Netherlands" p="3" w="2" d="1" l="0" gf="5" ga="1" gd="4" pts="7"/>
 *       </subt>
 *     </table>
 */
object FifaTableXml {

    /** Reads one subt element, the parser standing on its start tag, up to its end tag. */
    fun parseSubtable(parser: XmlPullParser): FifaTableGroup {
        val name = parser.getAttributeValue(null, "name").orEmpty()
        val id = parser.getAttributeValue(null, "id")
        val qualNext = positions(parser.getAttributeValue(null, "qualNext"))
        val qualNextPossible = positions(parser.getAttributeValue(null, "qualNextPossible"))
        val rules = mutableListOf<FifaTableQualRule>()
        val teams = mutableListOf<FifaTableTeam>()
        var event = parser.next()
        while (!(event == XmlPullParser.END_TAG && parser.name == "subt") && event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "rule" -> rules.add(
                        FifaTableQualRule(
                            parser.getAttributeValue(null, "desc").orEmpty(),
                            parser.getAttributeValue(null, "color").orEmpty(),
                            positions(parser.getAttributeValue(null, "pos"))
                        )
                    )
                    "t" -> teams.add(team(parser))
                }
            }
            event = parser.next()
        }
        return FifaTableGroup(name, id, qualNext, qualNextPossible, rules, teams)
    }

    /**
     * The group's rows in table order (points, then the order the XML lists them in), each with its
     * position and the colour of the qualification rule that holds that position.
     */
    fun tableRows(group: FifaTableGroup): List<FifaTableTeam> =
        group.teams.sortedWith(SortComparator(7)).mapIndexed { index, team ->
            val position = index + 1
            val rule = group.rules.firstOrNull { position in it.positions }
            val color = rule?.let { runCatching { Color.parseColor(it.colorHex) }.getOrNull() }
            team.copy(position = position, qualIndicatorColor = color)
        }

    private fun team(parser: XmlPullParser): FifaTableTeam {
        fun int(name: String) = parser.getAttributeValue(null, name)?.trim()?.toIntOrNull() ?: 0
        val id = int("id")
        val name = parser.getAttributeValue(null, "name").orEmpty()
        val mapped = FifaWorldCupTeamMap.resolve(id, name)
        val goalsFor = int("gf")
        val goalsAgainst = int("ga")
        return FifaTableTeam(
            name = name,
            id = mapped?.sportmonksId ?: id,
            tableSourceId = id,
            logoUrl = mapped?.imagePath,
            played = int("p"),
            wins = int("w"),
            draws = int("d"),
            losses = int("l"),
            goalsFor = goalsFor,
            goalsAgainst = goalsAgainst,
            position = 0,
            points = int("pts"),
            goalDifference = int("gd"),
            qualIndicatorColor = null
        )
    }

    private fun positions(value: String?): Set<Int> =
        value.orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }.toSet()
}
