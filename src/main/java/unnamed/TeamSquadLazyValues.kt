package unnamed

import com.example.footballlovers2.ui.teamdetails.TeamSquadFragment

/** The squad tab's lazy values: 0 its binding, any other its list's adapter. */
class TeamSquadLazyValues(private val fragment: TeamSquadFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> FragmentSquadBinding.inflate(fragment.layoutInflater)
        else -> SquadListAdapter(fragment)
    }
}
