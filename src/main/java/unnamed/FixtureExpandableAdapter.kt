/*
 * Binds grouped fixtures to an ExpandableListView. Each entry of groups is a key into
 * childrenByGroup, and that key's list supplies the HomeChildFx rows under the header.
 * getChildView maps the fixture's state id to a status label and fills in team names, logos and
 * current scores. It then styles the row as live, not started, or other. A background coroutine
 * reads the local data store and may later replace the status text with a stored live minute.
 * getGroupView titles each header and, when showDates is set, prefixes ISO dates with a relative
 * day or a weekday name.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.models.HomeChildFx
import com.example.footballlovers2.models.HomeHeaderFx
import com.soccer.football.livescores.news.R

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Group positions follow the order of groups, and each child lookup indexes childrenByGroup with
 * the same key object; showDates only affects header titles.
 */
class FixtureExpandableAdapter(
    @JvmField val context: FragmentActivity,
    @JvmField val groups: List<Any>,
    @JvmField val childrenByGroup: Map<out Any, List<HomeChildFx>>,
    private val showDates: Boolean
) : BaseExpandableListAdapter() {

    /**
     * Set only when a row is inflated, so they hold the last inflated row's binding; reused rows
     * are reached through the holder stored in their tag.
     */
    lateinit var childBinding: FixtureListChildBinding
    lateinit var headerBinding: FixtureHeaderBinding
    /** Told of a tapped fixture; a LeagueClickListener is also told of a tapped league header. */
    @JvmField var listener: FixtureClickListener? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Queried only inside the IO coroutine in getChildView, for alarm rows and stored live matches
     * by fixture id.
     */
    val fixtureDao: AppDataStore = DatabaseApp.version19Holder.migration56(context).getDao()

    override fun getChild(groupPosition: Int, childPosition: Int): HomeChildFx {
        // The list asks only for positions below getChildrenCount, which is 0 for a key missing
        // from childrenByGroup, so the non-null assertion is not reached for such a group.
        return childrenByGroup[groups[groupPosition]]!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The id is the position inside the group, not the fixture id.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val holder: ChildViewHolder
        val rowView: View

        // A new row caches its views in a holder kept as the row's tag, and a recycled row reads
        // them back instead of searching again.
        if (convertView == null) {
            childBinding = FixtureListChildBinding.inflate(inflater)
            rowView = childBinding.getRoot()
            holder = ChildViewHolder()
            holder.statusText = childBinding.fxMatchStatus
            holder.homeLogo = childBinding.fxTeamOneLogo
            holder.awayLogo = childBinding.fxTeamTwoLogo
            holder.homeName = childBinding.fxTeamOneName
            holder.awayName = childBinding.fxTeamTwoName
            holder.homeScore = childBinding.fxTeamOneScore
            holder.awayScore = childBinding.fxTeamTwoScore
            holder.alarmText = childBinding.alarmText
            holder.alarmIcon = childBinding.alarmLive
            holder.clickArea = childBinding.listItemTeam
            holder.statusCard = childBinding.myViewOne
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = convertView.tag as ChildViewHolder
        }

        val fixture = getChild(groupPosition, childPosition)
        // A fixture without state is treated as id 1, which shows as NS and blanks both scores.
        val statusId = fixture.state?.id ?: 1
        // The value "1" for a live fixture is passed to both MatchStatusHelper calls below.
        val initialMinute = if (fixture.state?.is_live == true) "1" else null

        // Ids without a fixed label fall back to the state's own text, or to empty; for example,
        // id 3 shows whatever fixture.state.state holds.
        val statusText = when (statusId) {
            1 -> "NS"
            2 -> "1ST HALF"
            4 -> "BREAK"
            5 -> "FT"
            6 -> "INPLAY ET"
            8 -> "FT AFTER PENALTIES"
            9 -> "PENALTY SHOOTOUT"
            10 -> "POSTPONED"
            11 -> "SUSPENDED"
            12 -> "CANCELLED"
            13 -> "TBA"
            14 -> "WALKOVER"
            16 -> "DELAYED"
            21 -> "EXTRA TIME BREAK"
            22 -> "2ND HALF"
            25 -> "PEN BREAK"
            else -> fixture.state?.state ?: ""
        }

        holder.homeLogo?.let { image ->
            Glide.with(context).load(fixture.localteam?.image_path).into(image)
        }
        holder.awayLogo?.let { image ->
            Glide.with(context).load(fixture.visitorteam?.image_path).into(image)
        }

        holder.homeName?.text = fixture.localteam?.name
        holder.awayName?.text = fixture.visitorteam?.name

        // Only the first score entry marked CURRENT whose participant_id matches the team's id
        // counts; if none matches, the result is null.
        val homeScore = fixture.scores?.firstOrNull { score ->
            score?.description == "CURRENT" && score.participant_id == fixture.localteam_id
        }?.score?.goals
        val awayScore = fixture.scores?.firstOrNull { score ->
            score?.description == "CURRENT" && score.participant_id == fixture.visitorteam_id
        }?.score?.goals

        // A goal value of -1 and a not-started status both blank the text, so goals 0 at status 1
        // show "" rather than "0".
        if (homeScore != null && homeScore != -1 && statusId != 1) {
            holder.homeScore?.text = homeScore.toString()
        } else {
            holder.homeScore?.text = ""
        }
        if (awayScore != null && awayScore != -1 && statusId != 1) {
            holder.awayScore?.text = awayScore.toString()
        } else {
            holder.awayScore?.text = ""
        }

        // Looks up the stored alarm / live data for this fixture off the main thread
        holder.statusText?.tag = fixture.id
        // The fixture id tagged on the status view just above lets the main-thread step skip a row
        // that was recycled for another fixture in the meantime.
        CoroutineScope(Dispatchers.IO).launch {
            var minute: String? = null
            val subscription = fixtureDao.fetchAlarmByMatchId(fixture.id.toInt())
            if (subscription != null) {
                // With an alarm row present, the stored live minute is read only when that alarm is
                // unset (isAlarm not true); a set alarm leaves the status text as set below.
                if (subscription.isAlarm != true && fixtureDao.numberOfLiveMatchesById(fixture.id.toInt()) > 0) {
                    minute = fixtureDao.fetchLiveMatchById(fixture.id.toInt()).minute.toString()
                }
            } else if (fixture.state?.is_live == true) {
                // Without an alarm row, only a fixture flagged live queries the live table.
                val liveMatchCount = fixtureDao.numberOfLiveMatchesById(fixture.id.toInt())
                if (liveMatchCount > 0) {
                    minute = fixtureDao.fetchLiveMatchById(fixture.id.toInt()).minute.toString()
                }
            }
            if (minute != null) {
                // This is dispatched to the main thread, so on a bind from the UI it runs after
                // this method returns and overrides the status text set by the branches below.
                withContext(Dispatchers.Main) {
                    if (holder.statusText?.tag == fixture.id) {
                        holder.statusText?.text = minute
                    }
                }
            }
        }

        // Entered when MatchStatusHelper reports live or the label contains HALF or BREAK; for
        // example, ids 2, 4, 21, 22 and 25 all land here.
        if (MatchStatusHelper.isMatchLive(statusId, initialMinute, null) ||
            statusText.contains("HALF", ignoreCase = true) ||
            statusText.contains("BREAK", ignoreCase = true)
        ) {
            holder.statusText?.text = MatchStatusHelper.formatMinute(statusId, fixture.state?.state, initialMinute)
            holder.statusText?.setTextColor(context.getColor(R.color.icons_inverse))
            holder.statusCard?.setCardBackgroundColor(ReceiverRegistry.getColor(context, R.color.primary))
            holder.alarmIcon?.setImageDrawable(ReceiverRegistry.getDrawable(context, R.drawable.alarm_1))
            holder.alarmText?.text = context.getString(R.string.alarm_label)
            holder.homeScore?.visibility = View.VISIBLE
            holder.awayScore?.visibility = View.VISIBLE
        } else if (statusText.contains("NS", ignoreCase = true) || statusText.contains("TBA", ignoreCase = true)) {
            // Labels containing NS or TBA show the kick-off time and hide both scores.
            holder.statusCard?.setCardBackgroundColor(ReceiverRegistry.getColor(context, R.color.home_status))
            try {
                // A timestamp becomes a local time such as "7:30 PM". On any failure, the text
                // after the first space of startTime is shown, or the whole of startTime if it has
                // no space.
                val matchCalendar = TimeZoneUtils.calendarFromTimestamp(fixture.timeStamp.toString())
                val format = SimpleDateFormat("h:mm a", Locale.getDefault())
                holder.statusText?.text = format.format(matchCalendar.time)
            } catch (_: Exception) {
                holder.statusText?.text = fixture.startTime.substringAfter(" ", fixture.startTime)
            }
            holder.statusText?.setTextColor(ReceiverRegistry.getColor(context, R.color.icons))
            holder.homeScore?.visibility = View.GONE
            holder.awayScore?.visibility = View.GONE
        } else {
            holder.statusCard?.setCardBackgroundColor(ReceiverRegistry.getColor(context, R.color.home_status))
            // Id 10 shortens to POST-P, and a blank label retries the raw state text, which may
            // still be empty.
            holder.statusText?.text = when {
                statusText.contains("POSTPONED", ignoreCase = true) -> "POST-P"
                statusId == 5 -> "FT"
                statusText.isBlank() -> fixture.state?.state ?: ""
                else -> statusText
            }
            holder.statusText?.setTextColor(ReceiverRegistry.getColor(context, R.color.icons))
            // Score visibility here depends only on whether goals exist, so a cancelled match with
            // stored goals still shows them.
            holder.homeScore?.visibility = if (homeScore == null || homeScore == -1) View.GONE else View.VISIBLE
            holder.awayScore?.visibility = if (awayScore == null || awayScore == -1) View.GONE else View.VISIBLE
        }

        // The listener is replaced on every bind, so a tap always reports the fixture now shown,
        // and taps closer than 700 ms are debounced.
        holder.clickArea?.setOnClickListener(
            DebouncedClickListener(700L) { listener?.onFixtureClick(fixture.id.toInt()) }
        )
        // The alarm icon's handler receives this bind's status id, label, positions and holder, so
        // it acts on the fixture currently in the row.
        holder.alarmIcon?.setOnClickListener(
            DebouncedClickListener(
                700L,
                ChildClickListener(
                    statusId,
                    statusText,
                    this,
                    groupPosition,
                    childPosition,
                    holder
                )
            )
        )

        return rowView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A group key with no list counts as zero children instead of failing.
        return childrenByGroup[groups[groupPosition]]?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val holder: GroupViewHolder
        val rowView: View

        if (convertView == null) {
            // Header rows use the same holder-in-tag reuse as child rows.
            headerBinding = FixtureHeaderBinding.inflate(inflater)
            rowView = headerBinding.getRoot()
            holder = GroupViewHolder()
            holder.title = headerBinding.fixtureHeaderTitle
            holder.indicator = headerBinding.fixtureHeaderArrow
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = convertView.tag as GroupViewHolder
        }

        // A group is a title, or a section header (HomeHeaderFx) shown by its title.
        var header = groups[groupPosition].let { (it as? HomeHeaderFx)?.title ?: it.toString() }
        holder.title?.let { title ->
            if (showDates) {
                // Titles that are not ISO dates stay unchanged.
                val parsedDate = runCatching {
                    LocalDate.parse(header, DateFormats.isoDate)
                }.getOrNull()
                if (parsedDate != null) {
                    val today = LocalDate.now()
                    // The difference is counted from today to the header date. For example, a
                    // header one day ahead gives 1 and shows the tomorrow string, while one three
                    // days ahead shows its weekday name in the default locale.
                    val dayDiff = ChronoUnit.DAYS.between(today, parsedDate).toInt()
                    val prefix = when {
                        dayDiff == 0 -> context.getString(R.string.today)
                        dayDiff == -1 -> context.getString(R.string.yesterday)
                        dayDiff == 1 -> context.getString(R.string.tomorrow)
                        else -> parsedDate.format(DateTimeFormatter.ofPattern("EEEE", Locale.getDefault()))
                    }
                    // The resource combines the prefix with the original date text, which is kept
                    // after the prefix.
                    header = context.getString(R.string.fixture_group_date_header, prefix, header)
                }
            }
            title.text = header
        }
        // A league list's header opens the league.
        if (listener is LeagueClickListener) {
            // Only a LeagueClickListener makes headers clickable; other listeners leave header
            // taps to the list's default expand and collapse.
            rowView.setOnClickListener(DebouncedClickListener(700L, MultiActionLambda(groupPosition, 2, this)))
        }
        // The arrow's selected state follows expansion, so its drawable can show open or closed.
        holder.indicator?.isSelected = isExpanded
        return rowView
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    companion object {
        /**
         * Builds a FixtureItem from a fixture, with the label "home v away at startTime". A
         * missing team name prints as "null" in that label, and timeStamp is passed in two
         * argument positions.
         */
        fun createFixtureItem(source: HomeChildFx, isBanner: Boolean): FixtureItem {
            return FixtureItem(
                source.id.toInt(),
                null,
                "${source.localteam?.name} v ${source.visitorteam?.name} at ${source.startTime}",
                source.timeStamp,
                source.localteam_id,
                source.visitorteam_id,
                source.localteam?.image_path,
                source.visitorteam?.image_path,
                source.localteam?.name,
                source.visitorteam?.name,
                source.timeStamp,
                isBanner,
                0
            )
        }
    }
}

/** The live list's adapter is the fixture lists' one. */
typealias LiveMatchesAdapter = FixtureExpandableAdapter
