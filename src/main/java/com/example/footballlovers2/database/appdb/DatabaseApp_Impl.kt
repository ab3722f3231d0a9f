/*
 * Supplies the concrete Room database for the main store. The open helper comes from
 * DatabaseOpenDelegate, and the invalidation tracker watches the eleven listed tables so observers
 * hear of writes to them. No auto-migrations, specs or type converters are supplied. The DAO is
 * made once per database object and then reused. When the connection opens, onConnectionOpened
 * stores it and starts tracking before the open callbacks run.
 */
package com.example.footballlovers2.database.appdb

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import unnamed.AppDataStore
import unnamed.DatabaseOpenDelegate

class DatabaseApp_Impl : DatabaseApp() {
    /**
     * getDao reads its result through this lazy holder: the DAO, made on first use.
     */
    private val daoLazy: Lazy<AppDataStore> =
        lazy { AppDataStore(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        return DatabaseOpenDelegate(this).createOpenHelper(config)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
        val _viewTables: MutableMap<String, Set<String>> =
            LinkedHashMap<String, Set<String>>()
        // A change to any table named here notifies observers; a change to a table missing from
        // this list would not.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Favorite","Alarm","FollowingPlayers","SearchHistory","search","pollData","MatchEvents","LiveMatchNotify","ServiceData","DummyFixture","BlacklistedFixture")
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
        // The DAO class is listed with an empty converter list, so Room expects no type converter
        // to be supplied when the database is built.
        _typeConvertersMap.put(AppDataStore::class.java, emptyList())

        return _typeConvertersMap
    }

    /**
     * Deletes every row of every table.
     */
    override fun clearAllTables() {
        // This throws on the main thread, because the deletes below block on disk I/O.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // All deletes share one transaction. If one fails, setTransactionSuccessful is never
            // reached, so endTransaction rolls back every table.
            super.beginTransaction()
            for (table in listOf("Favorite", "Alarm", "FollowingPlayers", "SearchHistory", "search", "pollData", "MatchEvents", "LiveMatchNotify", "ServiceData", "DummyFixture", "BlacklistedFixture")) {
                _db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // This sits in finally, so it runs even after a failure. The checkpoint folds the
            // write-ahead log into the main file. VACUUM, which SQLite refuses inside a
            // transaction, runs only when no outer transaction is still open.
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

    override fun getDao(): AppDataStore {
        return daoLazy.value
    }
}
