package unnamed

/** A followed or followable team or league: the Favorite row of the app's database. */
typealias LeagueRequestState = AlarmItem
