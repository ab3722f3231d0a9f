/*
 * The Room database behind PurchaseDatabase. An open delegate builds the SQLite open helper, and
 * an invalidation tracker watches the single purchased_products table. w hands out one
 * PurchaseDaoImpl, made on first use. No auto-migrations or migration specs are declared.
 * clearAllTables empties the table inside a transaction, then checkpoints and compacts the file.
 */
package com.funsol.iap.billing.helper.billingPrefernces

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import unnamed.PurchaseDaoImpl
import unnamed.DatabaseOpenDelegate

class PurchaseDatabase_Impl : PurchaseDatabase() {
    /**
     * w reads its result through this lazy holder: the DAO, made on first use.
     */
    private val daoLazy: Lazy<PurchaseDaoImpl> =
        lazy { PurchaseDaoImpl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Building the helper is left to the delegate, which is given this database and the
        // caller's configuration.
        return DatabaseOpenDelegate(this).createOpenHelper(config)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty because purchased_products has no shadow tables and no views, so
        // the tracker watches that one table only.
        val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
        val _viewTables: MutableMap<String, Set<String>> =
            LinkedHashMap<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "purchased_products")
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
        // The DAO is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(PurchaseDaoImpl::class.java, emptyList())

        return _typeConvertersMap
    }

    /**
     * Deletes every row of every table.
     */
    override fun clearAllTables() {
        // Deleting every row is blocking work, so it is refused on the main thread.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            for (table in listOf("purchased_products")) {
                _db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            // Running in finally, this rolls the deletes back if setTransactionSuccessful was not
            // reached, for example when a DELETE throws.
            super.endTransaction()
            // A full WAL checkpoint writes the deletions into the main file before VACUUM shrinks
            // it. SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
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
        // The connection is stored first, then the tracker is set up on it, then the callbacks
        // run; a null mCallbacks skips them.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    override fun w(): PurchaseDaoImpl {
        return daoLazy.value
    }
}
