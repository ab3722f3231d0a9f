package com.example.footballlovers2

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.example.footballlovers2.application.FootballApplication
import com.example.footballlovers2.models.HomeHeaderFx
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import unnamed.ApiClients
import unnamed.AppConfig
import unnamed.DefaultSingleton
import unnamed.ApplicationComponentImpl
import unnamed.HomeIssueViewModel
import unnamed.HomeViewModel
import unnamed.NetworkState
import unnamed.RemoteConfigClient
import unnamed.RetainedComponentImpl
import unnamed.SuccessState
import unnamed.TextValue
import unnamed.ViewModelDependencies

/**
 * The home job through the app's own code against the stand-in server: the home view models that
 * the app's DI makes load the selected day (today) and sort its fixtures into league sections with
 * their scores and status; a day without fixtures and a server that does not answer end in the
 * states the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty(ApiClients.BASE_URL_PROPERTY, server.baseUrl())
        // The API key is the remote setting api_token, answered from the shipped defaults.
        AppConfig.apiToken = RemoteConfigClient.getInstance().getString("api_token")
        // The app's database is one static instance that outlives each test's application: no follows.
        UserSteps.emptyAppDatabase()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ApiClients.BASE_URL_PROPERTY)
    }

    @Test
    fun theDaysFixturesBySection() {
        val component = (RuntimeEnvironment.getApplication() as FootballApplication).generatedComponent() as ApplicationComponentImpl
        val viewModels = ViewModelDependencies(component, RetainedComponentImpl(component), SavedStateHandle()).hiltViewModelMap
        val home = viewModels[HomeViewModel::class.java]!!.get() as HomeViewModel
        val followUp = viewModels[HomeIssueViewModel::class.java]!!.get() as HomeIssueViewModel

        // What HomeFragment.fetchMatchData asks for the selected day.
        assertEquals(LocalDate.now().toString(), home.selectedDate!!.dateForApi)
        home.loadFixtures(1)
        val day = loadDay(home, home.selectedDate!!.dateForApi) as SuccessState
        val fixtures = day.response.data!!
        assertTrue(fixtures.isNotEmpty())

        // What HomeFixturesEmitter then does with them: the follow-up view model sorts them.
        followUp.pendingIds.addAll(fixtures)
        followUp.populateData()
        awaitMain { followUp.followUps.value == true }

        val titles = followUp.buffer.map(HomeHeaderFx::title)
        // Known leagues first, in the app's order; a league outside that list after them.
        assertEquals(listOf("Premier League", "La Liga", "Bundesliga", "Serie A", "Ligue 1", "World Cup"), titles)
        val rows = followUp.buffer.flatMap { header -> followUp.statusByKey[header]!!.onEach { assertEquals(header.leagueId, it.leagueId) } }
        assertEquals(fixtures.size, rows.size)
        // A live fixture carries its minute, a finished one its score.
        val live = rows.filter { it.state?.is_live == true }
        assertTrue(live.isNotEmpty() && live.all { it.liveMinutes.endsWith("'") || it.liveMinutes == "HT" })
        val finished = rows.first { it.state?.state == "Finished" }
        assertTrue(finished.scores!!.all { it.description == "CURRENT" && it.score.goals >= 0 })

        // A day without fixtures, and a server that does not answer.
        assertTrue((loadDay(home, LocalDate.now().plusDays(30).toString()) as SuccessState).response.data!!.isEmpty())
        server.stop()
        assertTrue(loadDay(home, home.selectedDate!!.dateForApi) is TextValue)
    }

    /** Asks for a day's fixtures and waits for the request to end, in success or failure. */
    private fun loadDay(home: HomeViewModel, date: String): NetworkState {
        home.fixturesState.value = DefaultSingleton
        home.loadMatchesByDate(1, date)
        awaitMain { home.fixturesState.value.let { it is SuccessState || it is TextValue } }
        return home.fixturesState.value
    }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
