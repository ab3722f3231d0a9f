/*
 * Fills the info tab from the fixture held on the fragment's view model once an observer reports
 * it loaded. The header texts and logos are written first, then the timeline list, and last the
 * fragment is asked to refresh the predictions.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.footballlovers2.data.mapper.ApiFootballMapper
import com.example.footballlovers2.ui.fixturedetails.InfoFragment

/**
 * InfoFragment's observers; [kind] picks one. 1 shows the fixture once it is loaded (true): its
 * league, kick-off, venue and teams, the events on the timeline and the predictions.
 */
class InfoObserverLambda(private val fragment: InfoFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Any value other than true, including null or false, leaves the tab as it is, and
            // kinds other than 1 only return Unit.
            1 -> if (value == true) showFixture()
        }
        return Unit
    }

    private fun showFixture() {
        // A fragment without a context, or a view model with no fixture yet, ends the call before
        // any view is written.
        val context = fragment.context ?: return
        val fixture = fragment.viewModel.fixtureInfo ?: return
        val binding = fragment.binding
        // The home side is the first participant whose location is "home" and the away side is the
        // first with any other location, so with no participants every team name is empty and both
        // logos load null.
        val home = fixture.participants?.firstOrNull { it.meta.location == "home" }
        val away = fixture.participants?.firstOrNull { it.meta.location != "home" }
        binding.tvLeagueName.text = fixture.league?.name.orEmpty()
        binding.tvMatchTimeAndDate.text = fixture.starting_at.orEmpty()
        binding.tvVenue.text = ApiFootballMapper.resolveStadiumName(fixture) ?: "-"
        binding.tvLocalTeamName.text = home?.name.orEmpty()
        binding.tvVistorTeamName.text = away?.name.orEmpty()
        binding.firstTitle.text = home?.name.orEmpty()
        binding.secondTitle.text = away?.name.orEmpty()
        binding.thirdTitle.text = home?.name.orEmpty()
        binding.fourthTitle.text = away?.name.orEmpty()
        Glide.with(context).load(home?.image_path).into(binding.ivLocalTeamLogo)
        Glide.with(context).load(away?.image_path).into(binding.ivVistorTeamLogo)

        val events = fixture.events.orEmpty()
        // A new adapter is built on each call, so a second loaded signal replaces the timeline
        // instead of adding to it.
        val adapter = TimelineAdapter(context, null)
        adapter.infoFragment = fragment
        adapter.items.addAll(events)
        binding.recyclerviewTimeline.layoutManager = LinearLayoutManager(context)
        binding.recyclerviewTimeline.adapter = adapter
        // A fixture whose events are null counts as having none and hides the timeline section.
        binding.cl2Info.visibility = if (events.isEmpty()) View.GONE else View.VISIBLE

        fragment.updatePredictions()
    }
}
