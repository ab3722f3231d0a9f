/*
 * The three display states of a stats tab: parsing still running, no categories parsed, or parsed
 * categories ready to show.
 */
package com.example.footballlovers2.ui.fifa_world_cup_detail

import com.example.footballlovers2.models.fifa.FifaStatCategory

sealed class FifaStatsUiState {
    data object Loading : FifaStatsUiState()
    data object Empty : FifaStatsUiState()
    data class Success(val categories: List<FifaStatCategory>) : FifaStatsUiState()
}
