/*
 * Robolectric test of FifaWorldCupStatsViewModel. It first feeds the remote-config
 * fifa_playerstats string and waits for playerState to leave Loading, expecting Success with one
 * team category. It then feeds text that is not JSON on the same view model and expects Empty in
 * both states.
 */
package com.example.footballlovers2.worldcup

import android.os.Looper
import com.example.footballlovers2.ui.fifa_world_cup_detail.FifaStatsUiState
import com.example.footballlovers2.ui.fifa_world_cup_detail.FifaWorldCupStatsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RemoteConfigClient

/** The stats tabs' view model: both tabs filled from fifa_playerstats, or the placeholder for JSON it cannot read. */
@RunWith(RobolectricTestRunner::class)
class FifaStatsDataTest {

    /**
     * Polls instead of calling idle once. Each pass runs pending main-looper tasks and then sleeps
     * 10 ms, until playerState leaves Loading or 5000 ms pass. A load that never ends then fails
     * at the assert instead of hanging the run. Only playerState is watched; teamState is read
     * once playerState has settled.
     */
    private fun settle(viewModel: FifaWorldCupStatsViewModel) {
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.playerState.value is FifaStatsUiState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theViewModelFillsBothTabsOrShowsThePlaceholder() {
        val viewModel = FifaWorldCupStatsViewModel(RuntimeEnvironment.getApplication())
        viewModel.loadStats(RemoteConfigClient.getInstance().getString("fifa_playerstats"))
        settle(viewModel)
        assertTrue(viewModel.playerState.value is FifaStatsUiState.Success)
        // The cast throws if teamState is not Success, so this line checks both the state and the
        // count of team categories.
        assertEquals(1, (viewModel.teamState.value as FifaStatsUiState.Success).categories.size)

        viewModel.loadStats("not json")
        settle(viewModel)
        assertEquals(FifaStatsUiState.Empty, viewModel.playerState.value)
        assertEquals(FifaStatsUiState.Empty, viewModel.teamState.value)
    }
}
