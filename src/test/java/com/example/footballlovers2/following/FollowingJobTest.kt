package com.example.footballlovers2.following

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.example.footballlovers2.models.notificationApiRequest.DeleteRequest
import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest
import com.google.firebase.messaging.FirebaseMessaging
import com.soccer.football.livescores.news.R
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.example.footballlovers2.StandInServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ApiClients
import unnamed.DispatcherHolder
import unnamed.FixturesRepository
import unnamed.FollowUpdateCoroutine
import unnamed.FollowingViewModel
import unnamed.ViewFinder

/**
 * Job 10 through the following view model and the team-follow block, the steps the teams page
 * takes on a follow icon: a followed team is kept in the app's database and listed (also by a new
 * view model, as after a restart), its follow request reaches the stand-in server with the device
 * token; unfollowing removes it from both.
 */
@RunWith(RobolectricTestRunner::class)
class FollowingJobTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun followingListsAFollowedTeamAndUnfollowRemovesIt() {
        val app = RuntimeEnvironment.getApplication()
        val vm = appFollowingViewModel()
        runBlocking(Dispatchers.IO) { vm.followDao.removeItem(80) }
        vm.loadFollowing()
        awaitTrue("the lists") { vm.emptyState.value == true }
        val arsenal = vm.fixturesByDate["All Teams"]!!.first { it.name == "Arsenal" }
        assertFalse(vm.followedTeams.any { it.id == 80 })

        // Follow, as the teams page does it.
        val icon = ImageView(app)
        vm.fixturesByDate["Following"]!!.add(arsenal)
        val follow = DispatcherHolder.main.launch { FollowUpdateCoroutine(Fragment(), arsenal, app, vm.followDao, icon)(this) }
        awaitTrue("the team stored") { follow.isCompleted }
        val user = UUID.randomUUID().toString()
        app.getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE).edit().putString("userUUID_", user).apply()
        vm.sendFollowUp(FollowUpRequest(emptyList(), listOf(arsenal.id), emptyList(), ViewFinder.notificationToken, "ONE_SIGNAL_DELETED", user))

        assertEquals(R.drawable.following_2, shadowOf(icon.drawable).createdFromResId)
        awaitTrue("the follow request") { subscription(server.baseUrl(), user)?.ids("team_id") == listOf(80) }
        val token = FirebaseMessaging.getInstance().token.result
        assertEquals(token, subscription(server.baseUrl(), user)!!.get("fcm_key").asString)

        // A new view model reads the same followed team from the database.
        val restarted = FollowingViewModel(FixturesRepository(ApiClients.backendApi()), app)
        restarted.loadFollowing()
        awaitTrue("the lists after a restart") { restarted.emptyState.value == true }
        assertTrue(restarted.followedTeams.any { it.id == 80 && it.name == "Arsenal" })

        // Unfollow, as the teams page does it.
        vm.fixturesByDate["Following"]!!.remove(arsenal)
        val unfollow = CoroutineScope(Dispatchers.IO).launch { FollowUpdateCoroutine(vm.followDao, arsenal, app, icon, 1)(this) }
        awaitTrue("the team removed") { unfollow.isCompleted }
        vm.sendDelete(DeleteRequest(emptyList(), listOf(arsenal.id), emptyList()))

        awaitTrue("the unfollow request") { subscription(server.baseUrl(), user)?.ids("team_id") == emptyList<Int>() }
        runBlocking(Dispatchers.IO) { vm.loadFollowedTeams() }
        assertFalse(vm.followedTeams.any { it.id == 80 })
        assertEquals(R.drawable.following_1, shadowOf(icon.drawable).createdFromResId)
    }
}
