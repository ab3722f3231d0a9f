/*
 * Runs a sticky foreground service that, once created, repeats a one-minute countdown and, on each
 * tick, launches TenMinuteCheck with this service on a scope built from IoDispatcher. The two send
 * methods only post a MatchEventNotification after a fixtureDao check passes, and they mark the
 * event as sent before building the notification. Both send methods do nothing until onCreate has
 * set fixtureDao, or when the minute is null. onStartCommand turns the fixture_name extra into the
 * ongoing notification's text and, on Android O and later, puts the service in the foreground.
 */
package com.example.footballlovers2.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat

import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.models.fixturesResponseNew.DataFx
import com.soccer.football.livescores.news.R

import unnamed.AppDataStore
import unnamed.BaseMatchEventService
import unnamed.CoroutineLauncher
import unnamed.IoDispatcher
import unnamed.MatchEventJob
import unnamed.MatchEventNotification
import unnamed.ScopeFactory

class MatchEventService : BaseMatchEventService() {
    /**
     * Created in onCreate; each tick launches the check only while this is non-null.
     */
    var job: MatchEventJob? = null
    var teamName = ""
    var fixtureId: String = ""
    var currentMinute = 0
    var lastMinute: Int = 0
    /**
     * Set in onCreate; while it is null, both send methods silently do nothing.
     */
    var fixtureDao: AppDataStore? = null
    /**
     * Held so that restartTimer can start it again and onDestroy can cancel it.
     */
    private var timer: ReminderTimer? = null
    /**
     * Passed as both the countdown length and the tick interval, so each countdown lasts exactly
     * one interval.
     */
    private val intervalMillis: Long = 60000L // 1 minute interval in milliseconds
    var fixtures: List<DataFx> = ArrayList()
    /**
     * The default text of the ongoing notification; it is replaced only when a fixture_name extra
     * arrives, so it stays as is after a sticky restart with a null intent.
     */
    var title = "Live Score"
    val notifiedEvents = ArrayList<Any>()

    suspend fun sendHalfOrFullTimeNotification(
        teamLogo: String,
        minutes: Int?,
        fixtureId: Int,
        message: String,
        title: String,
        detail: String,
        extra: String,
    ) {
        // A null minute skips everything, including the sent-check.
        if (minutes != null) {
            val isTriggered: Boolean
            if (fixtureDao != null) {
                Log.i(
                    "new_alarm_checker_n",
                    "sendHalfOrFullTimeNotification: Title:-> ${title}, Minute:-> ${minutes} fixture_id: $fixtureId"
                )

                // This compares the title parameter, which shadows the service field, and any
                // title other than exactly "Half Time" takes the full-time path.
                if (title == "Half Time"){
                    isTriggered = fixtureDao!!.canSendHalfTime(fixtureId)
                   if (isTriggered){
                        // The event is marked before posting, so it stays recorded as sent even if
                        // building the notification throws.
                        fixtureDao!!.markHalfTimeSent(fixtureId)
                    }else{
                        Log.i(
                            "new_alarm_checker_n",
                            "sendHalfTimeNotification: can't send"
                        )
                        return
                    }
                }
                else
                {
                    isTriggered = fixtureDao!!.canSendFullTime(fixtureId)
                    if (isTriggered){
                        fixtureDao!!.markFullTimeSent(fixtureId)
                    }else{
                        Log.i(
                            "new_alarm_checker_n",
                            "sendFullTimeNotification: can't send"
                        )
                        return
                    }
                }


                // Reached only after the matching half-time or full-time check has passed and been
                // marked.
                MatchEventNotification(
                    context = applicationContext,
                    teamLogo = teamLogo,
                    title = title,
                    message = message,
                    detail = detail,
                    extra = extra,
                    fixtureId = fixtureId
                )
            }
        }
    }


