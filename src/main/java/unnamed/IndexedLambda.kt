/*
 * Dispatches on tag, and only tag 17 does work: it draws the line-up tab from the fragment's
 * loaded fixture. The fixture's formations, participants and lineups are split into home and away
 * sides, and both squads are requested from LineUpViewModel. The pitch is drawn by LineupDrawTask
 * in a coroutine on DispatcherHolder's dispatcher, and the bench and substitution lists are filled
 * into the fragment's adapters. When the fixture is not loaded, is missing, has no formations or
 * has no placed starters, the placeholder shows instead.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.footballlovers2.models.fixturesResponseNew.MatchSubstitution
import com.example.footballlovers2.models.fixturesResponseNew.SubstitutePlayers
import com.example.footballlovers2.ui.fixturedetails.LineUpFragment

/**
 * Observers of the match tabs; [tag] picks one (TaggedLambda holds the same under these numbers).
 * 17 draws the line-up tab once the fixture is loaded (true): both teams' starters on the pitch by
 * formation, their substitutes and the substitutions made; without formations or starters the tab
 * shows its placeholder.
 */
class IndexedLambda(private val target: Any, private val tag: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (tag) {
            // Any other tag does nothing and returns Unit.
            17 -> showLineups(target as LineUpFragment, value == true)
        }
        return Unit
    }

    private fun showLineups(fragment: LineUpFragment, loaded: Boolean) {
        val binding = fragment.binding
        val fixture = fragment.viewModel.fixtureInfo
        val formations = fixture?.formations
        if (!loaded || fixture == null || formations.isNullOrEmpty()) {
            showNoLineup(fragment)
            return
        }
        // Each side takes its formation by location; a side without one keeps the other entry's.
        var homeFormation = formations.getOrNull(1)?.formation
        var awayFormation = formations.getOrNull(0)?.formation
        // With entries [home 4-3-3, away 4-4-2], the defaults start swapped and the loop then sets
        // each side to its own. Every entry not marked home overwrites the away value, so the last
        // such entry wins.
        for (formation in formations) {
            if (formation.location == "home") homeFormation = formation.formation else awayFormation = formation.formation
        }
        // Home is the first participant whose location is "home", and away is the first whose
        // location is anything else. A starter whose team id differs from home's id goes to away.
        val home = fixture.participants?.firstOrNull { it.meta.location == "home" }
        val away = fixture.participants?.firstOrNull { it.meta.location != "home" }
        val homePlayers = ArrayList<LineupPlayer>()
        val awayPlayers = ArrayList<LineupPlayer>()
        fixture.lineups?.forEach { lineup ->
            val playerId = lineup.player_id ?: return@forEach
            if (lineup.formation_position == null) return@forEach
            val player = LineupPlayer(lineup.player_name, lineup.jersey_number ?: 0, playerId, lineup.api_player_key)
            if (lineup.team_id == home?.id) homePlayers.add(player) else awayPlayers.add(player)
        }
        if (homePlayers.isEmpty() && awayPlayers.isEmpty()) {
            showNoLineup(fragment)
            return
        }
        // The squads of both teams are loaded for the tab's player list.
        val lineUpViewModel = fragment.lineUpViewModelLazy.value as LineUpViewModel
        home?.let { lineUpViewModel.loadTeam(it.id.toString()) }
        away?.let { lineUpViewModel.loadTeam(it.id.toString()) }

        // A detached fragment stops here, after the squads have already been requested.
        val activity = fragment.activity ?: return
        Coroutines.launchTask(
            ScopeFactory.create(DispatcherHolder.dispatcher),
            null,
            LineupDrawTask(
                TeamLineup(home?.name, homeFormation, homePlayers),
                TeamLineup(away?.name, awayFormation, awayPlayers),
                fragment,
                activity,
                null,
                10
            ),
            3
        )

        // The bench and the substitutions are split by isHome into the home and away adapters.
        // Each section hides only when its whole list is empty.
        val bench = fixture.bench_substitutes.orEmpty()
        showBench(fragment.lineupBindingLazy.value as ProviderWrapper, bench.filter { it.isHome })
        showBench(fragment.otherBindingLazy.value as ProviderWrapper, bench.filter { !it.isHome })
        binding.rvLocalTeam.layoutManager = LinearLayoutManager(activity)
        binding.rvLocalTeam.adapter = fragment.lineupBindingLazy.value as ProviderWrapper
        binding.rvVisitorTeam.layoutManager = LinearLayoutManager(activity)
        binding.rvVisitorTeam.adapter = fragment.otherBindingLazy.value as ProviderWrapper
        binding.subsParent.visibility = if (bench.isEmpty()) View.GONE else View.VISIBLE

        val substitutions = fixture.match_substitutions.orEmpty()
        showSubstitutions(fragment.homeSlotsHolder, substitutions.filter { it.isHome })
        showSubstitutions(fragment.awaySlotsHolder, substitutions.filter { !it.isHome })
        val section = binding.matchSubstitutionsSection
        section.rvHomeSubstitutions.layoutManager = LinearLayoutManager(activity)
        section.rvHomeSubstitutions.adapter = fragment.homeSlotsHolder
        section.rvAwaySubstitutions.layoutManager = LinearLayoutManager(activity)
        section.rvAwaySubstitutions.adapter = fragment.awaySlotsHolder
        section.root.visibility = if (substitutions.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Besides swapping the content for the placeholder, the ad layouts are hidden.
     */
    private fun showNoLineup(fragment: LineUpFragment) {
        fragment.binding.lineupContent.visibility = View.GONE
        fragment.binding.lineupPlaceholder.visibility = View.VISIBLE
        fragment.hideAdLayouts()
    }

    /**
     * Replaces the adapter's players outright and redraws every row.
     */
    private fun showBench(adapter: ProviderWrapper, players: List<SubstitutePlayers>) {
        adapter.players.clear()
        adapter.players.addAll(players)
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces the substitution rows the same way and redraws them all.
     */
    private fun showSubstitutions(adapter: LineupAdapter, substitutions: List<MatchSubstitution>) {
        adapter.items.clear()
        adapter.items.addAll(substitutions)
        adapter.notifyDataSetChanged()
    }
}
