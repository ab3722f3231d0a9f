package com.example.footballlovers2.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.soccer.football.livescores.news.R
import unnamed.ActivityMainBinding
import unnamed.BillingHelper
import unnamed.BundleHelper
import unnamed.MainDestinationListener
import unnamed.ReceiverRegistry

/**
 * The main screen: the bottom navigation over the main graph. Top-level tabs show the bottom bar;
 * the secondary screens (settings, search, details ...) hide it.
 */
class MainActivity : Hilt_MainActivity() {

    val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /** The link payload handed over by a notification, the widget or the splash; HomeFragment reads it. */
    var extraData: String? = null

    private var secondaryScreen = false
    internal var firebaseAnalytics: FirebaseAnalytics? = null
    private lateinit var navController: NavController

    companion object {
        const val NO_VALUE = 0

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The toolbar area takes the status bar's height, in the toolbar colour.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarLayout) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            setupToolbar()
            view.setPadding(bars.left, bars.top, bars.right, 0)
            insets
        }
        extraData = intent.getStringExtra("extraData")

        val navHost = supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as NavHostFragment
        navController = navHost.navController
        navController.addOnDestinationChangedListener(MainDestinationListener(this))
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavigation.menu.findItem(destination.id)?.isChecked = true
        }
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            if (navController.currentDestination?.id != item.itemId) {
                navController.navigate(
                    item.itemId, null,
                    NavOptions.Builder().setLaunchSingleTop(true)
                        .setPopUpTo(navController.graph.startDestinationId, false, true)
                        .setRestoreState(true).build()
                )
                logEvent("bottom_nav_" + item.title.toString().lowercase().replace(" ", "_"))
            }
            true
        }
        // Back first pops a screen shown with changeFragmentStack. Back on a secondary screen returns
        // to the screen below it; on a top-level tab other than home it returns home. Home handles
        // its own back (exit) with its callback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else if (secondaryScreen) {
                    navController.popBackStack()
                } else if (navController.currentDestination?.id != R.id.homeFragment2) {
                    binding.bottomNavigation.selectedItemId = R.id.homeFragment2
                } else {
                    finish()
                }
            }
        })
        BillingHelper.refreshPremiumStatus(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        extraData = intent.getStringExtra("extraData")
    }

    fun setSecondaryScreen(secondary: Boolean) {
        secondaryScreen = secondary
        binding.bottomNavigation.visibility = if (secondary) View.GONE else View.VISIBLE
    }

    /** Gives the toolbar area its colour again (the World Cup screen calls this). */
    fun setupToolbar() {
        binding.toolbarLayout.setBackgroundColor(ReceiverRegistry.getColor(this, R.color.toolbar))
    }

    /** Opens the World Cup tab (the home list's World Cup rows call this). */
    fun openFifaWorldCupPage(seasonId: Int) {
        binding.bottomNavigation.selectedItemId = R.id.worldCupFragment2
    }

    /** Shows [fragment] in the main container, back returning to the screen below it. */
    fun changeFragmentStack(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainerView2, fragment)
            .addToBackStack(null).commit()
    }

    fun onHomeShown() {
        binding.bottomNavigation.menu.findItem(R.id.homeFragment2)?.isChecked = true
    }

    /** Logs an analytics event whose name is also its parameter. */
    fun logEvent(event: String) {
        analytics().logEvent(event, BundleHelper.create(event, event))
        Log.i("ANAL_TAG", "logEvent: $event")
    }

    fun trackEvent(event: String) = logEvent(event)

    fun firebaseEvent(event: String) = logEvent(event)

    fun logScreenView(name: String) {
        val bundle = Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, name) }
        analytics().logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun logScreen(name: String) = logScreenView(name)

    fun trackScreen(name: String) = logScreenView(name)

    fun screenName(name: String) = logScreenView(name)

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    private fun analytics(): FirebaseAnalytics =
        firebaseAnalytics ?: FirebaseAnalytics.getInstance(this).also { firebaseAnalytics = it }
}
