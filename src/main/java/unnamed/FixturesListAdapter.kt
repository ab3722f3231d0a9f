/*
 * Feeds an expandable list in which each group is a league and each child is one of its fixtures,
 * and binds scores, match status and an alarm indicator into recycled rows. The FIFA league,
 * picked by FIFA_LEAGUE_ID, gets its own header and row layouts, plus one extra footer child that
 * opens the FIFA page. Each row keeps its view holder in its tag. getChildView binds the visible
 * fields at once, then starts a background lookup of the alarm state through the shared dao. That
 * lookup only writes to the row if the holder's boundFixtureId still matches, since the row may
 * have been reused for another fixture. Alarm icon clicks read and rewrite the stored FixtureItem
 * row on the IO dispatcher, then update the icon on the main thread.
 */
package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.models.Fixtures
import com.example.footballlovers2.models.FixturesInLeague
import com.example.footballlovers2.ui.home.HomeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.soccer.football.livescores.news.R
import com.soccer.football.livescores.news.databinding.ItemHomeFifaChildBinding
import com.soccer.football.livescores.news.databinding.ItemHomeFifaHeaderBinding
import com.soccer.football.livescores.news.databinding.ItemHomeChildBinding
import com.soccer.football.livescores.news.databinding.ItemHomeHeaderBinding
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.alarms.AlarmReceiver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Group positions index leagues directly, and child positions index that league's fixtures, with
 * one extra footer slot in the FIFA group. favoriteLeagues may be null, and it only decides
 * whether a header shows the "Following" label. callbacks receives the navigation requests for
 * finished and live fixtures.
 */
