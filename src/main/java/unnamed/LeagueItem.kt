package unnamed

/** A league row of the league lists (sorted by name with SortComparator types 8 to 11). */
class LeagueItem(
    @JvmField val id: Int,
    @JvmField val name: String?,
    @JvmField val logo: String?,
    @JvmField val countryName: String?,
    @JvmField val countryId: Long?,
    @JvmField val seasonId: Int,
    @JvmField val category: Int
)
