/*
 * Shows one team's path through a knockout bracket in a full-screen dialog. The team id, name and
 * bracket JSON come from the fragment arguments. The bracket is parsed and each tie that involves
 * the team becomes a RoundCard, in round and then tie order. One card view is then inflated per
 * entry into rounds_container. A missing or unparsable bracket, or a team with no ties, shows the
 * empty text instead. Every dismissal goes through dismissSafely, and the cards are cleared when
 * the view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.example.footballlovers2.knockout.data.dto.KnockoutResponse
import com.google.gson.Gson
import com.soccer.football.livescores.news.R

class WorldCupTeamJourneyDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the standard dialog frame so the custom style and layout control
        // the look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.WorldCupTeamJourneyDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is not attached to the container here. Its root must be a ConstraintLayout,
        // or the cast in the return throws a ClassCastException.
        val view = inflater.inflate(R.layout.dialog_world_cup_team_journey, container, false)
        // Fail fast when the layout lacks a view this dialog relies on.
        for (id in intArrayOf(
            R.id.champion_pill,
            R.id.dialog_back,
            R.id.dialog_title,
            R.id.journey_empty,
            R.id.journey_scroll,
            R.id.journey_toolbar,
            R.id.rounds_container,
            R.id.team_flag,
            R.id.team_name,
        )) {
            // The exception names the missing resource, so a mismatch between layout and code
            // shows up when the view is created, not later in onViewCreated.
            if (view.findViewById<View>(id) == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
        return view as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply window insets to the root view.
        ViewInsets.setOnApplyWindowInsetsListener(requireView() as ConstraintLayout, WindowInsetsHandler(5, requireView(), this))
        // Asks for insets to be dispatched again, so the listener just set runs for the current
        // insets without waiting for a change.
        ViewInsets.requestApplyInsets(requireView() as ConstraintLayout)

        requireView().findViewById<ImageButton>(R.id.dialog_back)
            .setOnClickListener(ClickDispatcher(this, 7))

        // requireArguments throws if the dialog has no arguments. A missing team_id reads as 0,
        // and missing strings become empty.
        val teamId      = requireArguments().getLong("team_id")
        val teamName    = requireArguments().getString("team_name") ?: ""
        val bracketJson = requireArguments().getString("knockout_json") ?: ""

        requireView().findViewById<TextView>(R.id.dialog_title).text = teamName
        requireView().findViewById<TextView>(R.id.team_name).text    = teamName
        ImageLoader.loadFlag(requireView().findViewById(R.id.team_flag), teamId)

        // A blank JSON string skips parsing. A parse or mapping failure is logged and treated like
        // a missing bracket, and both cases lead to the empty state below.
        val bracket: Bracket? = if (bracketJson.isNotBlank()) {
            try { KnockoutMapper.toBracket(Gson().fromJson(bracketJson, KnockoutResponse::class.java)) }
            catch (e: Exception) { Log.e("wc_team_journey_dialog", "parseBracketData failed", e); null }
        } else null

        if (bracket == null) {
            requireView().findViewById<LinearLayout>(R.id.rounds_container).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.journey_empty).visibility = View.VISIBLE
            return
        }

        // Show the champion pill when this team won the tournament.
        val summary = BracketUtils.findChampion(bracket)
        // When no champion is found, summary is null and the comparison is false, so the pill
        // keeps its layout visibility.
        if (summary?.teamId == teamId) {
            requireView().findViewById<TextView>(R.id.champion_pill).visibility = View.VISIBLE
        }

        val cards = ArrayList<RoundCard>()
        for (round in bracket.rounds) {
            for (tie in round.ties) {
                // The team may be on either side of a tie. Ties without it are skipped.
                if (tie.homeId != teamId && tie.awayId != teamId) continue
                val isHome   = tie.homeId == teamId
                val oppName  = if (isHome) tie.awayName else tie.homeName
                val oppId    = if (isHome) tie.awayId else tie.homeId
                // A tie counts as played once a winner is set. The score text also needs both
                // scores, otherwise it stays empty.
                val played   = tie.winnerId != null
                val selfA    = if (isHome) tie.homeScore else tie.awayScore
                val otherA   = if (isHome) tie.awayScore else tie.homeScore
                // Scores are written with the team's own side first. Example: the team is away and
                // the score is 2 home, 0 away, giving "0 - 2". Level scores with a winner set,
                // such as 1 and 1, give "1 - 1 (P)".
                val score    = if (played && selfA != null && otherA != null) {
                    val pens = if (selfA == otherA) " (P)" else ""
                    "$selfA - $otherA$pens"
                } else ""
                // Maps bracket round codes to display labels. Unknown codes are shown as they are.
                val roundLabel = when (round.name) {
                    "bronze" -> "Third place"
                    "1/16" -> "Round of 32"
                    "1/8"  -> "Round of 16"
                    "1/4"  -> "Quarter-final"
                    "1/2"  -> "Semi-final"
                    "final" -> "Final"
                    else   -> round.name
                }
                // The last flag is true only when the tie is played and this team is its winner.
                cards += RoundCard(roundLabel, oppName, oppId, score, played, played && tie.winnerId == teamId)
            }
        }

        // A bracket is present, but the team appears in none of its ties.
        if (cards.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.rounds_container).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.journey_empty).visibility = View.VISIBLE
            return
        }

        requireView().findViewById<TextView>(R.id.journey_empty).visibility = View.GONE
        val inflater = LayoutInflater.from(requireContext())
        for (rc in cards) {
            // Inflating with the container gives the card layout parameters without attaching it,
            // so the card is filled first and added at the end of the block. The card's root must
            // be a LinearLayout for that cast.
            inflater.inflate(R.layout.item_overview_round_card, requireView().findViewById(R.id.rounds_container), false).apply {
                // Fail fast when the card layout lacks a view it relies on.
                for (id in intArrayOf(
                    R.id.center_main,
                    R.id.center_sub,
                    R.id.opp_flag,
                    R.id.opp_name,
                    R.id.round_label,
                    R.id.self_flag,
                    R.id.self_name,
                )) {
                    if (findViewById<View>(id) == null) {
                        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
                    }
                }
                findViewById<TextView>(R.id.round_label).text = rc.label
                findViewById<TextView>(R.id.self_name).text   = teamName
                findViewById<TextView>(R.id.opp_name).text    = rc.opponentName
                // An unplayed tie shows the "vs" text and an upcoming subtitle. A played tie shows
                // its score, which may be empty, with a full-time subtitle.
                findViewById<TextView>(R.id.center_main).text =
                    if (rc.played) rc.score else getString(R.string.wc_vs_upper)
                findViewById<TextView>(R.id.center_sub).text  =
                    if (rc.played) getString(R.string.wc_overview_full_time) else getString(R.string.wc_overview_upcoming)
                ImageLoader.loadFlag(findViewById(R.id.self_flag), teamId)
                ImageLoader.loadFlag(findViewById(R.id.opp_flag), rc.opponentId)
                requireView().findViewById<LinearLayout>(R.id.rounds_container).addView(this as LinearLayout)
            }
        }
    }

    /** The back button closes the dialog. */
    fun handleClick() {
        dismissSafely()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then. The window is stretched to
        // fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Routes every dismiss call, including those from other code, through the guarded path.
     */
    override fun dismiss() {
        dismissSafely()
    }

    /**
     * Does nothing when the fragment is not added. After state is saved, a normal dismiss would
     * throw, so dismissAllowingStateLoss is used instead. Calling super.dismiss goes straight to
     * DialogFragment, which avoids recursing into the override. If dismissal fails, the error is
     * logged, a state-loss dismissal is tried, and a second failure is ignored.
     */
    fun dismissSafely() {
        if (!isAdded) return
        try {
            if (parentFragmentManager.isStateSaved) dismissAllowingStateLoss()
            else super.dismiss()
        } catch (e: Exception) {
            Log.w("wc_team_journey_dialog", "dismissSafely failed", e)
            try { dismissAllowingStateLoss() } catch (ignored: Exception) {}
        }
    }

    override fun onDestroyView() {
        // The view is still available here because this runs before super. The cards added in
        // onViewCreated are removed before the view is released.
        requireView().findViewById<LinearLayout>(R.id.rounds_container).removeAllViews()
        super.onDestroyView()
    }
}
