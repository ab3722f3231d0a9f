/*
 * Shows the World Cup overview tab: a loader first, then either the empty state or content built
 * from knockout JSON read through ShowLoadingBlock. loadOverview parses that JSON with Gson into a
 * KnockoutResponse, maps it to groups, fills four stat rows, posts the bracket build and renders
 * the top-stats list from AppConfig.topStatsJson. cachedData holds the last knockout JSON that was
 * bound and lastRenderedData the last top-stats JSON shown, so later calls from onViewCreated and
 * setMenuVisibility re-render only what changed. The remote config fetch starts once per fragment
 * instance.
 */
package unnamed

import android.os.Bundle
import com.google.android.gms.tasks.OnCompleteListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.example.footballlovers2.activities.FifaWorldCupDetailActivity
import com.example.footballlovers2.knockout.data.dto.KnockoutResponse
import com.google.gson.Gson
import com.soccer.football.livescores.news.R
import org.json.JSONObject

public class FifaWorldCupOverviewFragment : Fragment() {
    /**
     * Created on first access and kept for the life of this fragment instance, so a recreated view
     * gets the same root.
     */
    private val bindingLazy = lazy(DispatchingFunction0(this, 16))
    /**
     * Knockout JSON of the last successful bind; null until one succeeds.
     */
    private var cachedData: String? = null
    /**
     * Top-stats JSON last passed to renderTopStats.
     */
    private var lastRenderedData: String? = null
    /**
     * Kept on the instance, so a recreated view does not fetch remote config again.
     */
    private var loadRequested = false

    val binding: OverviewBinding
        get() = bindingLazy.value as OverviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Default state: show loader, hide everything else
        binding.content.visibility = View.GONE
        binding.emptyState.visibility = View.GONE
        binding.loader.visibility = View.VISIBLE

        // Config updates are observed with the view lifecycle owner, so observation stops when the
        // view is destroyed.
        AppConfig.configUpdates.observe(viewLifecycleOwner, ObserverAdapter(TaggedLambda(this, 9), 4))

        // loadOverview runs before the fetch starts, so data already stored is shown without
        // waiting for the fetch.
        loadOverview()

        if (loadRequested) return
        loadRequested = true

