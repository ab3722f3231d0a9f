/*
 * Maps football team identifiers and names from outside data to fixed team records that carry a
 * display name and a badge image URL. The team list is indexed by its own id, and the other
 * lookups are built from that index: table ids go through an id translation map, and names go
 * through a normalized-name index that also holds alternate spellings. Properties of the object
 * are initialized in the order they appear, so the team list must come before anything that calls
 * the private team helper. Callers use resolve to turn a table row's id and label into a team,
 * with the name used only when the id is not known.
 */
package com.example.footballlovers2.models.fifa

import java.util.Locale

/**
 * Static table team IDs → display teams (logos from apifootball badges).
 */
object FifaWorldCupTeamMap {
    /** apifootball.com team id → team. */
    private val teamsBySportmonksId: Map<Int, FifaWorldCupSportmonksTeam> =
        listOf(
            FifaWorldCupSportmonksTeam(539, "Uruguay", "https://apiv3.apifootball.com/badges/539_uruguay.jpg"),
            FifaWorldCupSportmonksTeam(538, "Qatar", "https://apiv3.apifootball.com/badges/538_qatar.jpg"),
            FifaWorldCupSportmonksTeam(716, "Egypt", "https://apiv3.apifootball.com/badges/716_egypt.jpg"),
            FifaWorldCupSportmonksTeam(717, "Morocco", "https://apiv3.apifootball.com/badges/717_morocco.jpg"),
            FifaWorldCupSportmonksTeam(728, "Congo DR", "https://apiv3.apifootball.com/badges/728_congo-dr.jpg"),
            FifaWorldCupSportmonksTeam(725, "Ghana", "https://apiv3.apifootball.com/badges/725_ghana.jpg"),
            FifaWorldCupSportmonksTeam(719, "Tunisia", "https://apiv3.apifootball.com/badges/719_tunisia.jpg"),
            FifaWorldCupSportmonksTeam(726, "South Africa", "https://apiv3.apifootball.com/badges/726_south-africa.jpg"),
            FifaWorldCupSportmonksTeam(720, "Senegal", "https://apiv3.apifootball.com/badges/720_senegal.jpg"),
            FifaWorldCupSportmonksTeam(641, "Jordan", "https://apiv3.apifootball.com/badges/641_jordan.jpg"),
            FifaWorldCupSportmonksTeam(738, "Côte d'Ivoire", "https://apiv3.apifootball.com/badges/738_ivory-coast.jpg"),
            FifaWorldCupSportmonksTeam(647, "Saudi Arabia", "https://apiv3.apifootball.com/badges/647_saudi-arabia.jpg"),
            FifaWorldCupSportmonksTeam(17, "Sweden", "https://apiv3.apifootball.com/badges/17_sweden.jpg"),
            FifaWorldCupSportmonksTeam(651, "Korea Republic", "https://apiv3.apifootball.com/badges/651_korea-republic.jpg"),
            FifaWorldCupSportmonksTeam(523, "United States", "https://apiv3.apifootball.com/badges/523_united-states.jpg"),
            FifaWorldCupSportmonksTeam(512, "Canada", "https://apiv3.apifootball.com/badges/512_canada.jpg"),
            FifaWorldCupSportmonksTeam(541, "Ecuador", "https://apiv3.apifootball.com/badges/541_ecuador.jpg"),
            FifaWorldCupSportmonksTeam(511, "Mexico", "https://apiv3.apifootball.com/badges/511_mexico.jpg"),
            FifaWorldCupSportmonksTeam(692, "Norway", "https://apiv3.apifootball.com/badges/692_norway.jpg"),
            FifaWorldCupSportmonksTeam(14, "Croatia", "https://apiv3.apifootball.com/badges/14_croatia.jpg"),
            FifaWorldCupSportmonksTeam(540, "Japan", "https://apiv3.apifootball.com/badges/540_japan.jpg"),
            FifaWorldCupSportmonksTeam(642, "Iraq", "https://apiv3.apifootball.com/badges/642_iraq.jpg"),
            FifaWorldCupSportmonksTeam(527, "New Zealand", "https://apiv3.apifootball.com/badges/527_new-zealand.jpg"),
            FifaWorldCupSportmonksTeam(734, "Algeria", "https://apiv3.apifootball.com/badges/734_algeria.jpg"),
            FifaWorldCupSportmonksTeam(685, "Bosnia and Herzegovina", "https://apiv3.apifootball.com/badges/685_bosnia-herzegovina.jpg"),
            FifaWorldCupSportmonksTeam(9, "Austria", "https://apiv3.apifootball.com/badges/9_austria.jpg"),
            FifaWorldCupSportmonksTeam(536, "Argentina", "https://apiv3.apifootball.com/badges/536_argentina.jpg"),
            FifaWorldCupSportmonksTeam(16, "England", "https://apiv3.apifootball.com/badges/16_england.jpg"),
            FifaWorldCupSportmonksTeam(22, "France", "https://apiv3.apifootball.com/badges/22_france.jpg"),
            FifaWorldCupSportmonksTeam(644, "Iran", "https://apiv3.apifootball.com/badges/644_ir-iran.jpg"),
            FifaWorldCupSportmonksTeam(21, "Germany", "https://apiv3.apifootball.com/badges/21_germany.jpg"),
            FifaWorldCupSportmonksTeam(10, "Netherlands", "https://apiv3.apifootball.com/badges/10_netherlands.jpg"),
            FifaWorldCupSportmonksTeam(23, "Portugal", "https://apiv3.apifootball.com/badges/23_portugal.jpg"),
            FifaWorldCupSportmonksTeam(531, "Brazil", "https://apiv3.apifootball.com/badges/531_brazil.jpg"),
            FifaWorldCupSportmonksTeam(15, "Scotland", "https://apiv3.apifootball.com/badges/15_scotland.jpg"),
            FifaWorldCupSportmonksTeam(2, "Switzerland", "https://apiv3.apifootball.com/badges/2_switzerland.jpg"),
            FifaWorldCupSportmonksTeam(19, "Spain", "https://apiv3.apifootball.com/badges/19_spain.jpg"),
            FifaWorldCupSportmonksTeam(1, "Türkiye", "https://apiv3.apifootball.com/badges/1_turkiye.jpg"),
            FifaWorldCupSportmonksTeam(524, "Panama", "https://apiv3.apifootball.com/badges/524_panama.jpg"),
            FifaWorldCupSportmonksTeam(13, "Czech Republic", "https://apiv3.apifootball.com/badges/13_czechia.jpg"),
            FifaWorldCupSportmonksTeam(535, "Colombia", "https://apiv3.apifootball.com/badges/535_colombia.jpg"),
            FifaWorldCupSportmonksTeam(537, "Paraguay", "https://apiv3.apifootball.com/badges/537_paraguay.jpg"),
            FifaWorldCupSportmonksTeam(529, "Australia", "https://apiv3.apifootball.com/badges/529_australia.jpg"),
            FifaWorldCupSportmonksTeam(6, "Belgium", "https://apiv3.apifootball.com/badges/6_belgium.jpg"),
            FifaWorldCupSportmonksTeam(646, "Uzbekistan", "https://apiv3.apifootball.com/badges/646_uzbekistan.jpg"),
            FifaWorldCupSportmonksTeam(515, "Haiti", "https://apiv3.apifootball.com/badges/515_haiti.jpg"),
            FifaWorldCupSportmonksTeam(732, "Cape Verde Islands", "https://apiv3.apifootball.com/badges/732_cabo-verde.jpg"),
            FifaWorldCupSportmonksTeam(520, "Curacao", "https://apiv3.apifootball.com/badges/520_curacao.jpg")
        ).associateBy { it.sportmonksId }