    suspend fun sendNotification(
        teamLogo: String,
        minutes: Int?,
        fixtureId: Int,
        message: String,
        title: String,
        detail: String,
        extra: String,
    ) {

        Log.i(
            "new_alarm_checker_n",
            "sendNotification:-> ${title}, teamLogo:-> ${teamLogo}, minutes:-> $minutes fixture_id: $fixtureId"
        )
        if (minutes != null) {

            if (fixtureDao != null) {
                // The minute is passed with the fixture id, so each minute of a fixture is checked
                // on its own.
                val isTriggered: Boolean = fixtureDao!!.canSendMinuteNotification(fixtureId, minutes)

                if (!isTriggered) {
                    Log.i("new_alarm_checker_n", "sendNotification: else")
                    return
                }

                // The argument order here is minute then fixture id, the reverse of
                // canSendMinuteNotification.
                fixtureDao!!.markMinuteNotificationSent(minutes, fixtureId)

                Log.i("new_alarm_checker_n", "sendNotification: in if")
                MatchEventNotification(
                    context = applicationContext,
                    teamLogo = teamLogo,
                    title = title,
                    message = message,
                    detail = detail,
                    extra = extra,
                    fixtureId = fixtureId
                )
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        Log.i("new_alarm_checker_n", "onCreate: Service")
        // This must happen before any tick, because both send methods depend on fixtureDao.
        fixtureDao = DatabaseApp.getDatabase(applicationContext).fixtureDao()
        job = MatchEventJob(applicationContext)
        timer = ReminderTimer(intervalMillis, intervalMillis, object : ReminderTimer.ReminderListener {
            override fun restartTimer() {
                // Called from onFinish, so the countdown keeps repeating until onDestroy cancels
                // it.
                timer?.start()
            }

            override fun onTenMinutes() {
                // This function will be called every 1 minute
                Log.i("new_alarm_checker_n", "onTick: 10 minutes")
                if (job != null) {
                    Log.i("new_alarm_checker_n", "onTick: is Initialized")
                    // Each tick passes this service instance to a new TenMinuteCheck.
                    CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher), null, TenMinuteCheck(this@MatchEventService, null), 3)
                }
            }
        })
        timer?.start()

    }

    override fun onDestroy() {
        Log.i("new_alarm_checker_n", "onDestroy: service")
        notifiedEvents.clear()
        // Cancelling stops pending ticks and the onFinish restart that would otherwise start the
        // timer again.
        timer?.cancel()
        super.onDestroy()

    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i("new_alarm_checker_n", "onStartCommand: ")
        // Only a present fixture_name extra changes the title.
        intent?.getStringExtra("fixture_name")?.let {
            var fixtureName = it
            try {
                // The pattern matches "at" only as a whole word: "Arsenal vs Watford at Home"
                // becomes "Arsenal vs Watford " with its trailing space, and the "at" inside
                // Watford does not match; split always returns at least one element, so a name
                // without the word is kept whole.
                val name = fixtureName.split(Regex("\\bat\\b"))
                fixtureName = name[0]
            } catch (e: Exception) {
                // keep the full fixture name when it cannot be split
            }
            title = fixtureName
            Log.i("new_alarm_checker_n", "Fixture Name: $it")
        }
        // Below Android O, no channel is created and startForeground is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = getSystemService(NotificationManager::class.java) as NotificationManager
                val serviceChannel = NotificationChannel(
                    "live_match_service",
                    "Live Match Service",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                manager.createNotificationChannel(serviceChannel)
            }

            val someText: String? = title

            val activityIntent = Intent(applicationContext, MainActivity::class.java)
            activityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Android 12 and later require a mutability flag, and FLAG_UPDATE_CURRENT reuses any
            // existing PendingIntent with request code 1219.
            val pendingIntent = PendingIntent.getActivity(applicationContext, 1219,
                activityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


            val foregroundNotification =
                NotificationCompat.Builder(this, "live_match_service").apply {
                    setContentTitle("Live Match")
                    setContentText(someText)
                    setSmallIcon(R.drawable.splash_image_1)
                    setContentIntent(pendingIntent)
                }.build()

            // The fixed id 12012 means each later start command replaces the same ongoing
            // notification with the current title.
            startForeground(
                12012,
                foregroundNotification
            )
        }
        // START_STICKY lets the system recreate the service after killing it and then call
        // onStartCommand with a null intent.
        return START_STICKY
    }


    /**
     * The parameter order differs: intervalMillis comes first here but second in the
     * CountDownTimer call.
     */
    internal class ReminderTimer(
        intervalMillis: Long,
        millisInFuture: Long,
        private val listener: ReminderListener
    ) :
        CountDownTimer(millisInFuture, intervalMillis) {
        /**
         * Forwards each tick to onTenMinutes until the timer is cancelled.
         */
        override fun onTick(millisUntilFinished: Long) {
            // Every minute (intervalMillis), notify the listener
            listener.onTenMinutes()
        }

        /**
         * Restarting from here makes the one-interval countdown repeat indefinitely.
         */
        override fun onFinish() {
            listener.restartTimer()
        }

        interface ReminderListener {
            fun restartTimer()
            fun onTenMinutes()
        }
    }
}
