/*
 * Names the two stats views, player and team, that callers choose between.
 */
package com.example.footballlovers2.models.fifa

enum class FifaStatsTab {
    PLAYER,
    TEAM
}