    /** Table team id → [FifaWorldCupSportmonksTeam.sportmonksId] used in [teamsBySportmonksId]. */
    private val remoteIdToApiId: Map<Int, Int> = mapOf(
        8496 to 13,
        6710 to 511,
        6316 to 726,
        7804 to 651,
        10106 to 685,
        5810 to 512,
        5902 to 538,
        6717 to 2,
        8256 to 531,
        5934 to 515,
        6262 to 717,
        8498 to 15,
        6716 to 529,
        6724 to 537,
        6595 to 1,
        6713 to 523,
        287981 to 520,
        6707 to 541,
        8570 to 21,
        6709 to 738,
        6715 to 540,
        6708 to 10,
        8520 to 17,
        6719 to 719,
        8263 to 6,
        10255 to 716,
        6711 to 644,
        5820 to 527,
        5888 to 732,
        7795 to 647,
        6720 to 19,
        5796 to 539,
        6723 to 22,
        5819 to 642,
        8492 to 692,
        6395 to 720,
        6317 to 734,
        6706 to 536,
        8255 to 9,
        5816 to 641,
        8258 to 535,
        6321 to 728,
        8361 to 23,
        8700 to 646,
        10155 to 14,
        8491 to 16,
        6714 to 725,
        5922 to 524
    )

    /**
     * Built by sending each table id through remoteIdToApiId and then through the team index, so a
     * lookup costs one map access. An entry whose translated id has no team is dropped without
     * error by mapNotNull, and resolve then falls back to the name for that table id. For example,
     * table id 6710 translates to 511 and gives Mexico.
     */
    private val teamsByTableId: Map<Int, FifaWorldCupSportmonksTeam> =
        remoteIdToApiId
            .mapNotNull { (tableId, id) ->
                teamsBySportmonksId[id]?.let { tableId to it }
            }
            .toMap()

