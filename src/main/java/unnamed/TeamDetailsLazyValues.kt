package unnamed

import com.example.footballlovers2.ui.teamdetails.TeamTableFragment

/** The team table tab's lazy values; kind 2 is its binding, the only one it asks for. */
class TeamDetailsLazyValues(private val fragment: TeamTableFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = FragmentTeamTableBinding.inflate(fragment.layoutInflater)
}