class FixturesListAdapter(
    val activity: FragmentActivity,
    private val leagues: List<FixturesInLeague>,
    private val favoriteLeagues: ArrayList<AlarmItem>?,
    val callbacks: FixtureCallbacks,
) : BaseExpandableListAdapter() {

    /**
     * Built once from the activity and used to inflate every row and header.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    /**
     * Replaced with a new HomeFragment on each click of a non-FIFA header, carrying the clicked
     * league's id.
     */
    @JvmField var homeFragment: HomeFragment? = null
    /**
     * Assigned lazily by logAnalyticsEvent on its first call, so isInitialized is checked before
     * each use.
     */
    private lateinit var myFirebaseAnalytics: FirebaseAnalytics
    /**
     * Obtained once at construction. It serves every alarm read and write, and its database handle
     * is passed to SuspendHelpers in resolveAlarmStatus.
     */
    val dao = DatabaseApp.getInstance(activity).getDao()

    /**
     * Each field holds only the most recently inflated non-FIFA binding and is overwritten on each
     * inflation. A row reaches its own views through its holder, never through these fields.
     */
    private lateinit var childBinding: ItemHomeChildBinding
    private lateinit var headerBinding: ItemHomeHeaderBinding

    /**
     * Positions out of range give false instead of throwing, so isFooterRow and the binding code
     * treat them as ordinary non-FIFA positions.
     */
    private fun isFifaGroup(groupPosition: Int): Boolean {
        return groupPosition in leagues.indices && leagues[groupPosition].leagueId == FIFA_LEAGUE_ID
    }

    // The FIFA group gets one extra child row after its fixtures: the footer
    private fun isFooterRow(groupPosition: Int, childPosition: Int): Boolean {
        if (!isFifaGroup(groupPosition)) {
            return false
        }
        // With 3 fixtures, children 0 to 2 are fixtures and child 3 is the footer, which matches
        // getChildrenCount returning 4 for that group.
        return childPosition == leagues[groupPosition].fixtures.size
    }

    private fun getFooterFixture(groupPosition: Int): Fixtures {
        val seasonId = leagues.getOrNull(groupPosition)?.fixtures?.firstOrNull()?.seasonId ?: -1
        return Fixtures(
            FIFA_FOOTER_FIXTURE_ID, -1, -1, -1, "", "", "", "", -1, -1, 0, "", seasonId, FIFA_LEAGUE_ID,
            activity.getString(R.string.fifa_world_cup_26_title), ""
        )
    }

    /**
     * The event is logged on every call. The first call fetches the FirebaseAnalytics instance,
     * and later calls reuse it. The event name is passed as both arguments to BundleHelper.create.
     */
    private fun logAnalyticsEvent(eventName: String) {
        val bundle = BundleHelper.create(eventName, eventName)
        if (this::myFirebaseAnalytics.isInitialized) {
            Log.i("ANAL_TAG", "postAnalytic: logged $eventName")
            myFirebaseAnalytics.logEvent(eventName, bundle)
            return
        }
        myFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        myFirebaseAnalytics.logEvent(eventName, bundle)
        Log.i("ANAL_TAG", "postAnalytic: not initialized")
    }

    /**
     * Any exception, such as an index out of range, returns a placeholder fixture with id -1 and
     * empty strings instead of propagating. Binding then shows blank names, and refreshAlarmState
     * returns early because the id is not positive.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Fixtures {
        try {
            if (isFooterRow(groupPosition, childPosition)) {
                return getFooterFixture(groupPosition)
            }
            return leagues[groupPosition].fixtures[childPosition]
        } catch (e: Exception) {
            return Fixtures(-1, -1, -1, -1, "", "", "", "", -1, -1, -1, "", -1, -1, "", "")
        }
    }

    /**
     * Child ids are fixture ids, so the footer reports -999 and a placeholder reports -1.
     * hasStableIds returns false for this adapter.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return getChild(groupPosition, childPosition).fixtureId.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        // Footer row of the FIFA group
        if (isFooterRow(groupPosition, childPosition)) {
            // A recycled view is reused only if it contains the footer root id, so a fixture row
            // is never reused as the footer.
            val footerView = convertView
                ?.takeIf { it.findViewById<View>(R.id.home_fifa_footer_root) != null }
                ?: inflater.inflate(R.layout.item_home_fifa_footer, parent, false)
            // The season id is captured at bind time, so a later click opens the page for this
            // group's season, or -1 when the group has no fixtures.
            val seasonId = leagues[groupPosition].fixtures.firstOrNull()?.seasonId ?: -1

            footerView.isClickable = true
            footerView.isEnabled = true
            // Taps within 700 ms are debounced. A failed cast to MainActivity, or any error while
            // opening the page, is caught and ignored.
            footerView.setOnClickListener(DebouncedClickListener(700L) { view ->
                try {
                    logAnalyticsEvent("fifa_world_cup_clicked")
                    (activity as MainActivity).openFifaWorldCupPage(seasonId)
                } catch (e: Exception) {
                }
            })
            return footerView
        }

        val viewHolder: ReminderCallback
        val isFifaGroup = isFifaGroup(groupPosition)
        // Footer views are dropped first, so a recycled footer is never rebound as a fixture row.
        var _convertView = convertView
            ?.takeUnless { it.findViewById<View>(R.id.home_fifa_footer_root) != null }
        // A recycled row is only reused when it was built for the same kind of group
        val reusedHolder = (_convertView?.tag as? ReminderCallback)
            ?.takeIf { it.isGroup == isFifaGroup }

        // A row is reused only when it carries a holder built for the same kind of group.
        // Otherwise a fresh layout and holder are created.
        if (_convertView != null && reusedHolder != null) {
            viewHolder = reusedHolder
        } else {
            val rowRoot: View
            viewHolder = ReminderCallback().apply {
                // Int.MIN_VALUE matches no fixture id, so no pending alarm lookup can write into
                // this holder until boundFixtureId is set to the real fixture further down.
                boundFixtureId = Int.MIN_VALUE
                // Records which layout the holder wraps, and the reuse check above compares it
                // against the group's kind.
                this.isGroup = isFifaGroup
            }
            if (isFifaGroup) {
                // FIFA rows are inflated against the parent with attachToRoot false, so the
                // parent's layout params apply. Non-FIFA rows are inflated without a parent.
                val fifaBinding = ItemHomeFifaChildBinding.inflate(inflater, parent, false)
                rowRoot = fifaBinding.root

                viewHolder.apply {
                    this.statusText = fifaBinding.homeChildStatus
                    this.statusBack = fifaBinding.homeChildStatusBack
                    this.team1Logo = fifaBinding.homeChildTeam1
                    this.team2Logo = fifaBinding.homeChildTeam2
                    this.team1Name = fifaBinding.homeChildTeam1Name
                    this.team2Name = fifaBinding.homeChildTeam2Name
                    this.team1Goal = fifaBinding.homeChildTeam1Goal
                    this.team2Goal = fifaBinding.homeChildTeam2Goal
                    this.alarmText = fifaBinding.homeChildAlarmText
                    this.alarmIcon = fifaBinding.homeChildAlarmIcon
                    // In FIFA rows the root is both the click target and the view that
                    // applyFifaFixtureBackground styles.
                    this.backgroundLayout = fifaBinding.root
                    this.groupLabel = fifaBinding.homeFifaGroupLabel
                    this.divider = fifaBinding.homeFifaRowDivider
                }
            } else {
                childBinding = ItemHomeChildBinding.inflate(inflater)
                rowRoot = childBinding.root

                viewHolder.apply {
                    this.statusText = childBinding.homeChildStatus
                    this.statusBack = childBinding.homeChildStatusBack
                    this.team1Logo = childBinding.homeChildTeam1
                    this.team2Logo = childBinding.homeChildTeam2
                    this.team1Name = childBinding.homeChildTeam1Name
                    this.team2Name = childBinding.homeChildTeam2Name
                    this.team1Goal = childBinding.homeChildTeam1Goal
                    this.team2Goal = childBinding.homeChildTeam2Goal
                    this.alarmText = childBinding.homeChildAlarmText
                    this.alarmIcon = childBinding.homeChildAlarmIcon
                    this.backgroundLayout = childBinding.backgroundLayout
                }
            }
            // Tagging the root with its holder is what lets a later call with this row as
            // convertView reuse it.
            rowRoot.tag = viewHolder
            _convertView = rowRoot
        }

        // Reading through getChild means a bad position binds the placeholder instead of crashing.
        val game = getChild(groupPosition, childPosition)
        if (isFifaGroup) {
            val groupLabel = game.groupLabel
            // The group label is shown only when it has non-blank text, and hidden with GONE
            // otherwise so it takes no space.
            viewHolder.groupLabel?.visibility =
                if (groupLabel.isNotBlank()) View.VISIBLE else View.GONE
            viewHolder.groupLabel?.text = groupLabel
            applyFifaFixtureBackground(
                view = viewHolder.backgroundLayout,
                fixtureCount = leagues[groupPosition].fixtures.size,
                childPosition = childPosition
            )
            viewHolder.divider?.visibility = View.VISIBLE
        }

        val statusID = game.status
        val matchLive = game.matchLive
        // Maps the numeric status to a label that picks the display branch below. Ids not listed
        // here, such as 3, give an empty label, which lands in the final branch and shows a blank
        // status with the UNSET alarm style.
        val statusCode = when (statusID) {
            1 -> "NS"
            2 -> "1ST HALF"
            4 -> "BREAK"
            5 -> "FT"
            6 -> "INPLAY ET"
            22 -> "2ND HALF"
            8 -> "FT AFTER PENALTIES"
            21 -> "EXTRA TIME BREAK"
            9 -> "PENALTY SHOOTOUT"
            10 -> "POSTPONED"
            11 -> "SUSPENDED"
            12 -> "CANCELLED"
            13 -> "TBA"
            14 -> "WALKOVER"
            16 -> "DELAYED"
            25 -> "PEN BREAK"
            else -> ""
        }

        val context: Context = activity

        // Glide loads asynchronously into the recycled ImageView on every bind, whether or not the
        // row was reused.
        viewHolder.team1Logo?.let { logo ->
            Glide.with(context).load(game.localTeamLogo).into(logo)
        }
        viewHolder.team2Logo?.let { logo ->
            Glide.with(context).load(game.awayTeamLogo).into(logo)
        }

        // A score is hidden when it is -1 or the status is 1 ("NS"). For example, a 2–0 match with
        // status 5 shows "2" and "0".
        viewHolder.team1Goal?.text = if (game.localTeamScore != -1 && game.status != 1)
            game.localTeamScore.toString() else ""
        viewHolder.team2Goal?.text = if (game.awayTeamScore != -1 && game.status != 1)
            game.awayTeamScore.toString() else ""

        viewHolder.team1Name?.text = game.localTeamName
        viewHolder.team2Name?.text = game.awayTeamName

        // Must be set before the lookup is launched, because refreshAlarmState compares it on the
        // main thread and drops results meant for a fixture this row no longer shows.
        viewHolder.boundFixtureId = game.fixtureId

        // The alarm state is resolved in the background; a recycled row is detected via boundFixtureId
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
            refreshAlarmState(viewHolder, game, statusCode)
        }

        // The minute display is used for live matches, and also for any label containing HALF or
        // BREAK, such as "2ND HALF" or "PEN BREAK". It sets a default alarm icon and label, which
        // the background refresh may replace.
        val isLive = MatchStatusHelper.isMatchLive(statusID, matchLive, null)
        if (isLive || statusCode.contains("HALF", true) || statusCode.contains(
                "BREAK",
                true
            )
        ) {
            val minute = MatchStatusHelper.formatMinute(statusID, game.matchStatus, game.matchLive)
            viewHolder.statusText?.text = minute
            viewHolder.statusText?.setTextColor(
                ReceiverRegistry.getColor(
                    context,
                    if (isFifaGroup) R.color.icons_inverse else R.color.icons
                )
            )
            viewHolder.statusBack?.setCardBackgroundColor(ReceiverRegistry.getColor(context, R.color.primary))
            viewHolder.alarmIcon?.setImageDrawable(ReceiverRegistry.getDrawable(context, R.drawable.alarm_1))
            viewHolder.alarmText?.text = context.getString(R.string.alarm_label)
            viewHolder.team1Goal?.visibility = View.VISIBLE
            viewHolder.team2Goal?.visibility = View.VISIBLE
        } else if (statusCode.contains("NS", true) || statusCode.contains(
                "TBA",
                true
            )
        ) {
            // Not-started fixtures ("NS" or "TBA") get a time pill, with the FIFA colour in the
            // FIFA group.
            viewHolder.statusBack?.setCardBackgroundColor(
                ReceiverRegistry.getColor(
                    context,
                    if (isFifaGroup) R.color.fifa_home_time_pill_bg else R.color.home_status
                )
            )

            if (statusCode.contains("CANCELED", false))
                viewHolder.statusText?.text = context.getString(R.string.match_canceled)
            else if (game.timeStamp < System.currentTimeMillis() / 1000)
                viewHolder.statusText?.text = context.getString(R.string.not_started)
            else {
                // Future kickoffs show a local clock time such as "7:30 PM". Any failure while
                // building the calendar or formatting falls back to the raw startingAt string.
                try {
                    val calendar = TimeZoneUtils.calendarFromTimestamp(
                        game.timeStamp.toString()
                    )
                    val simpleDateFormat =
                        SimpleDateFormat("h:mm a", Locale.getDefault())
                    viewHolder.statusText?.text = simpleDateFormat.format(calendar.time)

                } catch (e: Exception) {
                    viewHolder.statusText?.text = game.startingAt
                }
            }
            viewHolder.statusText?.setTextColor(ReceiverRegistry.getColor(context, R.color.icons))
            // Goal views are hidden for matches not yet started, and the other two branches make
            // them visible again, since rows are recycled.
            viewHolder.team1Goal?.visibility = View.GONE
            viewHolder.team2Goal?.visibility = View.GONE
        } else {
            // Finished, postponed, cancelled and unlabelled statuses reset the alarm display to
            // UNSET right away. refreshAlarmState may replace that when a stored row exists, or
            // leave it for labels it does not handle.
            viewHolder.statusBack?.setCardBackgroundColor(
                ReceiverRegistry.getColor(
                    context,
                    R.color.home_status
                )
            )
            // Only the label "POSTPONED" is shortened, to "POST-P". Every other label is shown as
            // mapped.
            viewHolder.statusText?.text =
                if (statusCode.contains("POSTPONED", false)) "POST-P" else statusCode
            viewHolder.alarmText?.text = AlarmStatus.UNSET.text
            viewHolder.alarmText?.setTextColor(ReceiverRegistry.getColor(context, AlarmStatus.UNSET.color))
            viewHolder.alarmIcon?.setImageDrawable(ReceiverRegistry.getDrawable(context, AlarmStatus.UNSET.icon))
            viewHolder.team1Goal?.visibility = View.VISIBLE
            viewHolder.team2Goal?.visibility = View.VISIBLE
        }

        // The listener is replaced on every bind, so a recycled row always acts on the fixture it
        // currently shows. Finished statuses go to details and live ones to the live screen. Any
        // other status does nothing.
        viewHolder.backgroundLayout?.let { layout ->
            layout.isClickable = true
            layout.isEnabled = true
            layout.setOnClickListener(DebouncedClickListener(700L) { view ->
                try {
                    val fixture = game
                    if (MatchStatusHelper.finishedStatusIds.contains(fixture.status)) {
                        callbacks.navigateToDetails()
                    } else if (MatchStatusHelper.isMatchLive(fixture.status, fixture.matchLive, null)) {
                        callbacks.navigateToLiveScreen()
                    }
                } catch (e: Exception) {

                }
            })
        }
        // Also replaced on every bind. The behaviour depends on the status label that was computed
        // when the row was bound.
        viewHolder.alarmIcon?.setOnClickListener(DebouncedClickListener(700L) { view ->
            try {
                val fixture = game
                // For "NS" fixtures the alarm toggles on the row stored for item.fixtureId. No
                // row, or a disabled row, means the item is saved with enabled = true and the
                // alarm is scheduled. An enabled row is rewritten with enabled = false.
                if (statusCode.contains("NS")) {
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            val item = toAlarmItem(fixture, true)
                            val existing = withContext(Dispatchers.IO) {
                                dao.loadItem(item.fixtureId)
                            }
                            val enabled = (existing == null || existing.isAlarm != true)
                            withContext(Dispatchers.IO) {
                                // An existing row keeps its alarmId, and 0 is passed when no row
                                // exists. The stored isAlarm value is the computed toggle, not
                                // toAlarmItem's default.
                                dao.saveEntry(item.copy(isAlarm = enabled, alarmId = existing?.alarmId ?: 0))
                            }
                            if (!enabled) {
                                viewHolder.alarmText?.text = activity.getString(R.string.set_alarm)
                                viewHolder.alarmText?.setTextColor(ReceiverRegistry.getColor(activity, R.color.icons))
                                viewHolder.alarmIcon?.setImageDrawable(
                                    ReceiverRegistry.getDrawable(
                                        activity,
                                        R.drawable.ic_item
                                    )
                                )
                            } else {
                                // Only enabling schedules through AlarmReceiver. Disabling
                                // rewrites the stored row and the icon, and nothing else.
                                AlarmReceiver.setAlarm(activity, item)
                                viewHolder.alarmText?.text = activity.getString(R.string.set_alarm)
                                viewHolder.alarmText?.setTextColor(
                                    ReceiverRegistry.getColor(activity, R.color.icons)
                                )
                                viewHolder.alarmIcon?.setImageDrawable(
                                    ReceiverRegistry.getDrawable(
                                        activity,
                                        R.drawable.alarm_1
                                    )
                                )
                            }
                        } catch (e: Exception) {

                        }
                    }

                    // Ends the click here, so the non-"NS" handling below never runs for fixtures
                    // that have not started.
                    return@DebouncedClickListener
                }
                // Fixtures with a status in finishedStatusIds go to details. Of the rest, a label
                // containing "FT" (including "FT AFTER PENALTIES") ends the click. Any other
                // status toggles the stored row without scheduling anything.
                val itemAlarm = toAlarmItem(fixture, true)
                if (MatchStatusHelper.finishedStatusIds.contains(fixture.status)) {
                    callbacks.navigateToDetails()
                } else {
                    if (statusCode.contains("FT")) return@DebouncedClickListener
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            val existing = withContext(Dispatchers.IO) {
                                dao.loadItem(itemAlarm.fixtureId)
                            }
                            // enabled is true when no row exists yet or the stored row is
                            // disabled. The icon then shows SET after enabling and NOTIFICATION
                            // after disabling.
                            val enabled = (existing == null || existing.isAlarm != true)
                            withContext(Dispatchers.IO) {
                                dao.saveEntry(itemAlarm.copy(isAlarm = enabled, alarmId = existing?.alarmId ?: 0))
                            }
                            val newStatus =
                                if (!enabled) AlarmStatus.NOTIFICATION else AlarmStatus.SET
                            viewHolder.alarmIcon?.setImageDrawable(
                                ReceiverRegistry.getDrawable(
                                    activity,
                                    newStatus.icon
                                )
                            )
                            viewHolder.alarmText?.text = newStatus.text
                            viewHolder.alarmText?.setTextColor(
                                ReceiverRegistry.getColor(
                                    activity,
                                    newStatus.color
                                )
                            )
                        } catch (e: Exception) {

                        }
                    }
                }
            } catch (e: Exception) {
                // Only errors raised synchronously in the click reach this log. Failures inside
                // the launched coroutines are swallowed by their own catch blocks.
                Log.e("alarm_set_error", "alarm icon click: ${e.message}")
            }
        })

        return _convertView
    }

    /**
     * Picks the segment of a rounded card for a FIFA fixture row, so the group's fixtures read as
     * one card. With 3 fixtures, position 0 gets first, 1 gets middle and 2 gets last. A single
     * fixture gets single. The footer returns earlier and never reaches here.
     */
    private fun applyFifaFixtureBackground(
        view: View?,
        fixtureCount: Int,
        childPosition: Int
    ) {
        // A holder with no background view leaves the row unchanged.
        view ?: return
        val backgroundRes = when {
            fixtureCount <= 0 -> R.drawable.bg_home_fifa_fixture_middle
            fixtureCount == 1 -> R.drawable.bg_home_fifa_fixture_single
            childPosition == 0 -> R.drawable.bg_home_fifa_fixture_first
            childPosition == fixtureCount - 1 -> R.drawable.bg_home_fifa_fixture_last
            else -> R.drawable.bg_home_fifa_fixture_middle
        }
        view.setBackgroundResource(backgroundRes)
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val fixtureCount = leagues[groupPosition].fixtures.size
        // A FIFA group with no fixtures still reports 1 child, the footer on its own.
        return if (isFifaGroup(groupPosition)) fixtureCount + 1 else fixtureCount
    }

    override fun getGroup(groupPosition: Int): FixturesInLeague {
        // Out-of-range positions give a placeholder league with id -1 and empty strings instead of
        // throwing.
        return if (groupPosition in 0 until leagues.size)
            leagues[groupPosition]
        else
            FixturesInLeague(-1, "", "")
    }

    override fun getGroupCount(): Int {
        return leagues.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Group ids are plain positions, so they change if the league list order changes.
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        val fifaGroup = isFifaGroup(groupPosition)

        // Footer views are dropped here too, so a footer layout is never reused as a header.
        var convertView1 = convertView
            ?.takeUnless { it.findViewById<View>(R.id.home_fifa_footer_root) != null }
        // A recycled header is only reused when it was built for the same kind of group
        val reusedHolder = (convertView1?.tag as? HighlightViewHolder2)
            ?.takeIf { it.selected == fifaGroup }

        val viewHolder: HighlightViewHolder2
        if (convertView1 != null && reusedHolder != null) {
            viewHolder = reusedHolder
        } else {
            val headerRoot: View
            viewHolder = HighlightViewHolder2().apply {
                this.selected = fifaGroup
            }
            if (fifaGroup) {
                val fifaHeaderBinding = ItemHomeFifaHeaderBinding.inflate(inflater, parent, false)
                headerRoot = fifaHeaderBinding.root
                viewHolder.apply {
                    this.titleView = fifaHeaderBinding.homeHeaderText
                    this.highlightImage = fifaHeaderBinding.homeHeaderIcon
                    this.youtubeIcon = fifaHeaderBinding.homeHeaderDropdown
                    this.descriptionView = fifaHeaderBinding.homeHeaderItemsNumber
                    this.durationView = fifaHeaderBinding.leagueCountry
                    this.itemView = fifaHeaderBinding.viewHeader
                }
            } else {
                headerBinding = ItemHomeHeaderBinding.inflate(inflater)
                headerRoot = headerBinding.root
                viewHolder.apply {
                    this.titleView = headerBinding.headerText
                    this.highlightImage = headerBinding.headerIcon
                    this.youtubeIcon = headerBinding.dropdown
                    this.descriptionView = headerBinding.itemsNumber
                    this.durationView = headerBinding.leagueCountry
                    this.itemView = headerBinding.viewHeader
                }
            }
            viewHolder.titleView?.isSelected = true
            headerRoot.tag = viewHolder
            convertView1 = headerRoot
        }

        val context: Context = activity
        if (fifaGroup) {
            viewHolder.highlightImage?.let { logo ->
                Glide.with(context).clear(logo)
                logo.setImageResource(R.drawable.fifa26_logo)
                logo.background = null
            }
            viewHolder.titleView?.text = context.getString(R.string.fifa_world_cup_26_title)
            // FIFA headers always hide the follow label.
            viewHolder.durationView?.visibility = View.GONE
        } else {
            val groupItem = getGroup(groupPosition)
            val leagueLogo = groupItem.leagueLogo
            // An empty logo string shows the star icon on a transparent background. Any other
            // value is loaded on the thumbnail background.
            if (leagueLogo != "") {
                viewHolder.highlightImage?.let { logo ->
                    Glide.with(context)
                        .load(leagueLogo)
                        .into(logo)
                    logo.setBackgroundResource(R.drawable.thumb_bg)
                }
            } else {
                viewHolder.highlightImage?.let { logo ->
                    Glide.with(context).load(R.drawable.ic_star).into(logo)
                    logo.setBackgroundColor(ReceiverRegistry.getColor(context, android.R.color.transparent))
                }
            }
            viewHolder.titleView?.text = getGroup(groupPosition).leagueName
        }

        try {
            val favSize = favoriteLeagues?.size
            Log.i("my_fav_leagues_chck1", "getGroupView: $favSize")

            // League ids are compared as strings. The first match shows "Following" in the primary
            // colour and stops the scan. No match, a null or empty list, or a FIFA group all hide
            // the label.
            if (!fifaGroup && !favoriteLeagues.isNullOrEmpty()) {
                var found = false
                for (item in favoriteLeagues.indices) {
                    if (favoriteLeagues[item].leagueId.toString() ==
                        getGroup(groupPosition).leagueId.toString()
                    ) {
                        val spannableString = SpannableString("Following")
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ReceiverRegistry.getColor(
                                    context,
                                    R.color.primary
                                )
                            ),
                            0, "Following".length, 0
                        )
                        viewHolder.durationView?.visibility = View.VISIBLE
                        viewHolder.durationView?.text = spannableString
                        found = true
                        break
                    }
                }
                if (!found) {
                    viewHolder.durationView?.visibility = View.GONE
                }
            } else {
                viewHolder.durationView?.visibility = View.GONE
            }

            val fixturesList = leagues[groupPosition]
            // Shows the fixture count, which never includes the FIFA footer. An exception anywhere
            // above is logged, and the count is left as it was.
            viewHolder.descriptionView?.text = fixturesList.fixtures.size.toString()
        } catch (e: Exception) {
            Log.i("data_checker_view_data", "excp: ${e.message}")
        }

        viewHolder.itemView?.let { headerView ->
            headerView.isClickable = true
            headerView.isEnabled = true
            // FIFA headers log an analytics event and open the FIFA page for the first fixture's
            // season. Other headers push a new HomeFragment for this league. Failures from the
            // cast or the navigation are ignored.
            headerView.setOnClickListener(DebouncedClickListener(700L) { view ->
                if (fifaGroup) {
                    try {
                        val seasonId = leagues[groupPosition].fixtures.firstOrNull()?.seasonId ?: -1
                        logAnalyticsEvent("fifa_world_cup_header_clicked")
                        (activity as MainActivity).openFifaWorldCupPage(seasonId)
                    } catch (e: Exception) {
                    }
                } else {
                    homeFragment = HomeFragment()
                    homeFragment?.leagueId = leagues[groupPosition].leagueId
                    try {
                        (activity as MainActivity).changeFragmentStack(homeFragment!!)
                    } catch (e: Exception) {
                    }
                }
            })
        }

        // The dropdown's selected state follows isExpanded, and it is set on every bind because
        // headers are recycled.
        viewHolder.youtubeIcon?.isSelected = isExpanded
        return convertView1
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // The footer is not selectable through the list. Its own click listener handles taps.
        return !isFooterRow(groupPosition, childPosition)
    }

    /**
     * Called only for "NS" fixtures with no stored FixtureItem. A hit on the first lookup by
     * fixture id returns UNSET. Otherwise the league, away team and home team are checked in turn,
     * and each check runs only if the previous one found nothing. If the fixture passes, its
     * stored entity decides the result, or a new entity is inserted, and NOTIFICATION is returned.
     */
    suspend fun resolveAlarmStatus(fixture: Fixtures): AlarmStatus {
        val existing = SuspendHelpers.execute(dao.database, DatabaseQuery(fixture.fixtureId, 11), true, false)
        if (existing != null) return AlarmStatus.UNSET

        // The fixture only gets a notification when its league or one of its teams is followed
        val countLeague = SuspendHelpers.execute(dao.database, DatabaseQuery(fixture.leagueId, 12), true, false)
        // Each result is cast to Number, and a count of 0 means not followed. For example, a
        // league count of 0 and an away count of 2 give hasAway true, and the home query is
        // skipped.
        val hasLeague = (countLeague as Number).toInt() > 0
        val countAway = if (!hasLeague) SuspendHelpers.execute(dao.database, DatabaseQuery(fixture.awayTeamId, 12), true, false) as Number else null
        val hasAway = countAway?.let { it.toInt() > 0 } ?: false
        val countHome = if (!hasLeague && !hasAway) SuspendHelpers.execute(dao.database, DatabaseQuery(fixture.localTeamId, 12), true, false) as Number else null
        val hasHome = countHome?.let { it.toInt() > 0 } ?: false

        if (!(hasLeague || hasAway || hasHome)) return AlarmStatus.UNSET

        val existingEntity = SuspendHelpers.execute(dao.database, DatabaseQuery(fixture.fixtureId, 6), true, false) as DummyFixtureEntity?
        if (existingEntity != null) {
            // An entity that already exists gives NOTIFICATION only while isTouched is false, and
            // UNSET once it is true.
            return if (!existingEntity.isTouched) AlarmStatus.NOTIFICATION else AlarmStatus.UNSET
        }

        val entity = DummyFixtureEntity(null, fixture.fixtureId, false)
        // Inserting the entity means later binds of this fixture take the branch above instead of
        // inserting again.
        SuspendHelpers.execute(dao.database, AlarmUpdateTask(3, dao, entity), false, true)
        return AlarmStatus.NOTIFICATION
    }

    /**
     * Runs on the IO dispatcher after each bind. A stored row with isAlarm true gives SET,
     * otherwise one with false gives NOTIFICATION. Without stored rows, "NS" goes to
     * resolveAlarmStatus and "FT" gives UNSET. Any other label returns and keeps the display set
     * during binding.
     */
    private suspend fun refreshAlarmState(
        viewHolder: ReminderCallback,
        fixture: Fixtures,
        statusCode: String,
    ) {
        val fixtureId = fixture.fixtureId
        // This catches placeholder rows (-1) and the footer (-999), whose ids are not real
        // fixtures.
        if (fixtureId <= 0 || fixtureId == FIFA_FOOTER_FIXTURE_ID) {
            return
        }

        val items = dao.loadItemFlow(fixtureId)
        val alarmStatus: AlarmStatus = if (items.any { it.isAlarm == true }) {
            AlarmStatus.SET
        } else if (items.any { it.isAlarm == false }) {
            AlarmStatus.NOTIFICATION
        } else if (statusCode == "NS") {
            resolveAlarmStatus(fixture)
        } else if (statusCode == "FT") {
            AlarmStatus.UNSET
        } else {
            return
        }

        // Views are updated only on the main thread, after the IO work above is done.
        withContext(Dispatchers.Main) {
            // The row may have been recycled for another fixture meanwhile
            if (viewHolder.boundFixtureId != fixtureId)
                return@withContext
            viewHolder.alarmText?.text = alarmStatus.text
            viewHolder.alarmText?.setTextColor(ReceiverRegistry.getColor(activity, alarmStatus.color))
            viewHolder.alarmIcon?.setImageDrawable(
                ReceiverRegistry.getDrawable(
                    activity,
                    alarmStatus.icon
                )
            )
        }
    }

    /**
     * The enabled argument is a default. Both alarm clicks here overwrite it with copy(isAlarm = ...)
     * after checking for an existing row.
     */
    internal fun toAlarmItem(fixtures: Fixtures, enabled: Boolean) = FixtureItem(
        fixtures.fixtureId,
        null,
        "${fixtures.localTeamName} v ${fixtures.awayTeamName} at ${fixtures.startingAt}",
        fixtures.timeStamp.toString(),
        fixtures.localTeamId,
        fixtures.awayTeamId,
        fixtures.localTeamLogo,
        fixtures.awayTeamLogo,
        fixtures.localTeamName,
        fixtures.awayTeamName,
        fixtures.timeStamp.toString(),
        enabled,
        leagueLogo = fixtures.leagueLogo
    )

    /** Tells the user that an alarm this many minutes before the match can't be set. */
    fun showReminderUnavailable() {
        Toast.makeText(activity, "Can't set alarm, please reduce time for alarm", Toast.LENGTH_SHORT).show()
    }

    /** Shows the row's alarm as set, as refreshAlarmState shows an enabled stored row. */
    fun onReminderScheduled(viewHolder: ReminderCallback) {
        viewHolder.alarmText?.text = AlarmStatus.SET.text
        viewHolder.alarmText?.setTextColor(ReceiverRegistry.getColor(activity, AlarmStatus.SET.color))
        viewHolder.alarmIcon?.setImageDrawable(ReceiverRegistry.getDrawable(activity, AlarmStatus.SET.icon))
    }

    companion object {
        /**
         * This league id alone switches to the FIFA layouts, adds the footer child and changes
         * header clicks. The footer id is negative, so refreshAlarmState's check for positive ids
         * already excludes it.
         */
        private const val FIFA_LEAGUE_ID = 28
        private const val FIFA_FOOTER_FIXTURE_ID = -999
    }
}