    /**
     * With map plus, an entry on the right replaces a left entry with the same key. Names such as
     * Czech Republic appear on both sides but point to the same team, so the result does not
     * change. Each alias goes through team(), which throws during object initialization if its id
     * is not in the team list. Renaming a team in the list therefore changes its left-side key but
     * leaves any aliases in the right-side map as they are.
     */
    private val teamsByNormalizedName: Map<String, FifaWorldCupSportmonksTeam> =
        (
            // Use team list name, not the API table label.
            teamsBySportmonksId.values.associateBy { normalizeName(it.name) } +
                mapOf(
                    normalizeName("Czechia") to team(13),
                    normalizeName("Czech Republic") to team(13),
                    normalizeName("South Korea") to team(651),
                    normalizeName("Korea Republic") to team(651),
                    normalizeName("USA") to team(523),
                    normalizeName("United States") to team(523),
                    normalizeName("Ivory Coast") to team(738),
                    normalizeName("Côte d'Ivoire") to team(738),
                    normalizeName("Turkiye") to team(1),
                    normalizeName("Türkiye") to team(1),
                    normalizeName("Cape Verde") to team(732),
                    normalizeName("Cape Verde Islands") to team(732),
                    normalizeName("DR Congo") to team(728),
                    normalizeName("Congo DR") to team(728),
                    normalizeName("Curacao") to team(520)
                )
            )

    /**
     * Builds the key used both when filling the name index and when resolve looks up a name, so
     * both sides follow the same rules. The text is lowercased with the device's default locale,
     * dots are removed, and outer spaces are trimmed, so "U.S.A" becomes "usa" and matches the USA
     * alias. Spaces inside a name are kept, so "DR Congo" and "DRCongo" give different keys.
     */
    private fun normalizeName(name: String): String =
        name.lowercase(Locale.getDefault())
            .replace("'", "'")
            .replace(".", "")
            .trim()

    /**
     * Gives the public, ordered team list. The order is set by this listing, not by the map, and
     * each entry must exist in the team list because team() throws on an unknown id.
     */
    val allTeams: List<FifaWorldCupSportmonksTeam> = listOf(
        team(539), // Uruguay
        team(538), // Qatar
        team(716), // Egypt
        team(717), // Morocco
        team(728), // DR Congo
        team(725), // Ghana
        team(719), // Tunisia
        team(726), // South Africa
        team(720), // Senegal
        team(641), // Jordan
        team(738), // Ivory Coast
        team(647), // Saudi Arabia
        team(17), // Sweden
        team(651), // Korea Republic
        team(523), // United States
        team(512), // Canada
        team(541), // Ecuador
        team(511), // Mexico
        team(692), // Norway
        team(14), // Croatia
        team(540), // Japan
        team(642), // Iraq
        team(527), // New Zealand
        team(734), // Algeria
        team(685), // Bosnia and Herzegovina
        team(9), // Austria
        team(536), // Argentina
        team(16), // England
        team(22), // France
        team(644), // Iran
        team(21), // Germany
        team(10), // Netherlands
        team(23), // Portugal
        team(531), // Brazil
        team(15), // Scotland
        team(2), // Switzerland
        team(19), // Spain
        team(1), // Türkiye
        team(524), // Panama
        team(13), // Czechia
        team(535), // Colombia
        team(537), // Paraguay
        team(529), // Australia
        team(6), // Belgium
        team(646), // Uzbekistan
        team(515), // Haiti
        team(732), // Cape Verde Islands
        team(520) // Curacao
    )

    /**
     * A set built from allTeams for quick membership checks. Because the team list is keyed by id,
     * no id can appear twice in the set.
     */
    val sportmonksTeamIds: Set<Int> = allTeams.map { it.sportmonksId }.toSet()

    /**
     * Has the same ids as the set, but keeps the order of allTeams for callers that need a stable
     * order.
     */
    val sportmonksTeamIdsOrdered: List<Int> = allTeams.map { it.sportmonksId }

    /**
     * Looks up a team by its apifootball team id.
     */
    fun bySportmonksId(id: Int): FifaWorldCupSportmonksTeam? = teamsBySportmonksId[id]

    /**
     * Tries the table id first and uses the name only when the id has no mapping. It returns null
     * when neither matches. For example, resolve(99999, " Czechia ") misses on the id, normalizes
     * the name to "czechia", and returns team 13.
     */
    fun resolve(tableTeamId: Int, tableTeamName: String): FifaWorldCupSportmonksTeam? {
        // The id match wins even when the table label names a different team, so a wrong entry in
        // remoteIdToApiId cannot be overridden by the name.
        teamsByTableId[tableTeamId]?.let { return it }
        // The lookup key must be normalized here, because the index keys were normalized when the
        // map was built.
        return teamsByNormalizedName[normalizeName(tableTeamName)]
    }

    /**
     * Uses getValue, so an id that is not in the team list throws NoSuchElementException instead
     * of returning null. Because the object's property initializers call this helper, a missing id
     * there stops the object from initializing. Outside callers should use bySportmonksId, which
     * returns null when the id is not found.
     */
    private fun team(apiTeamId: Int): FifaWorldCupSportmonksTeam =
        teamsBySportmonksId.getValue(apiTeamId)
}
