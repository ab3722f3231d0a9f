package com.example.footballlovers2.application

import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.example.footballlovers2.workmanager.SchedulerWorker
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.AdManagerState
import unnamed.InjectableApplication
import unnamed.RemoteConfigClient
import unnamed.RemoteConfigFetchCallback
import unnamed.TaggedLambda

/**
 * The application. Its settings store is injected before onCreate runs (InjectableApplication).
 */
@HiltAndroidApp
class FootballApplication : InjectableApplication(), Configuration.Provider {

    @Inject
    lateinit var themePrefs: AdManagerState

    override fun onCreate() {
        super.onCreate()
        // The theme chosen in the settings: stored 0 (also when missing) is night, 1 is day.
        when (themePrefs.prefs.getInt("selected_app_theme", 0)) {
            0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // The remote settings: the fetched values on success (TaggedLambda 26), the defaults that
        // the app ships on failure (RemoteConfigFetchCallback); both publish AppConfig.configReady.
        val remoteConfig = RemoteConfigClient.getInstance()
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener { TaggedLambda(remoteConfig, 26).invoke(it) }
            .addOnFailureListener(RemoteConfigFetchCallback(remoteConfig))
        // The scheduler runs once a day; WorkManager starts on first use with the configuration below.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "scheduler_worker", ExistingPeriodicWorkPolicy.KEEP, PeriodicWorkRequestBuilder<SchedulerWorker>(1, TimeUnit.DAYS).build()
        )
    }

    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()
}
