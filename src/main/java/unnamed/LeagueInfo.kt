package unnamed

/** The league LeagueDetailsFragment shows; the fragment keeps a slot for it and reads nothing from it. */
class LeagueInfo
