package com.example.footballlovers2.ui.fifa_world_cup_detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.models.fifa.FifaStatCategory
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppConfig
import unnamed.g31
import unnamed.mp4

class FifaWorldCupStatsViewModel(application: Application) : AndroidViewModel(application) {

    private val _playerState = mp4<FifaStatsUiState>(FifaStatsUiState.Loading)
    val playerState: LiveData<FifaStatsUiState> = _playerState

    private val _teamState = mp4<FifaStatsUiState>(FifaStatsUiState.Loading)
    val teamState: LiveData<FifaStatsUiState> = _teamState

    /**
     * Both tabs go back to Loading first, then both are filled from one shared load.
     */
    fun loadStats(json: String?) {
        viewModelScope.launch {
            _playerState.h(FifaStatsUiState.Loading)
            _teamState.h(FifaStatsUiState.Loading)
            val result = withContext(g31.a) {
                FifaStatsRepository.loadStats(json)
            }
            _playerState.h(toUiState(result.playerStats))
            _teamState.h(toUiState(result.teamStats))
        }
    }

    fun refreshFromRemoteConfig() {
        loadStats(AppConfig.json)
    }

    /**
     * An empty list becomes Empty, so the placeholder replaces an empty recycler.
     */
    private fun toUiState(categories: List<FifaStatCategory>): FifaStatsUiState =
        if (categories.isEmpty()) FifaStatsUiState.Empty else FifaStatsUiState.Success(categories)
}
