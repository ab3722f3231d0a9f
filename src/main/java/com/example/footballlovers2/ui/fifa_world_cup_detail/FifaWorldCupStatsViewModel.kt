/*
 * The view model parses one stats JSON into both player and team categories and exposes each as
 * its own LiveData. The fragment gets its own instance through viewModels(), so both states are
 * filled even though it observes only its own tab.
 */
package com.example.footballlovers2.ui.fifa_world_cup_detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.models.fifa.FifaStatCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppConfig

class FifaWorldCupStatsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Both states start as Loading, so a new observer shows the shimmer until the first parse
     * ends.
     */
    private val _playerState = MutableLiveData<FifaStatsUiState>(FifaStatsUiState.Loading)
    val playerState: LiveData<FifaStatsUiState> = _playerState

    private val _teamState = MutableLiveData<FifaStatsUiState>(FifaStatsUiState.Loading)
    val teamState: LiveData<FifaStatsUiState> = _teamState

    fun loadStats(json: String?) {
        viewModelScope.launch {
            // These updates run on the main thread of viewModelScope, before parsing leaves it.
            _playerState.value = FifaStatsUiState.Loading
            _teamState.value = FifaStatsUiState.Loading
            // Parsing runs off the main thread. The results are posted back on the main thread.
            val result = withContext(Dispatchers.Default) {
                FifaStatsRepository.loadStats(json)
            }
            _playerState.value = toUiState(result.playerStats)
            _teamState.value = toUiState(result.teamStats)
        }
    }

    fun refreshFromRemoteConfig() {
        // This uses the cached value as it is, without the fragment's fallback when the value is
        // blank.
        loadStats(AppConfig.json)
    }

    private fun toUiState(categories: List<FifaStatCategory>): FifaStatsUiState =
        if (categories.isEmpty()) FifaStatsUiState.Empty else FifaStatsUiState.Success(categories)
}
