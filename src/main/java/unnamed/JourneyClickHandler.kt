package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** A team click on the overview's bracket: opens that team's knockout journey from the knockout JSON. */
class JourneyClickHandler(private val fragment: Fragment, private val json: String) : (Long, String) -> Unit {
    override fun invoke(teamId: Long, teamName: String) {
        val dialog = WorldCupTeamJourneyDialog()
        dialog.arguments = bundleOf("team_id" to teamId, "team_name" to teamName, "knockout_json" to json)
        dialog.show(fragment.childFragmentManager, "team_journey")
    }
}
