/*
 * Declares the app's main Room database and hands out one shared instance of it. getInstance
 * builds the database on its first call under double-checked locking, and later calls return the
 * cached object. Each DAO accessor returns the same DAO from getDao. The Migration objects let
 * Room move an installed database from schema 2 up to 6 one step at a time, where each step adds
 * one table or resets a column.
 */
package com.example.footballlovers2.database.appdb

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.AppDataStore

abstract class DatabaseApp:RoomDatabase() {
    abstract fun getDao(): AppDataStore

    /**
     * These aliases only forward to getDao, so every one of them yields the same DAO object.
     */
    fun appDao(): AppDataStore = getDao()
    fun dao(): AppDataStore = getDao()
    fun fixtureDao(): AppDataStore = getDao()
    fun alarmDao(): AppDataStore = getDao()

    companion object {
        // @Volatile makes a write from one thread visible to the unlocked first read in
        // getInstance on other threads.
        @Volatile
        private var INSTANCE: DatabaseApp? = null
        val version19Holder = this

        // The outer check skips the lock once the database is built. The inner check under the
        // lock stops two racing threads from each building a database. The application context is
        // used so the singleton never holds on to an activity.
        fun getInstance(context: Context): DatabaseApp = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, DatabaseApp::class.java, "app_database")
                .addMigrations(migration23, migration34, migration45, migration56)
                .build().also { INSTANCE = it }
        }

        fun getDatabase(context: Context): DatabaseApp = getInstance(context)
        fun migration56(context: Context): DatabaseApp = getInstance(context)

        // Version 2 to 3 creates SearchHistory keyed by id, and IF NOT EXISTS lets the step run
        // without error if the table is already there.
        val migration23:Migration = object : Migration(2,3){
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` " +
                        "(`id` TEXT NOT NULL, " +
                        "`images` TEXT NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`lastSearchMillis` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))")
            }
        }
        val migration34:Migration = object : Migration(3,4){
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `FollowingPlayers` " +
                        "(`playerKey` TEXT NOT NULL, " +
                        "`playerName` TEXT NOT NULL, " +
                        "`playerLogo` TEXT NOT NULL, " +
                        "`commitTime` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`playerKey`))")
            }
        }
        val migration45:Migration = object : Migration(4,5){
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `pollData` " +
                        "(`fixtureId` INTEGER NOT NULL, " +
                        "`prediction` TEXT NOT NULL, " +
                        "PRIMARY KEY(`fixtureId`))")
            }
        }
        // Version 5 to 6 changes no schema: it sets toFavourite to 0 on every existing row of
        // Matches.
        val migration56:Migration = object : Migration(5,6){
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("UPDATE Matches SET toFavourite = 0")
            }
        }
    }
}
