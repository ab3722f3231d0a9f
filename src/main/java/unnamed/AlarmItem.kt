package unnamed

/**
 * A row of the Favorite table: a followed league or team; key is given by the database.
 */
data class AlarmItem(
    val key: Int?,
    val id: Int,
    val classifier: Int,
    val name: String?,
    val shortCode: String?,
    val twitter: String?,
    val logo: String?,
    val type: String?,
    val seasonId: Int?,
    val seasonName: String?,
    val countryId: Int?,
    val countryName: String?,
    val countryLogo: String?,
    var isNotification: Boolean?,
    var isAlarm: Boolean?,
    val leagueId: Int?
)
