/*
 * Launch screen that decides where the app goes on start. onCreate first turns away
 * language-change and premium-restart intents, stores a premium end time once, asks the repository
 * to delete a stored notification id, then runs device checks. If any check trips, it logs an
 * analytics event and ends the whole process; otherwise it inflates the layout, pads views for
 * system bars and starts billing. navigateToNextScreen sends first-time users to onboarding in the
 * nav graph and returning users to MainActivity, carrying the extra data and payload kept from the
 * intent. Static flags in SessionState, HomeFragment and ViewFinder carry state across these
 * screens.
 */
package com.example.footballlovers2.activities

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.example.footballlovers2.ui.home.HomeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.soccer.football.livescores.news.R
import java.io.File
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import unnamed.ActivitySplashBinding
import unnamed.AtomicUpdaterBase
import unnamed.BillingHelper
import unnamed.BundleHelper
import unnamed.EdgeToEdgeHelper
import unnamed.FixturesRepository
import unnamed.LauncherContract
import unnamed.PremiumPrefs
import unnamed.SessionState
import unnamed.ViewFinder

class SplashActivity : Hilt_SplashActivity() {

    /**
     * Lazy, so inflation happens only when setContentView reads binding.root, which the redirect
     * and tampered paths never reach.
     */
    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    @Inject
    lateinit var splashHelper: FixturesRepository

    companion object {
        const val NO_VALUE = 0
        /** Its stability marker (0), which CaseDispatchFunction reads before building this screen's binding. */
        const val stableMarker = 0
    }

    /**
     * Registered while the activity is constructed, as the Activity Result API requires before the
     * activity starts; its result callback does nothing.
     */
    private val updateLauncher =
        registerForActivityResult(LauncherContract(1)) { }

    @Inject
    lateinit var preferences: PremiumPrefs

