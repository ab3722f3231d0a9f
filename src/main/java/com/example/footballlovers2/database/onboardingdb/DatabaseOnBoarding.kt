/*
 * Declares the onboarding Room database and hands out one shared instance of it, built on first
 * use from the bundled onboarding.db asset. Locking works as in the main database: an unlocked
 * check first, then a second check under the lock.
 */
package com.example.footballlovers2.database.onboardingdb

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.OnboardingDao

abstract class DatabaseOnBoarding:RoomDatabase() {
    abstract fun getDao():OnboardingDao

    companion object {
        @Volatile
        private var INSTANCE:DatabaseOnBoarding? = null
        val version19Holder=this

        /**
         * The leagues and teams come with the app: the database is first copied from the asset.
         */
        fun getInstance(context: Context): DatabaseOnBoarding = INSTANCE ?: synchronized(this) {
            // Room copies the asset only when no onboarding_database file exists yet. Later opens
            // use the copy on disk.
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, DatabaseOnBoarding::class.java, "onboarding_database")
                .createFromAsset("onboarding.db")
                .build().also { INSTANCE = it }
        }

        fun getDatabase(context: Context): DatabaseOnBoarding = getInstance(context)
    }
}
