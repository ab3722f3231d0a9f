package unnamed

/** What a tap on a follow icon does: follow the team or league, or stop following it. */
enum class FollowAction {
    FOLLOW,
    UNFOLLOW,
}

typealias FollowingState = FollowAction
