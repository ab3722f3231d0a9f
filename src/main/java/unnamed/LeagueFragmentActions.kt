package unnamed

import com.example.footballlovers2.models.SeeAllEnums

/** Actions of the leagues page picked by kind: 2 opens the top leagues. */
class LeagueFragmentActions(private val fragment: LeagueFollowingFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> fragment.openSeeAll(SeeAllEnums.TOP_LEAGUES)
        }
    }
}
