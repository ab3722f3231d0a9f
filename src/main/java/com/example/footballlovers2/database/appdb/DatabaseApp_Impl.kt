package com.example.footballlovers2.database.appdb

import kotlin.reflect.KClass
import unnamed.AlarmConfig
import unnamed.AppDataStore
import unnamed.DatabaseOpenDelegate
import unnamed.DispatchingFunction0
import unnamed.Lazy
import unnamed.Migration
import unnamed.SupportOpenHelper
import unnamed.TeamCache

class DatabaseApp_Impl : DatabaseApp() {
    /**
     * getDao reads its result through this lazy holder, built from this database and 7.
     */
    private val daoLazy: AlarmConfig =
        Lazy.create(DispatchingFunction0(this, 7))

    override fun createOpenHelper(): SupportOpenHelper {
        return DatabaseOpenDelegate(this)
    }

    override fun createInvalidationTracker(): TeamCache {
        val _shadowTablesMap: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        val _viewTables: MutableMap<String?, MutableSet<String>> =
            LinkedHashMap<String?, MutableSet<String>>()
        // These are the table names handed to the tracker. Keep the list in step with the tables
        // this database defines.
        return TeamCache(this, _shadowTablesMap, _viewTables, "Favorite","Alarm","FollowingPlayers","SearchHistory","search","pollData","MatchEvents","LiveMatchNotify","ServiceData","DummyFixture","BlacklistedFixture")
    }

    /**
     * Both this method and createAutoMigrations return new empty collections, so no
     * auto-migrations are registered.
     */
    override fun getAutoMigrationSpecs(): Set<Class<out Any?>> {
        val _specsSet: MutableSet<Class<out Any?>> = LinkedHashSet<Class<out Any?>>()
        return _specsSet
    }

    override fun createAutoMigrations(autoMigrationSpecsMap: LinkedHashMap<Class<out Any?>, Any?>): MutableList<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }

    override fun getTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> =
            LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // AppDataStore is mapped to an empty converter list.
        _typeConvertersMap.put(AppDataStore::class, emptyList())

        return _typeConvertersMap
    }

    override fun getDao(): AppDataStore {
        // Throws ClassCastException if the lazy value is not an AppDataStore.
        return daoLazy.getValue() as AppDataStore
    }
}