        @Suppress("UNCHECKED_CAST")
        RemoteConfigClient.getInstance().fetch().addOnCompleteListener(MultiCallback(this, 1) as OnCompleteListener<Void>)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The refresh needs cachedData, so nothing renders until loadOverview has bound the
        // overview once.
        if (menuVisible) {
            (activity as? FifaWorldCupDetailActivity)?.logEvent("world_cup_detail_overview")

            // If tab was already populated but AppConfig has new data, refresh stats only
            val newContent = AppConfig.topStatsJson
            if (newContent != lastRenderedData && cachedData != null) {
                lastRenderedData = newContent
                renderTopStats()
            }
        }
    }

    fun renderTopStats() {
        // Cleared first so that repeated renders do not stack items.
        binding.topStatsContainer.removeAllViews()

        val json = AppConfig.topStatsJson
        // Blank JSON, a missing TopLists array or any parse exception all give an empty list; an
        // exception also discards the entries already parsed.
        val stats: List<TopStat> = if (json.isBlank()) {
            emptyList()
        } else {
            try {
                val lists = JSONObject(json).optJSONArray("TopLists")
                if (lists == null) {
                    emptyList()
                } else {
                    val parsed = ArrayList<TopStat>()
                    for (i in 0 until lists.length()) {
                        val entry = lists.getJSONObject(i)
                        val statName = entry.optString("StatName")
                        // Team rankings are left out
                        if (statName.contains("_team", ignoreCase = true)) continue
                        val statList = entry.optJSONArray("StatList")
                        if (statList == null || statList.length() == 0) continue
                        // Only the first StatList entry is shown, as the leader.
                        val leader = statList.getJSONObject(0)
                        val format = entry.optString("StatFormat", "number")
                        val decimals = entry.optInt("StatDecimals", 0)
                        val value = leader.optDouble("StatValue", 0.0)
                        // The brand name is replaced case-insensitively in the title, participant
                        // and team names.
                        val title = entry.optString("Title").replace("FotMob", "LiveScore", ignoreCase = true)
                        val participantName =
                            leader.optString("ParticipantName").replace("FotMob", "LiveScore", ignoreCase = true)
                        val participantId = leader.optLong("ParticiantId")
                        val teamId = leader.optLong("TeamId")
                        val teamName = leader.optString("TeamName").replace("FotMob", "LiveScore", ignoreCase = true)
                        // For example, a percent value of 12.345 with StatDecimals 1 gets
                        // formatDecimals output plus "%". The default format rounds half-to-even
                        // to a whole number, as the stats tab does, so 7.9 becomes "8".
                        val formatted = when (format) {
                            "percent" -> NumberFormatUtils.formatDecimals(value, decimals) + "%"
                            "fraction" -> NumberFormatUtils.formatDecimals(value, decimals)
                            else -> Math.rint(value).toLong().toString()
                        }
                        parsed.add(TopStat(statName, title, participantName, teamName, participantId, teamId, formatted))
                    }
                    parsed
                }
            } catch (e: Exception) {
                emptyList()
            }
        }

        // Hide stats section if no data available
        if (stats.isEmpty()) {
            // With no stats, the whole section is hidden and the container stays empty.
            binding.topStatsSection.visibility = View.GONE
            return
        }
        binding.topStatsSection.visibility = View.VISIBLE

        val inflater = LayoutInflater.from(requireContext())
        stats.forEach { stat ->
            val item = inflater.inflate(
                R.layout.item_overview_stat,
                binding.topStatsContainer,
                false
            )

            val imgMessi = ViewFinder.findChildViewById(R.id.player_img, item) as ImageView?
            val tvSub = ViewFinder.findChildViewById(R.id.stat_sub, item) as TextView?
            val tvTitle = ViewFinder.findChildViewById(R.id.stat_title, item) as TextView?
            val tvValue = ViewFinder.findChildViewById(R.id.stat_value, item) as TextView?

            if (imgMessi == null) {
                // forEach is inline, so each return here leaves renderTopStats entirely and skips
                // the remaining stats, if raise does not throw.
                ExceptionHelper.raise("Missing required view with ID: ${item.resources.getResourceName(R.id.player_img)}")
                return
            }
            if (tvSub == null) {
                ExceptionHelper.raise("Missing required view with ID: ${item.resources.getResourceName(R.id.stat_sub)}")
                return
            }
            if (tvTitle == null) {
                ExceptionHelper.raise("Missing required view with ID: ${item.resources.getResourceName(R.id.stat_title)}")
                return
            }
            if (tvValue == null) {
                ExceptionHelper.raise("Missing required view with ID: ${item.resources.getResourceName(R.id.stat_value)}")
                return
            }

            // The item root must be a LinearLayout, or this cast throws ClassCastException.
            val llRoot = item as LinearLayout

            tvTitle.text = stat.title
            tvSub.text = stat.participantName
            tvValue.text = stat.value

            val id = stat.participantId
            val url = "https://images.fotmob.com/image_resources/playerimages/$id.png"

            // The player image is keyed by participant id; a failed load shows ic_tbd_team.
            Glide.with(imgMessi)
                .load(url)
                .transform(ImageTransformation())
                .error(R.drawable.ic_tbd_team)
                .into(imgMessi)

            // The item is inflated with attachToRoot false, so it is added here, once, after its
            // views are filled.
            binding.topStatsContainer.addView(llRoot)
        }
    }

    fun loadOverview() {
        // This first read only decides the blank and unchanged cases; the groups below come from a
        // second read.
        val json = ShowLoadingBlock.readKnockoutJson(requireContext())
        if (json.isBlank()) {
            showEmptyState()
            return
        }

        // Skip full rebind if overview data hasn't changed
        if (json == cachedData) {
            // Unchanged knockout JSON skips rebinding but still reveals the content and hides the
            // loader.
            showContent()
            // Data is the same, but top stats may have updated from fresh AppConfig
            val newContent = AppConfig.topStatsJson
            if (newContent != lastRenderedData && cachedData != null) {
                lastRenderedData = newContent
                renderTopStats()
            }
            return
        }

        // Read or parse failures yield null and end in the empty state; cachedData stays as it
        // was, so the next call tries again.
        val groups = try {
            val context = requireContext()
            ShowLoadingBlock.readKnockoutJson(context)
        } catch (e: Exception) {
            Log.e("fifa_wc_overview", "bindOverview failed", e)
            null
        }?.let { raw ->
            if (raw.isBlank()) null else {
                try {
                    val response = Gson().fromJson(raw, KnockoutResponse::class.java)
                    KnockoutMapper.map(response)
                } catch (e: Exception) {
                    null
                }
            }
        }
        // A mapped result with no items is treated like a failure.
        if (groups == null || groups.items.isEmpty()) {
            showEmptyState()
            return
        }
        // Set only after the groups parse, so the unchanged check above applies only to data that
        // bound successfully.
        cachedData = json

        showContent()

        // SET PER-STAT COUNTS EXPLICITLY
        bindStatRow(binding.teamsStat.container, "48", R.string.wc_overview_stat_teams)
        bindStatRow(binding.matchesStat.container, "104", R.string.wc_overview_stat_matches)
        bindStatRow(binding.groupsStat.container, "12", R.string.wc_overview_stat_groups)
        bindStatRow(binding.citiesStat.container, "16", R.string.wc_overview_stat_cities)

        val matches = ViewTransitionUtils.buildMatches(groups)
        // Posting runs the bracket task on the view's message queue, after this method returns.
        binding.bracketView.post(PostedTask(this, groups, matches, 13))

        // The team click handler gets the raw knockout JSON.
        binding.bracketView.setOnTeamClick(JourneyClickHandler(this, json))

        // Recorded before rendering so that later visibility changes skip a redundant render.
        lastRenderedData = AppConfig.topStatsJson
        renderTopStats()
    }

    /**
     * After each of these two methods, exactly one of loader, empty state and content is visible.
     */
    fun showContent() {
        binding.loader.visibility = View.GONE
        binding.emptyState.visibility = View.GONE
        binding.content.visibility = View.VISIBLE
    }

    fun showEmptyState() {
        binding.content.visibility = View.GONE
        binding.loader.visibility = View.GONE
        binding.emptyState.visibility = View.VISIBLE
    }

    public companion object {
        /**
         * The row must hold TextViews with ids value and label; label is a string resource id that
         * setText resolves.
         */
        fun bindStatRow(row: View, value: String, @StringRes label: Int) {
            row.findViewById<TextView>(R.id.value).text = value
            row.findViewById<TextView>(R.id.label).setText(label)
        }
    }
}