    /**
     * Two separate analytics references: this one is filled on first use by logAnalyticsEvent, the
     * next by logScreenView.
     */
    private var myFirebaseAnalytics: FirebaseAnalytics? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Returns true when the language-change flag is set. It removes the flag so a later pass won't
     * repeat the redirect, sets the static flags, restarts MainActivity with "extraData" and
     * finishes every activity in this task. Callers must return at once on true.
     */
    fun handleLanguageChange(intent: Intent?): Boolean {
        if (intent?.getBooleanExtra("extra_from_language_change", false) == true) {
            intent.removeExtra("extra_from_language_change")

            SessionState.languageChanged = true
            HomeFragment.intentLaunched = true
            ViewFinder.launchedFromSplash = false

            val extraData = intent.getStringExtra("extraData")

            // Launch fresh MainActivity + clear entire stack
            val mainIntent = Intent(this, MainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK drops the whole back stack, so MainActivity is rebuilt
                // as the only activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                extraData?.let { putExtra("extraData", it) }
            }
            startActivity(mainIntent)
            finishAffinity()

            return true // Stop normal flow
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 is acted on; any other code reaches only the superclass.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                Log.d("activities_tag", "Update completed, restarting app")
                val intent = Intent(this, SplashActivity::class.java)
                // On success the splash is relaunched with CLEAR_TOP, so startup runs again from
                // the top.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            } else {
                // On any other result a non-cancelable dialog appears: Update calls recreate,
                // which reruns onCreate, and Exit finishes the activity.
                AlertDialog.Builder(this).setTitle("Update Required")
                    .setIcon(R.drawable.ic_google_play_store)
                    .setMessage("Cool features and bug fixes are added in new version. Update is required")
                    .setCancelable(false).setPositiveButton("Update") { _, _ ->
                        recreate()
                    }
                    .setNegativeButton("Exit") { dialog, _ -> dialog?.dismiss(); finish() }.show()
            }
        }
    }

    /**
     * Check if a tracer (debugger) is attached by reading TracerPid from /proc/<pid>/status.
     */
    private fun isTracerAttached(): Boolean {
        // Any read or parse error gives false, so an unreadable status file counts as no tracer.
        try {
            val pid = android.os.Process.myPid()
            val statusFile = File("/proc/$pid/status")
            val content = statusFile.readText()

            // A line "TracerPid:\t0" gives 0 and so false; any nonzero id means another process
            // traces this one. A missing line also maps to 0.
            val tracerPid = Regex("TracerPid:\\s*(\\d+)")
                .find(content)
                ?.groupValues
                ?.get(1)
                ?.toIntOrNull() ?: 0

            Log.d("TamperDetection", "isTracerAttached: tracerPid is $tracerPid")
            return tracerPid != 0
        } catch (_: Exception) {
            return false
        }
    }

    /**
     * Checks run in order and return true at the first hit, so reading the memory map and spawning
     * a process happen only when the cheaper file checks pass.
     */
    private fun isTampered(): Boolean {
        // 1. Check for debugger attached via /proc/<pid>/status
        if (isTracerAttached()) return true

        // 2. Frida server binaries
        val fridaServerFiles = listOf(
            "/data/local/tmp/frida-server",
            "/system/bin/frida-server",
            "/system/xbin/frida-server"
        )

        // Only the existence of each listed path is tested.
        for (path in fridaServerFiles) {
            if (File(path).exists()) return true
        }

        // 3. Check the process memory maps for Frida
        try {
            // The maps file lists every file mapped into this process; a plain substring match
            // means any mapped path containing either word trips the check. Read errors are
            // ignored.
            val pid = android.os.Process.myPid()
            val tcpStatus = File("/proc/$pid/maps").readText()
            if ("frida" in tcpStatus) return true
            if ("gadget" in tcpStatus) return true // frida-gadget
        } catch (_: Exception) {
        }

        // 4. Root method
        val su = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su"
        )

        for (pathSU in su) {
            if (File(pathSU).exists()) return true
        }

        try {
            // exec returns a Process, not null, so this is true whenever a su binary can be
            // started; if exec throws, the catch falls through to the next check.
            if (Runtime.getRuntime().exec("su") != null) return true
        } catch (_: Exception) {
        }

        // 5. Check if debugger is connected
        if (android.os.Debug.isDebuggerConnected() || android.os.Debug.waitingForDebugger()) return true

        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView
        // After super.onCreate the Hilt-injected fields are set, so preferences and splashHelper
        // are read only below it.
        super.onCreate(savedInstanceState)
        // A language-change redirect returns before any layout is set.
        if (handleLanguageChange(intent)) return

        // Premium restart: reset static state, clear the extra
        // so the next normal launch isn't affected.
        if (intent?.getBooleanExtra("extra_premium_restart", false) == true && savedInstanceState == null) {
            SessionState.languageChanged = false
            SessionState.cachedData = null
            HomeFragment.intentLaunched = false
            intent.removeExtra("extra_premium_restart")
            recreate()
            return
        }

        // Edge-to-edge is enabled only after the redirects, which return before it.
        EdgeToEdgeHelper.enable(this)

        // Store the whole-app premium end time only if it isn't stored yet,
        // so later launches keep the existing value.
        run {
            // The key is written only when absent, so a stored value is never overwritten. The
            // time is built in the device's zone at first launch, so the stored millis depend on
            // that zone.
            val seedPrefs = applicationContext.getSharedPreferences(
                "FOOTBALL_V3",
                Context.MODE_PRIVATE
            )
            val endKey = "fifa_whole_premium_end_epoch"
            if (!seedPrefs.contains(endKey)) {
                // 21 Jul 2026 23:59:59.999 in the device's time zone -> epoch millis
                val endEpochMillis = ZonedDateTime.of(
                    2026, 7, 21, 23, 59, 59, 999_000_000,
                    ZoneId.systemDefault()
                ).toInstant().toEpochMilli()
                seedPrefs.edit {
                    putLong(endKey, endEpochMillis)
                }
            }
        }

        val id = preferences.getOneSignalId()
        Log.i("ONE_SIGNAL_TAG", "onCreate: $id")
        // Deletion is skipped only when the stored id is the literal text "null".
        if (id != "null") {
            // lifecycleScope cancels the deletion if the activity is destroyed first.
            lifecycleScope.launch {
                splashHelper.deleteToken(id)
            }
        }

        // Runs on the main thread on every creation, before any layout.
        val tampered = isTampered()

        if (tampered) {
            Toast.makeText(this, "Device Tampered! Can't run this app!", Toast.LENGTH_SHORT).show()
            logAnalyticsEvent("device_is_tampered")
            Log.i("TAMPER_TAG", "onCreate: device tampering issue found")

            // Finishes this task's activities, removes the app's tasks from recents, then ends the
            // process with status 0.
            finishAffinity()
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            am.appTasks?.forEach { task -> task.finishAndRemoveTask() }
            exitProcess(0)
        } else {
            setContentView(binding.root)
            val fragmentContainerView =
                findViewById<FragmentContainerView>(R.id.fragmentContainerView)
            // The empty listener only triggers a token fetch; the result is not used.
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener { }  // fetches the token silently
            // The status bar top inset pads the fragment container, and the navigation bar insets
            // pad the content root. For example, a 48 px navigation bar gives the root 48 px of
            // bottom padding.
            ViewCompat.setOnApplyWindowInsetsListener(fragmentContainerView) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                view.updatePadding(
                    top = systemBars.top,
                )

                val rootView: View = findViewById(android.R.id.content)
                val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                val bottomBarHeight = if (navInsets.bottom > 0) navInsets.bottom else 0
                rootView.updatePadding(bottom = bottomBarHeight, top = navInsets.top)
                // Insets are returned unconsumed, so child views still receive them.
                insets
            }
            HomeFragment.intentLaunched = false
            // Kept for navigateToNextScreen, read from the launch intent at creation.
            pendingExtraData = intent.getStringExtra("extraData")

            // Billing starts only on the untampered path.
            BillingHelper.initialize(this@SplashActivity)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        Log.d("activities_tag", "onDestroy: Splash Activity")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent current, so navigateToNextScreen reads the payload from the newest
        // intent.
        setIntent(intent) // update the activity's intent
        if (handleLanguageChange(intent)) return

        // Premium restart when Splash re-receives the intent
        if (intent.getBooleanExtra("extra_premium_restart", false)) {
            SessionState.languageChanged = false
            SessionState.cachedData = null
            HomeFragment.intentLaunched = false
            intent.removeExtra("extra_premium_restart")
            recreate()
            return
        }

        // Forward the launch payload to MainActivity for returning users
        val payload = AtomicUpdaterBase.getPayload(intent)
        if (payload != null) {
            // Only returning users are forwarded; "first_time_user" counts as true when absent.
            // For first-time users the payload stays in the intent.
            if (!preferences.sharedPreferences.getBoolean(
                    "first_time_user",
                    true
                )
            ) {
                // The payload is cleared from this intent first, so a later navigateToNextScreen
                // won't forward it again.
                AtomicUpdaterBase.clearPayload(intent)
                startActivity(
                    Intent(this, MainActivity::class.java).apply {
                        AtomicUpdaterBase.putPayload(this, payload)
                        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity, which then
                        // gets the payload through its own onNewIntent.
                        addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                    }
                )
                finish()
            }
        }
        Log.i("Live_widget_tag", "onNewIntent: received on Splash Activity")
    }

    override fun onPause() {
        super.onPause()
        Log.d("activities_tag", "onPause: Splash Activity")
    }

    override fun onResume() {
        super.onResume()
        // Premium status is refreshed only when resuming after a stop, not on the first resume.
        if (wasStopped) {
            wasStopped = false
            BillingHelper.refreshPremiumStatus(this@SplashActivity)
        }
        Log.d("activities_tag", "onResume: Splash Activity")
    }

    /**
     * Set by onStop and cleared by the next onResume.
     */
    private var wasStopped = false

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    private var pendingExtraData: String? = null

    /** Set once the splash has started moving on, so navigation runs only once. */
    var isReady = false

    fun navigateToNextScreen() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as? NavHostFragment
        // "first_time_user" defaults to true, so a fresh install takes the onboarding branch.
        if (preferences.sharedPreferences.getBoolean(
                "first_time_user",
                true
            )
        ) { // splash fragment
            fragment?.navController?.let { navCtrl ->
                if (navCtrl.currentDestination?.id == R.id.splashFragment) {
                    navCtrl.navigate(
                        R.id.action_splashFragment_to_onBoardingFragment,
                        null,
                        null
                    )
                }

            }
        } else {
            ViewFinder.launchedFromSplash = true
            val mainNav = Intent(this, MainActivity::class.java)
            pendingExtraData?.let {
                mainNav.putExtra("extraData", it)
            }
            // Reads the payload from the current intent, which onNewIntent may have replaced.
            AtomicUpdaterBase.getPayload(intent)?.let { payload ->
                AtomicUpdaterBase.putPayload(mainNav, payload)
            }
            startActivity(mainNav)
            finish()
        }
    }

    /** Logs an analytics event whose name is also its parameter. */
    fun logAnalyticsEvent(event: String) {
        // The same event string is passed both as the event name and as its parameter.
        val bundle: Bundle = BundleHelper.create(
            event,
            event
        )
        // On the first call the instance is fetched, then the event is logged, so no event is
        // lost.
        if (myFirebaseAnalytics != null) {
            Log.i("ANAL_TAG", "postAnalytic: logged $event")
            myFirebaseAnalytics?.logEvent(
                event,
                bundle
            )
        } else {
            myFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            myFirebaseAnalytics!!.logEvent(
                event,
                bundle
            )
            Log.i("ANAL_TAG", "postAnalytic: not initialized")
        }
    }

    fun logScreenView(name: String) {
        // Both the instance lookup and the logging swallow exceptions, so a failure just drops the
        // screen view.
        try {
            if (firebaseAnalytics == null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            }
        } catch (_: Exception) {
        }

        try {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
            }
            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        } catch (_: Exception) {
        }
    }
}
