/*
 * Collects helpers for match times, alarms and small dialogs, plus two views of the default time
 * zone id. calendarFromTimestamp turns timestamp strings in seconds into Calendars, and setAlarm
 * and setAlarmForCommon use them to schedule exact wake-up broadcasts. setAlarm writes its random
 * request code into the Alarm and returns it; removeAlarm needs that same code to cancel the
 * alarm. createAlarmDialog wires its checkboxes to applyPickerTheme and reports the user's choice
 * through a callback and a database write. Several date helpers simply delegate to TimeZoneHelper.
 */
package unnamed

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.example.footballlovers2.alarms.AlarmReceiver
import com.example.footballlovers2.alarms.CommonReceiver
import com.example.footballlovers2.database.appdb.Alarm
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.models.AppDate
import com.example.footballlovers2.models.CalendarDate
import com.example.footballlovers2.models.common.MatchDetail
import com.example.footballlovers2.numberpicker.NumberPicker
import com.example.footballlovers2.widgets.LiveWidget
import com.soccer.football.livescores.news.R

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TimeZoneUtils {
    /**
     * Read by containsZoneRegion; holds a String segment or Unit, fixed when the object is first
     * initialized.
     */
    val zoneRegion: Any

    init {
        // Second segment of the default time zone id, or Unit when the id has none
        TimeZone.getDefault().id.split("/").also {
            // For example, "Europe/London" gives "London", while "UTC" splits into one part and
            // gives Unit.
            zoneRegion = if (it.size >= 2) it[1] else Unit
        }
    }

    /**
     * Treats millis as seconds (multiplied by 1000) and adds m minutes in milliseconds; for
     * example, m=30 and millis=60 give 60000 + 1800000 = 1860000.
     */
    fun plusMinutesMillis(m: Int, millis: Long): Long {
        return (millis * 1000) + (m * 60 * 1000)
    }

    fun applyPickerTheme(
        isAlarmOn: Boolean,
        hours: NumberPicker,
        minutes: NumberPicker,
        tvHours: TextView,
        tvMins: TextView,
        context: Context
    ) {
        // When on, both pickers and both labels use the icons colour and can scroll. When off,
        // they use white70, are locked and are reset to 0.
        if (isAlarmOn) {
            hours.setSelectedTextColor(
                ContextCompat.getColor(context, R.color.icons)
            )
            hours.setTextColor(
                ContextCompat.getColor(context, R.color.icons)
            )
            minutes.setSelectedTextColor(
                ContextCompat.getColor(context, R.color.icons)
            )
            minutes.setTextColor(
                ContextCompat.getColor(context, R.color.icons)
            )
            tvHours.setTextColor(
                ContextCompat.getColor(context, R.color.icons)
            )
            tvMins.setTextColor(
                ContextCompat.getColor(context, R.color.icons)
            )
            hours.isScrollerEnabled = true
            minutes.isScrollerEnabled = true
        } else {
            hours.setSelectedTextColor(
                ContextCompat.getColor(context, R.color.white70)
            )
            hours.setTextColor(
                ContextCompat.getColor(context, R.color.white70)
            )
            minutes.setSelectedTextColor(
                ContextCompat.getColor(context, R.color.white70)
            )
            minutes.setTextColor(
                ContextCompat.getColor(context, R.color.white70)
            )
            tvHours.setTextColor(
                ContextCompat.getColor(context, R.color.white70)
            )
            tvMins.setTextColor(
                ContextCompat.getColor(context, R.color.white70)
            )
            hours.isScrollerEnabled = false
            minutes.isScrollerEnabled = false
            // Because of this reset, turning the option back on starts from 0 and not from the
            // earlier choice.
            hours.value = 0
            minutes.value = 0
        }
    }

    /**
     * The mirror of plusMinutesMillis: seconds to milliseconds, minus m minutes; for example, m=30
     * and millis=3600 give 3600000 − 1800000 = 1800000.
     */
    fun minusMinutesMillis(m: Int, millis: Long): Long {
        return (millis * 1000) - (m * 60 * 1000)
    }

    fun parseCalendarDate(date: String): CalendarDate = TimeZoneHelper.parseCalendarDate(date)

    fun calendarFromTimestamp(timeStamp: String): Calendar {
        // The string must hold whole seconds; non-numeric text throws NumberFormatException. For
        // example, "60" becomes 60000 ms.
        val time = timeStamp.toLong().toString().toLong() * 1000
        val date = Date(time)
        Log.d("Alarm_obj_check", "getCalendarFromTimeStamp: ${date.time} and $date")
        // The Calendar uses the default zone, so its fields read as local time.
        val c = Calendar.getInstance()
        c.time = date
        Log.i("Alarm_obj_check", "getCalendarFromTimeStamp: $date \n c: ${c.time}")
        return c
    }

    @JvmStatic
    fun dateForDayOffset(dayOffset: Int): AppDate = TimeZoneHelper.dateForDayOffset(dayOffset)

    fun daysBetween(format: SimpleDateFormat, startDate: String, endDate: String): Long =
        TimeZoneHelper.daysBetween(format, startDate, endDate)

    @Throws(ParseException::class)
    fun getLocalizedTime(time: String): String {
        // Empty input returns "" without parsing; otherwise parse throws ParseException when the
        // text does not fit an hour and a minute.
        if (time != "") {
            Log.i("_TIME", "getLocalizedTime: $time")
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")
            // The time is placed on today's UTC date, so the offset used is the zone's current one.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
            // For example, "18:30" becomes 18:30 UTC today, and in a zone at UTC+2 the result
            // below is "20:30".
            val date = format.parse("$today $time")
            // Switching the zone on the same formatter after parsing is what shifts the output
            // into local time.
            format.timeZone = TimeZone.getDefault()
            format.applyPattern("HH:mm")
            val localized = format.format(date ?: "")
            Log.i("_TIME_NEW", "getLocalizedTime: $localized")
            return localized
        }
        return ""
    }

    /**
     * Computed on first use, so it reflects the default zone at that moment, which can differ from
     * the zone when zoneRegion was set.
     */
    val zoneParts: Lazy<List<String>> = lazy {
        TimeZone.getDefault().id.split("/")
    }

    @JvmStatic
    fun containsZoneRegion(): Boolean {
        // While the default zone is unchanged, this is true exactly when the id has at least two
        // segments, since Unit never equals a String. For example, "Europe/London" gives true and
        // "UTC" gives false.
        return zoneParts.value.any { it == zoneRegion }
    }

    fun refreshLiveWidget(context: Context) {

        val widgetManager = AppWidgetManager.getInstance(context)
        // Every placed LiveWidget instance is collected so that all of them refresh together.
        val ids = widgetManager.getAppWidgetIds(ComponentName(context, LiveWidget::class.java))

        // Makes each widget's collection view reload its items through its remote views factory.
        widgetManager.notifyAppWidgetViewDataChanged(ids, R.id.widget_list_view)

    }

    @JvmStatic
    fun createNotificationDialog(requireContext: Context): Dialog {

        val dialog = Dialog(requireContext)
        // Window features must be requested before setContentView, or requestWindowFeature throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        // With a transparent window background, only the layout's own drawn shape shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_notification_activated)
        val close: ImageButton = dialog.findViewById(R.id.dial_close)
        val ok: Button = dialog.findViewById(R.id.ok)
        // Both buttons only dismiss the dialog; each passes 700 to DebouncedClickListener.
        close.setOnClickListener(DebouncedClickListener(700) {
            dialog.dismiss()
        })
        ok.setOnClickListener(DebouncedClickListener(700) {
            dialog.dismiss()
        })

        return dialog

    }

    fun openStoreListing(context: Context) {
        val uri = Uri.parse("market://details?id=com.soccer.football.livescores.news")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY means the opened listing is not kept once the user leaves it.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.soccer.football.livescores.news")
                )
            )
        }
    }

    fun removeAlarm(requestCode: Int, context: Context) {
        Log.i("ALARM_RECEIVER", "removeAlarm: for: $requestCode")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        // PendingIntents match on request code and target component, not on extras. This finds the
        // alarm that setAlarm made with the same code, even though matchObj is absent here.
        val pending = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pending)
    }


    fun setAlarm(
        context: Context,
        time: String,
        it: Alarm,
        next30: String?
    ): Int {

        val details = it.alarmDetails
        Log.i("alarm_tag", "setAlarm: time: $time \n alarm details : \n $details")

        try {
            // A random code up to Int.MAX_VALUE − 100 identifies this PendingIntent. It is stored
            // on the Alarm and returned so that removeAlarm can cancel it later.
            val requestCode = (0..(Int.MAX_VALUE - 100)).random().also {
                Log.i("TAG__", "setAlarm: $it")
            }
            // next30, when not null, takes priority over time; both are strings of seconds.
            val c = calendarFromTimestamp(next30 ?: time)
            // The Alarm carried as matchObj records the same code that removeAlarm expects.
            it.alarmId = requestCode
            val alarmManager: AlarmManager? =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            val intent = Intent(context, AlarmReceiver::class.java)
            intent.putExtra("matchObj", it)
            Log.i(
                "alarm_call_back",
                "setAlarm: ${c[Calendar.HOUR_OF_DAY]}:${c[Calendar.MINUTE]}, ${c[Calendar.DAY_OF_MONTH]}-${c[Calendar.YEAR]}"
            )
            Log.i("ALARM_TEST_TAG", "setAlarm: Setting Alarm for $details")

            // If a PendingIntent with this code already exists, UPDATE_CURRENT replaces its
            // extras. IMMUTABLE stops the receiver side from altering the intent.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // RTC_WAKEUP fires at c's wall-clock time and wakes the device, even in idle mode. A
            // null AlarmManager skips scheduling, but the code is still returned.
            alarmManager?.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                c.timeInMillis,
                pendingIntent
            )

            return requestCode
        } catch (e: Exception) {
            return 0
        }

    }

    fun setAlarmForCommon(activity: FragmentActivity, timeStamp: String, detail: MatchDetail) {
        // The code is neither returned nor stored, so each call schedules its own alarm, and
        // nothing here can cancel it.
        val requestCode = (0..100000000).random()
        val c = calendarFromTimestamp(timeStamp)

        Log.d("TIME_TAG", "setAlarmForCommon: ${c.time}")

        val alarmManager: AlarmManager? =
            activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        val intent = Intent(activity, CommonReceiver::class.java)
        // CommonReceiver receives the MatchDetail under the same matchObj key that AlarmReceiver
        // uses.
        intent.putExtra("matchObj", detail)

        val pendingIntent = PendingIntent.getBroadcast(
            activity,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager?.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            c.timeInMillis,
            pendingIntent
        )

    }

    fun createAlarmDialog(
        context: Context,
        alarmId: Int,
        callBack: (Int, Boolean, Int) -> Unit
    ): AlertDialog? {

        // Declared before the listeners so their lambdas can capture it. It is assigned further
        // down, and clicks can only arrive once the dialog exists.
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(context)
        val binding = AlarmDialogBinding.inflate(LayoutInflater.from(context), null, false)

        binding.run {

            val dao = DatabaseApp.getInstance(context).getDao()

            // The switch shows either the alarm options or the notification options, never both at
            // once.
            btnAlarm.setOnCheckedChangeListener { _, isChecked ->
                alarmContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
                notificationContainer.visibility = if (isChecked) View.GONE else View.VISIBLE
            }

            // Starts disabled, and only checking the at-start box enables it. Unchecking the
            // at-start box disables it again but does not clear its check.
            checkboxBeforeMatch.isEnabled = false
            checkboxBeforeMatch.setOnCheckedChangeListener { _, isChecked ->
                applyPickerTheme(isChecked, hoursPicker, minutesPicker, textView7, tvMin, context)
            }

            checkboxAtMatchStart.setOnCheckedChangeListener { _, isChecked ->
                checkboxBeforeMatch.isEnabled = isChecked
            }

            dialogBtCancel.setOnClickListener(DebouncedClickListener(700) {
                dialog?.dismiss()
            })

            dialogBtDone.setOnClickListener(
                DebouncedClickListener(700) {
                    dialog?.dismiss()
                    // The third argument is 1 when btnAlarm is checked and 0 otherwise; the second
                    // is always false.
                    callBack.invoke(
                        alarmId,
                        false,
                        btnAlarm.isChecked.compareTo(false)
                    )

                    // The write runs on the IO dispatcher and stores true when either checkbox is
                    // checked. The scope has no lifecycle, so the write continues after the dialog
                    // closes.
                    CoroutineScope(Dispatchers.IO).launch {
                        dao.updateTeamSettings(
                            alarmId,
                            checkboxBeforeMatch.isChecked
                                    || checkboxAtMatchStart.isChecked
                        )
                    }
                }
            )

            builder.setView(root)
            dialog = builder.create()
            // The transparent window lets the bound layout's own background form the visible
            // dialog.
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        }

        // builder.create() never returns null, although the return type is nullable.
        return dialog

    }
}
