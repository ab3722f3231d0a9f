/*
 * Supplies the concrete Room database for the onboarding data. DatabaseOpenDelegate makes the open
 * helper, the invalidation tracker watches LeagueData, TeamData and league_team_join, and the DAO
 * is built lazily once per instance. No auto-migrations or type converters are supplied.
 * onConnectionOpened stores the open connection, starts tracking and then runs the open callbacks.
 */
package com.example.footballlovers2.database.onboardingdb

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import unnamed.OnboardingDao
import unnamed.DatabaseOpenDelegate

class DatabaseOnBoarding_Impl : DatabaseOnBoarding() {
    /**
     * Lazy holder behind getDao: the DAO over this database, made on first use.
     */
    private val daoLazy: Lazy<OnboardingDao> =
        lazy { OnboardingDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        return DatabaseOpenDelegate(this).createOpenHelper(config)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
        val _viewTables: MutableMap<String, Set<String>> =
            LinkedHashMap<String, Set<String>>()
        // A write to the join table alone also notifies observers, not just writes to the two data
        // tables.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "LeagueData","TeamData","league_team_join")
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _specsSet: MutableSet<Class<out AutoMigrationSpec>> = LinkedHashSet<Class<out AutoMigrationSpec>>()
        return _specsSet
    }

    override fun getAutoMigrations(autoMigrationSpecsMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: LinkedHashMap<Class<*>, List<Class<*>>> =
            LinkedHashMap<Class<*>, List<Class<*>>>()
        // The DAO is registered with an empty converter list, so no type converter is required at
        // build time.
        _typeConvertersMap.put(OnboardingDao::class.java, emptyList())

        return _typeConvertersMap
    }

    /**
     * Deletes every row of every table, with foreign key checks deferred to the commit.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // All three deletes share one transaction, so a failure part-way rolls every table
            // back.
            super.beginTransaction()
            // Foreign key checks are deferred to the commit, so the delete order in the list below
            // does not matter. A row briefly pointing at an already deleted row is only checked
            // once all three tables are empty.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            for (table in listOf("LeagueData", "TeamData", "league_team_join")) {
                _db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // This runs even after a failure. VACUUM runs only when no outer transaction remains,
            // because SQLite will not vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Called by the open delegate once the database is open: starts the invalidation tracker and
     * tells the callbacks.
     */
    fun onConnectionOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    /**
     * Every call returns the same DAO object from the lazy holder.
     */
    override fun getDao(): OnboardingDao {
        return daoLazy.value
    }
}
