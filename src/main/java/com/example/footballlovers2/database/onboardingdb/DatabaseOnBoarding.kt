package com.example.footballlovers2.database.onboardingdb

import unnamed.DatabaseBase
import unnamed.OnboardingDao
import unnamed.ViewClickBinder

abstract class DatabaseOnBoarding:DatabaseBase() {
    abstract fun getDao():OnboardingDao

    companion object {
        /**
         * Volatile, so a written INSTANCE is visible to every thread.
         */
        @Volatile
        private var INSTANCE:DatabaseOnBoarding? = null
        private val version19Holder=ViewClickBinder(19)
    }
}
