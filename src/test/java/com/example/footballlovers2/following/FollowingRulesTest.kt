package com.example.footballlovers2.following

import com.example.footballlovers2.models.notificationApiRequest.DeleteRequest
import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import com.example.footballlovers2.StandInServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AlarmItem
import unnamed.SaveLeagueBlock
import unnamed.ViewFinder

/** Follow state kept in the app's database, and the subscription requests that a follow sends. */
@RunWith(RobolectricTestRunner::class)
class FollowingRulesTest {
    /**
     * Each test gets its own server, and subscription() reads from its baseUrl.
     */
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun followedRowsAreSplitIntoTeamsAndLeagues() {
        val vm = appFollowingViewModel()
        // Removing rows 84 and 302 first means that rows left by an earlier test cannot change the
        // counts below.
        runBlocking(Dispatchers.IO) {
            vm.followDao.removeItem(84)
            vm.followDao.removeItem(302)
            vm.followDao.saveRecord(AlarmItem(null, 84, 1, "Liverpool", null, null, null, null, null, null, null, null, null, true, false, null))
        }
        // emptyState stays false until loadFollowing has read the lists, so the wait below is on
        // it turning true.
        assertFalse(vm.emptyState.value!!)
        vm.loadFollowing()
        awaitTrue("the lists") { vm.emptyState.value == true }
        // Row 84 was saved with 1 in its third argument and is listed only among the teams.
        assertTrue(vm.followedTeams.any { it.id == 84 })
        assertFalse(vm.followedLeagues.any { it.id == 84 })
        assertTrue(vm.existingList.any { it.id == 84 })
        // What can be followed comes from the onboarding database.
        assertEquals(32, vm.fixturesByDate["All Teams"]!!.size)
        assertEquals(5, vm.scores["Top Leagues"]!!.size)
        // Both checks are identity checks: the "Following" groups are the same list objects as
        // followedTeams and followedLeagues, not copies.
        assertSame(vm.followedTeams, vm.fixturesByDate["Following"])
        assertSame(vm.followedLeagues, vm.scores["Following"])

        // A league followed from See all leagues is stored as the onboarding league, tagged 2.
        val app = RuntimeEnvironment.getApplication()
        runBlocking(Dispatchers.IO) {
            SaveLeagueBlock(app, 302, vm.followDao)(this)
            vm.loadFollowedLeagues()
        }
        val laLiga = vm.followedLeagues.single { it.id == 302 }
        assertEquals("La Liga", laLiga.name)
        assertEquals(2, laLiga.classifier)
        assertEquals(302, laLiga.leagueId)

        // With the dao as the first argument, the block leaves no league 302 after the reload.
        // Removing 84 clears the team row this test added.
        runBlocking(Dispatchers.IO) {
            SaveLeagueBlock(vm.followDao, 302, app)(this)
            vm.loadFollowedLeagues()
            vm.followDao.removeItem(84)
        }
        assertFalse(vm.followedLeagues.any { it.id == 302 })
    }

    @Test
    fun aFollowRequestCarriesItsIdsTheDeviceTokenAndTheUser() {
        val vm = appFollowingViewModel()
        // The token is filled in asynchronously, so the test waits before using it.
        awaitTrue("the device token") { ViewFinder.notificationToken != null }
        assertEquals(FirebaseMessaging.getInstance().token.result, ViewFinder.notificationToken)

        // A league follow, as See all leagues and the leagues page build it.
        vm.sendFollowUp(FollowUpRequest(listOf(152), emptyList(), emptyList(), ViewFinder.notificationToken, "ONE_SIGNAL_DELETED", "user-rules"))
        awaitTrue("the subscription") { subscription(server.baseUrl(), "user-rules") != null }
        val sub = subscription(server.baseUrl(), "user-rules")!!
        assertEquals(listOf(152), sub.ids("league_id"))
        assertEquals(emptyList<Int>(), sub.ids("team_id"))
        assertEquals(ViewFinder.notificationToken, sub.get("fcm_key").asString)

        // Unfollowing sends only the id.
        vm.sendDelete(DeleteRequest(listOf(152), emptyList(), emptyList()))
        // After the delete, the user's subscription still exists but its league_id list is empty.
        awaitTrue("the unsubscription") { subscription(server.baseUrl(), "user-rules")!!.ids("league_id").isEmpty() }
    }
}
