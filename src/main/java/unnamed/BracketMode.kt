package unnamed

/** The knockout page's two views: round by round, or the whole free-pan tree. */
enum class BracketMode { ROUND_SWIPE, FULL_TREE }
