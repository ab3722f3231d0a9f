/*
 * Shows a match's timeline events in a RecyclerView. Each row is inflated from item_timeline, its
 * child views are found once and wrapped in a MatchViewHolder, and binding fills them from the
 * TimeLineFx at that position. Callers fill items before binding, since every bound entry is cast
 * to TimeLineFx. Binding picks the headline text and icon from the event's type name and sets the
 * row's alpha by whether the event's participant equals teamId. It also shows a half-time header
 * on the first event past minute 45.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.models.fixturesResponseNew.TimeLineFx
import com.example.footballlovers2.ui.fixturedetails.InfoFragment
import com.soccer.football.livescores.news.R
import java.util.Locale

/**
 * A null teamId never matches a participant, so every event then stays fully visible.
 */
class TimelineAdapter(val context: Context, val teamId: Int?) :
    RecyclerView.Adapter<TimelineViewHolder>() {
    /**
     * Typed as Any, but binding casts each entry at a bound position to TimeLineFx, so any other
     * type throws ClassCastException there; the half-time search uses a safe cast instead.
     */
    @JvmField val items = ArrayList<Any>()

    /**
     * Every lookup first stores its id in missingId, so if a lookup fails the exception names the
     * first absent view; all nine lookups must succeed before a holder is built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_timeline, parent, false)

        // Id of the first required child that could not be found
        var missingId = R.id.cl_itemTimeline
        val roundsContainer = view.findViewById<ConstraintLayout>(R.id.cl_itemTimeline)
        if (roundsContainer != null) {
            missingId = R.id.cl_itemTimeline2
            val matchCard = view.findViewById<ConstraintLayout>(R.id.cl_itemTimeline2)
            if (matchCard != null) {
                // The inflated root itself must be a ConstraintLayout, and it is passed twice into
                // MatchViewHolder.
                val root = view as ConstraintLayout
                missingId = R.id.holder_et
                val score = view.findViewById<TextView>(R.id.holder_et)
                if (score != null) {
                    missingId = R.id.imageView11
                    // Checked only for presence; no reference to this view is kept.
                    if (view.findViewById<ImageView>(R.id.imageView11) != null) {
                        missingId = R.id.ivTimelineItem
                        val logo = view.findViewById<ImageView>(R.id.ivTimelineItem)
                        if (logo != null) {
                            missingId = R.id.textView13
                            val detailsView = view.findViewById<TextView>(R.id.textView13)
                            if (detailsView != null) {
                                missingId = R.id.tvEventText1
                                val time = view.findViewById<TextView>(R.id.tvEventText1)
                                if (time != null) {
                                    missingId = R.id.tvEventText2
                                    val status = view.findViewById<TextView>(R.id.tvEventText2)
                                    if (status != null) {
                                        missingId = R.id.tvTimeAtTimeline
                                        val title = view.findViewById<TextView>(R.id.tvTimeAtTimeline)
                                        if (title != null) {
                                            return TimelineViewHolder(
                                                MatchViewHolder(
                                                    root, matchCard, roundsContainer, root, title,
                                                    logo, score, status, time, detailsView
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    @JvmField var infoFragment: InfoFragment? = null
    /**
     * Steps run in a fixed order, and later ones overwrite earlier text. Type-based text comes
     * first, then the substitution override, then alpha by team, then the icon and headline by
     * eventType, and last the half-time header.
     */
    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        val item = holder.getMatchViewHolder()
        val clRounds = item.roundsContainer
        val tvTime = item.title
        val clScore = item.scoreContainer as ConstraintLayout
        val clMatch = item.matchCard as ConstraintLayout
        val ivLogo = item.logo
        val tvStatus = item.status
        val halftime = item.time
        val detailsView = item.detailsView as TextView
        // Reset on every bind because a recycled view may still show the header from an earlier
        // row; only the final check shows it again.
        clRounds.visibility = View.GONE

        val background = holder.itemView

        val safeClick = DebouncedClickListener(700L) { v ->

        }
        background.setOnClickListener(safeClick)


        val currentItem = items[position] as TimeLineFx
        val type = currentItem.type?.name

        // Events with no type, or whose type name contains "var" in any case, take the result as
        // headline. Other events take the type name in capitalized form, so "GOAL" becomes "Goal".
        if (currentItem.type == null || type == null || type.contains("var", ignoreCase = true)) {
            halftime.text = "${currentItem.result}"
            tvStatus.text = currentItem.player_name
            // Without extra time only the minute shows and the plus label is hidden; at minute 90
            // with extra_minute 3 the row shows "90" and "+3".
            if (currentItem.extra_minute == null) {
                detailsView.text = (currentItem.minute).toString()

                tvTime.visibility = View.GONE
            } else {
                detailsView.text = "${currentItem.minute}"
                tvTime.text = "+${currentItem.extra_minute!!.toInt()}"
                tvTime.visibility = View.VISIBLE
            }
        }else{
            tvStatus.text = currentItem.player_name
            currentItem.type?.name?.let {
                halftime.text =
                    it.substring(0, 1)
                        .uppercase(Locale.ROOT) +
                            it.substring(1).lowercase(Locale.ROOT)
            }
            if (currentItem.extra_minute == null) {
                detailsView.text = (currentItem.minute).toString()

                tvTime.visibility = View.GONE
            } else {
                detailsView.text = "${currentItem.minute}"
                tvTime.text = "+${currentItem.extra_minute!!.toInt()}"
                tvTime.visibility = View.VISIBLE
            }

        }

        Log.i("GOAL_TAG", "onBindViewHolder: $teamId : ${currentItem.participant_id}")


        // Normalized for matching: trimmed and lowercased, and empty when there is no type, so "
        // Yellow Card " becomes "yellow card".
        val safeType = currentItem.type?.name?.trim()?.lowercase(Locale.ROOT) ?: ""
        // Matches the raw name exactly and case-sensitively, unlike the normalized matching below.
        if (currentItem.type?.name == "substitution") {
            halftime.text = currentItem.related_player_name
            tvStatus.text = currentItem.player_name
        }
        // Names with both yellow and red map to yellowredcard, red-card forms to redcard, and
        // yellow-card forms to yellowcard. Anything else loses its spaces, so "missed penalty"
        // becomes "missedpenalty". Testing yellow-and-red first keeps "yellow red card" out of the
        // redcard case.
        val eventType = when {
            safeType.contains("yellow") && safeType.contains("red") -> "yellowredcard"
            safeType.contains("redcard") || safeType == "red card" || safeType.contains("red card") -> "redcard"
            safeType.contains("yellowcard") || safeType == "yellow card" || safeType.contains("yellow card") -> "yellowcard"
            else -> safeType.replace(" ", "")
        }
        // Both ids are compared as strings. Matching events get alpha 0 on the match card and on
        // every event view, and other events get alpha 1. Both branches set every alpha, so a
        // recycled row does not keep the previous row's values.
        if (teamId?.toString() == currentItem.participant_id.toString()) {
            val left = ResourceUtils()
            // Each ResourceUtils is cloned from a layout, given alpha values by view id, and
            // applied back to that same layout.
            left.clone(clScore)
            left.setAlpha(0.0f, clMatch.id)
            left.applyTo(clScore)

            val logo = ResourceUtils()
            logo.clone(clMatch)
            logo.setAlpha(0.0f, detailsView.id)
            logo.setAlpha(0.0f, ivLogo.id)
            logo.setAlpha(0.0f, tvStatus.id)
            logo.setAlpha(0.0f, halftime.id)
            logo.setAlpha(0.0f, tvTime.id)
            logo.applyTo(clMatch)
        } else {

            val left = ResourceUtils()
            left.clone(clScore)
            left.setAlpha(1F, clMatch.id)
            left.applyTo(clScore)

            val logo = ResourceUtils()
            logo.clone(clMatch)
            logo.setAlpha(1F, detailsView.id)
            logo.setAlpha(1F, detailsView.id)
            logo.setAlpha(1F, ivLogo.id)
            logo.setAlpha(1F, tvStatus.id)
            logo.setAlpha(1F, halftime.id)
            logo.setAlpha(1F, tvTime.id)
            logo.applyTo(clMatch)


        }
        // Sets the icon and, for cards and goals, replaces the headline. Keys not listed leave the
        // icon unchanged and keep the headline set above.
        when (eventType) {
            "var" -> {
                ivLogo.setImageResource(R.drawable.ic_goal_overturned)

            }

            "missedpenalty" ->{
                ivLogo.setImageResource(R.drawable.ic_goal_overturned)
            }

            "missed penalty" ->{
                ivLogo.setImageResource(R.drawable.ic_goal_overturned)
            }

            "yellowredcard" -> {
                ivLogo.setImageResource(R.drawable.redcard)
                halftime.text = if (eventType == "yellowredcard") {
                    context.getString(R.string.second_yellowcard)
                } else {
                    context.getString(R.string.red_cards)
                }
            }

            "yellowcard" -> {
                ivLogo.setImageResource(R.drawable.yellowcard)
                halftime.text = context.getString(R.string.yellow_cards)
            }

            "redcard" -> {
                ivLogo.setImageResource(R.drawable.redcard)
                halftime.text = if (eventType == "yellowredcard") {
                    context.getString(R.string.second_yellowcard)
                } else {
                    context.getString(R.string.red_cards)
                }
            }


            "goal" -> {
                ivLogo.setImageResource(R.drawable.football_icon)

                // Handle assist/goal text display
                val hasAssist = !currentItem.related_player_name.isNullOrBlank()
                if (hasAssist) {
                    halftime.text = context.getString(R.string.assist_template, currentItem.related_player_name)
                } else {
                    halftime.text = context.getString(R.string.goal)
                }
            }

            "substitution" -> {
                ivLogo.setImageResource(R.drawable.sub)
            }
        }
        // The half-time marker sits on the first event after the 45th minute; a null minute counts
        // as 0, so it never triggers the marker.
        if (position == items.indexOfFirst { ((it as? TimeLineFx)?.minute ?: 0) > 45 }) {
            // With minutes 30, 44, 46 and 50, only the row at index 2 shows the header;
            // indexOfFirst rescans the whole list on every bind.
            clRounds.visibility = View.VISIBLE
            item.score.text = context.getString(R.string.half_time_short)
        }
    }


    override fun getItemCount(): Int {
        // Counts every entry in items, including entries that are not TimeLineFx.
        return items.size
    }


}

/**
 * Uses the MatchViewHolder's root as the item view, so the whole inflated layout is recycled
 * together while binding reaches the child views through getMatchViewHolder.
 */
class TimelineViewHolder(private val matchViewHolder: MatchViewHolder) :
    RecyclerView.ViewHolder(matchViewHolder.root) {

    fun getMatchViewHolder(): MatchViewHolder {
        return matchViewHolder
    }
}

