package com.example.footballlovers2.database.onboardingdb

import kotlin.reflect.KClass
import unnamed.AlarmConfig
import unnamed.DatabaseOpenDelegate
import unnamed.DispatchingFunction0
import unnamed.Lazy
import unnamed.Migration
import unnamed.OnboardingDao
import unnamed.SupportOpenHelper
import unnamed.TeamCache

class DatabaseOnBoarding_Impl : DatabaseOnBoarding() {
    /**
     * Lazy holder behind getDao, built from this database and 8.
     */
    private val daoLazy: AlarmConfig =
        Lazy.create(DispatchingFunction0(this, 8))

    override fun createOpenHelper(): SupportOpenHelper {
        return DatabaseOpenDelegate(this)
    }

    override fun createInvalidationTracker(): TeamCache {
        val _shadowTablesMap: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        val _viewTables: MutableMap<String?, MutableSet<String>> =
            LinkedHashMap<String?, MutableSet<String>>()
        // Only these three tables go to the tracker, against eleven in DatabaseApp_Impl.
        return TeamCache(this, _shadowTablesMap, _viewTables, "LeagueData","TeamData","league_team_join")
    }

    /**
     * Empty spec set and empty migration list: no auto-migrations are registered.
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
        // OnboardingDao is mapped to an empty converter list.
        _typeConvertersMap.put(OnboardingDao::class, emptyList())

        return _typeConvertersMap
    }

    override fun getDao(): OnboardingDao {
        // Throws ClassCastException if the lazy value is not an OnboardingDao.
        return daoLazy.getValue() as OnboardingDao
    }
}
