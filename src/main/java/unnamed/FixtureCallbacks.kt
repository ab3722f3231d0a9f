package unnamed

import com.example.footballlovers2.models.notificationApiRequest.DeleteRequest
import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest

/**
 * What FixturesListAdapter asks of its screen: open a finished fixture's details or the live
 * screen, and send a follow-up (isFollowUp) or delete request for a fixture's alerts.
 */
interface FixtureCallbacks {
    fun navigateToDetails()
    fun navigateToLiveScreen()
    operator fun invoke(isFollowUp: Boolean, followUp: FollowUpRequest?, delete: DeleteRequest?)
}
