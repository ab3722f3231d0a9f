/*
 * Wraps the Room database with one insert adapter per entity, suspending reads and writes, and
 * blocking helpers for the live-match notification log. Each suspending write builds a block,
 * either an adapter insert or a raw SQL statement, and hands it with the continuation to
 * DatabaseRunner.execute. Suspending reads pass a DatabaseQuery built from an id and an int
 * selector, or a cursor block. The blocking methods run on the calling thread against the writable
 * database, and each first asserts it is not on the main thread. All members share the single
 * database handle given to the constructor.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.footballlovers2.database.appdb.Alarm;
import com.example.footballlovers2.database.appdb.LiveMatchNotify;
import com.example.footballlovers2.database.appdb.MatchEvents;
import com.example.footballlovers2.database.appdb.PollData;
import com.example.footballlovers2.models.search.Search;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class AppDataStore {

    /**
     * Every adapter is built on this handle, and every query and write below runs against it.
     */
    public final RoomDatabase database;

    // One insert statement per entity; a row with the same primary key is replaced.
    public final EntityInsertionAdapter<PollData> pollDataAdapter;
    public final EntityInsertionAdapter<DummyFixtureEntity> fixtureItemAdapter;
    public final EntityInsertionAdapter<BlacklistedFixtureEntity> blacklistedFixtureAdapter;
    public final EntityInsertionAdapter<Search> searchAdapter;
    /**
     * Writes AlarmItem entities into the Favorite table, which the flag updates, getCountryFlag
     * and updateTeamSettings also work on.
     */
    public final EntityInsertionAdapter<AlarmItem> leagueRequestStateAdapter;
    public final EntityInsertionAdapter<Alarm> alarmAdapter;
    public final EntityInsertionAdapter<MatchEvents> matchEventsAdapter;

    /**
     * Builds every adapter eagerly. In each adapter, createQuery gives the SQL and bind fills its
     * ? placeholders by 1-based position, so the bind order must match the column list exactly.
     */
    public AppDataStore(RoomDatabase database) {
        this.database = database;
        this.pollDataAdapter = new EntityInsertionAdapter<PollData>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `pollData` (`fixtureId`,`prediction`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PollData entity) {
                statement.bindLong(1, entity.getFixtureId());
                // The prediction is bound with bindString rather than bindText, so it must not be
                // null.
                statement.bindString(2, entity.getPrediction());
            }
        };
        this.fixtureItemAdapter = new EntityInsertionAdapter<DummyFixtureEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `DummyFixture` (`key`,`id`,`isTouched`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DummyFixtureEntity entity) {
                // The key goes through bindInt, so a null key is written as NULL.
                bindInt(statement, 1, entity.getKey());
                statement.bindLong(2, entity.getId());
                // SQLite has no boolean type, so isTouched is stored as 1 or 0. The MatchEvents
                // switches below follow the same rule.
                statement.bindLong(3, entity.isTouched() ? 1 : 0);
            }
        };
        this.blacklistedFixtureAdapter = new EntityInsertionAdapter<BlacklistedFixtureEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `BlacklistedFixture` (`id`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, BlacklistedFixtureEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.matchEventsAdapter = new EntityInsertionAdapter<MatchEvents>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `MatchEvents` (`fixture_id`,`half_time`,`full_time`,`goals`,`red_cards`,`missed_penalty`,`substitutions`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, MatchEvents entity) {
                statement.bindLong(1, entity.getFixture_id());
                // Each event switch becomes a 1 or 0 column, in the same order as the column list
                // after fixture_id.
                statement.bindLong(2, entity.getHalf_time() ? 1 : 0);
                statement.bindLong(3, entity.getFull_time() ? 1 : 0);
                statement.bindLong(4, entity.getGoals() ? 1 : 0);
                statement.bindLong(5, entity.getRed_cards() ? 1 : 0);
                statement.bindLong(6, entity.getMissed_penalty() ? 1 : 0);
                statement.bindLong(7, entity.getSubstitutions() ? 1 : 0);
            }
        };
        this.searchAdapter = new EntityInsertionAdapter<Search>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `search` (`searchId`,`Id`,`Name`,`Logo`,`CountryId`,`seasonId`,`classifier`,`searchTime`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Search entity) {
                bindInt(statement, 1, entity.getSearchId());
                statement.bindLong(2, entity.getId());
                // Name and Logo are bound with bindString directly, so unlike the nullable
                // searchId they must not be null.
                statement.bindString(3, entity.getName());
                statement.bindString(4, entity.getLogo());
                statement.bindLong(5, entity.getCountryId());
                statement.bindLong(6, entity.getSeasonId());
                statement.bindLong(7, entity.getClassifier());
                statement.bindLong(8, entity.getSearchTime());
            }
        };
        this.leagueRequestStateAdapter = new EntityInsertionAdapter<AlarmItem>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Favorite` (`key`,`id`,`classifier`,`name`,`shortCode`,`twitter`,`logo`,`type`,`seasonId`,`seasonName`,`countryId`,`countryName`,`countryLogo`,`isNotification`,`isAlarm`,`leagueId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AlarmItem entity) {
                bindInt(statement, 1, entity.getKey());
                statement.bindLong(2, entity.getId());
                statement.bindLong(3, entity.getClassifier());
                // Nullable text and numbers go through bindText and bindInt, so a null leaves the
                // column NULL instead of failing the bind.
                bindText(statement, 4, entity.getName());
                bindText(statement, 5, entity.getShortCode());
                bindText(statement, 6, entity.getTwitter());
                bindText(statement, 7, entity.getLogo());
                bindText(statement, 8, entity.getType());
                bindInt(statement, 9, entity.getSeasonId());
                bindText(statement, 10, entity.getSeasonName());
                bindInt(statement, 11, entity.getCountryId());
                bindText(statement, 12, entity.getCountryName());
                bindText(statement, 13, entity.getCountryLogo());
                // isNotification and isAlarm are boxed Booleans: true is stored as 1, false as 0,
                // and null as NULL.
                bindFlag(statement, 14, entity.isNotification());
                bindFlag(statement, 15, entity.isAlarm());
                bindInt(statement, 16, entity.getLeagueId());
            }
        };
        this.alarmAdapter = new EntityInsertionAdapter<Alarm>(database) {
            @Override
            protected String createQuery() {
                // alarmId 0 is bound as NULL, so the database gives the row a new key.
                return "INSERT OR REPLACE INTO `Alarm` (`fixtureId`,`teamOrLeagueId`,`name`,`alarmTime`,`localTeamId`,`visitorTeamId`,`localTeamLogo`,`visitorTeamLogo`,`localTeamName`,`visitorTeamName`,`alarmDetails`,`isAlarm`,`alarmId`,`fixtureIdDetail`,`isOnTime`,`isForAnyCup`,`leagueLogo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Alarm entity) {
                statement.bindLong(1, entity.getFixtureId());
                bindInt(statement, 2, entity.getTeamOrLeagueId());
                bindText(statement, 3, entity.getName());
                bindText(statement, 4, entity.getAlarmTime());
                bindInt(statement, 5, entity.getLocalTeamId());
                bindInt(statement, 6, entity.getVisitorTeamId());
                bindText(statement, 7, entity.getLocalTeamLogo());
                bindText(statement, 8, entity.getVisitorTeamLogo());
                bindText(statement, 9, entity.getLocalTeamName());
                bindText(statement, 10, entity.getVisitorTeamName());
                bindText(statement, 11, entity.getAlarmDetails());
                bindFlag(statement, 12, entity.isAlarm());
                statement.bindLong(13, entity.getAlarmId());
                bindInt(statement, 14, entity.getFixtureIdDetail());
                // isOnTime already comes back as a number and is stored as is, while isForAnyCup
                // on the next line is mapped to 1 or 0.
                statement.bindLong(15, entity.isOnTime());
                statement.bindLong(16, entity.isForAnyCup() ? 1 : 0);
                bindText(statement, 17, entity.getLeagueLogo());
            }
        };
    }

    /**
     * Binds NULL for a null Integer; otherwise it binds the value widened to long. bindText and
     * bindFlag apply the same null rule to String and Boolean.
     */
    private static void bindInt(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Because null becomes NULL, a flag column can hold three states: 1, 0 or NULL.
     */
    private static void bindFlag(SupportSQLiteStatement statement, int index, Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value ? 1 : 0);
        }
    }

    /**
     * The block that inserts entity through adapter.
     */
    private static <T> Function1<SupportSQLiteDatabase, Unit> insert(EntityInsertionAdapter<T> adapter, T entity) {
        // The connection argument is not used, because the adapter runs on the database it was
        // built with. Returning Unit lets the block fit DatabaseRunner's Function1 shape.
        return connection -> {
            adapter.insert(entity);
            return Unit.INSTANCE;
        };
    }

    /**
     * The block that sets the alarm and notification flags of the Favorite rows of this id.
     */
    private static Function1<SupportSQLiteDatabase, Unit> flags(int id, boolean isAlarm, boolean isNotification) {
        return connection -> {
            // Both booleans are passed as 1 or 0, and every Favorite row with this id has both
            // columns overwritten together. When no row has the id, nothing changes.
            connection.execSQL("UPDATE Favorite SET isAlarm = ?, isNotification = ? WHERE id = ?", new Object[]{isAlarm ? 1 : 0, isNotification ? 1 : 0, id});
            return Unit.INSTANCE;
        };
    }

    public final Object saveText(String str, Continuation<? super Unit> continuation) {
        // Drops the earlier searches of this name before the new one is stored.
        Function1<SupportSQLiteDatabase, Unit> block = connection -> {
            // Name is matched exactly. Nothing is inserted here; saveSearch stores the new row.
            connection.execSQL("DELETE FROM search WHERE Name = ?", new Object[]{str});
            return Unit.INSTANCE;
        };
        // Every write in this class passes false, true as the last two arguments. Single-row reads
        // pass true, false, and list reads pass true, true.
        Object result = DatabaseRunner.execute(continuation, this.database, block, false, true);
        // This is the coroutine convention: the suspended marker goes back to the caller, which is
        // resumed later, and any finished result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object loadItem(int i, Continuation<? super Alarm> continuation) {
        // Reads through DatabaseQuery with selector 1. fetchAlarmByMatchId forwards its fixture id
        // here.
        return DatabaseRunner.execute(continuation, this.database, new DatabaseQuery(i, 1), true, false);
    }

    /** The blacklisted fixture of this id, or null when it is not blacklisted. */
    public final Object getBlacklistedFixture(int i, Continuation<? super BlacklistedFixtureEntity> continuation) {
        return DatabaseRunner.execute(continuation, this.database, new DatabaseQuery(i, 11), true, false);
    }

    public final Object loadItemFlow(int i, Continuation<? super List<Alarm>> continuation) {
        // Takes an id like loadItem but uses selector 5 and the list flags, and it yields a List
        // of Alarm rather than one Alarm.
        return DatabaseRunner.execute(continuation, this.database, new DatabaseQuery(i, 5), true, true);
    }

    public final Object loadAll(Continuation<? super List<Alarm>> continuation) {
        // Passes 0 as the id, together with selector 17.
        return DatabaseRunner.execute(continuation, this.database, new DatabaseQuery(0, 17), true, true);
    }

    public final Object clearAll(Continuation<? super List<AlarmItem>> continuation) {
        // Runs with exactly the arguments getAllTeams uses (id 0, selector 18, flags true, true)
        // and yields the same List of AlarmItem.
        return DatabaseRunner.execute(continuation, this.database, new DatabaseQuery(0, 18), true, true);
    }

    /**
     * The followed teams and leagues (the Favorite rows), as the team screen loads them.
     */
    public final Object getAllTeams(Continuation<? super List<AlarmItem>> continuation) {
        return DatabaseRunner.execute(continuation, this.database, new DatabaseQuery(0, 18), true, true);
    }

    /**
     * The flag of a country that a followed team or league is from; null when none is.
     */
    public final Object getCountryFlag(int countryId, Continuation<? super String> continuation) {
        Function1<SupportSQLiteDatabase, String> block = connection -> {
            // LIMIT 1 keeps whichever matching row the database returns first, so when several
            // followed rows share a country, the logo comes from only one of them.
            Cursor statement = connection.query("SELECT countryLogo FROM Favorite WHERE countryId = ? LIMIT 1", new Object[]{countryId});
            try {
                // moveToNext is false when nothing matches, and isNull catches a NULL logo; both
                // cases give null.
                return statement.moveToNext() && !statement.isNull(0) ? statement.getString(0) : null;
            } finally {
                // The cursor is closed in finally, so it is released even when reading it throws.
                statement.close();
            }
        };
        return DatabaseRunner.execute(continuation, this.database, block, true, false);
    }

    public final Object saveEntry(Alarm fixtureItem, Continuation<? super Unit> continuation) {
        // Goes through the alarm adapter's INSERT OR REPLACE, so the nullif rule for alarmId
        // applies here.
        Object result = DatabaseRunner.execute(continuation, this.database, insert(alarmAdapter, fixtureItem), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object saveRecord(AlarmItem alarmItemVal, Continuation<? super Unit> continuation) {
        Object result = DatabaseRunner.execute(continuation, this.database, insert(leagueRequestStateAdapter, alarmItemVal), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object saveSearch(Search search, Continuation<? super Unit> continuation) {
        // This is an insert only: earlier rows with the same name stay unless saveText removed
        // them first.
        Object result = DatabaseRunner.execute(continuation, this.database, insert(searchAdapter, search), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object savePoll(PollData pollDataVal, Continuation<? super Unit> continuation) {
        // The poll's prediction must be non-null, because the adapter binds it with bindString.
        Object result = DatabaseRunner.execute(continuation, this.database, insert(pollDataAdapter, pollDataVal), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Blocks the caller instead of suspending. Room's two asserts throw on the main thread or
     * inside a suspending transaction, and then selector 7 runs directly on the writable database.
     * The result is cast to Boolean and unboxed, so it must be a non-null Boolean.
     */
    public final boolean isFavorite(int i) {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.assertNotSuspendingTransaction();
        return ((Boolean) new DatabaseQuery(i, 7).invoke(db.getOpenHelper().getWritableDatabase())).booleanValue();
    }

    public final Object deleteItem(int i, Continuation<? super Unit> continuation) {
        Object result = DatabaseRunner.execute(continuation, this.database, new DatabaseQuery(i, 4), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object markRead(int i, Continuation<? super Unit> continuation) {
        Object result = DatabaseRunner.execute(continuation, this.database, new DatabaseQuery(i, 16), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object removeItem(int i, Continuation<? super Unit> continuation) {
        Object result = DatabaseRunner.execute(continuation, this.database, new DatabaseQuery(i, 2), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object setFlags(int i, boolean z, boolean z2, Continuation<? super Unit> continuation) {
        // z sets isAlarm and z2 sets isNotification on every Favorite row with id i.
        Object result = DatabaseRunner.execute(continuation, this.database, flags(i, z, z2), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object setStatus(int i, boolean z, boolean z2, Continuation<? super Unit> continuation) {
        // Runs the same flags block as setFlags, so the two methods behave alike.
        Object result = DatabaseRunner.execute(continuation, this.database, flags(i, z, z2), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * The answer of an EXISTS query. These LiveMatchNotify reads and writes block, so they run off
     * the main thread (the live-match service calls them from its IO coroutine).
     */
    private boolean exists(String sql, Object[] args) {
        database.assertNotMainThread();
        Cursor cursor = database.getOpenHelper().getWritableDatabase().query(sql, args);
        try {
            // EXISTS yields one row holding 0 or 1. If moveToNext finds no row, the result also
            // counts as false.
            return cursor.moveToNext() && cursor.getLong(0) != 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * A plain INSERT that writes no id column, so each call adds a new row. Nothing here checks
     * for an earlier row, so the matching canSend method must be asked first to avoid duplicates.
     */
    private void recordNotification(int minute, int fixtureId, boolean isHalfTime, boolean isFullTime) {
        database.assertNotMainThread();
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO LiveMatchNotify (minute, fixture_id, is_half_time, is_full_time) VALUES (?, ?, ?, ?)",
                new Object[]{minute, fixtureId, isHalfTime ? 1 : 0, isFullTime ? 1 : 0});
    }

    /** True while no event notification has been recorded for this minute of the fixture. */
    public final boolean canSendMinuteNotification(int fixtureId, int minute) {
        // The flag tests leave out half-time and full-time rows. After markHalfTimeSent stores
        // minute 45 with is_half_time 1, canSendMinuteNotification for that fixture and minute 45
        // is still true.
        return !exists("SELECT EXISTS(SELECT * FROM LiveMatchNotify WHERE fixture_id = ? AND minute = ? AND is_half_time = 0 AND is_full_time = 0)", new Object[]{fixtureId, minute});
    }

    public final void markMinuteNotificationSent(int minute, int fixtureId) {
        recordNotification(minute, fixtureId, false, false);
    }

    /** True while the fixture's half-time notification has not been recorded. */
    public final boolean canSendHalfTime(int fixtureId) {
        // Any half-time row of the fixture counts, whatever minute it holds.
        return !exists("SELECT EXISTS(SELECT * FROM LiveMatchNotify WHERE fixture_id = ? AND is_half_time = 1)", new Object[]{fixtureId});
    }

    public final void markHalfTimeSent(int fixtureId) {
        // Half-time is logged as minute 45 with is_half_time 1, which the minute check ignores.
        recordNotification(45, fixtureId, true, false);
    }

    /** True while the fixture's full-time notification has not been recorded. */
    public final boolean canSendFullTime(int fixtureId) {
        return !exists("SELECT EXISTS(SELECT * FROM LiveMatchNotify WHERE fixture_id = ? AND is_full_time = 1)", new Object[]{fixtureId});
    }

    public final void markFullTimeSent(int fixtureId) {
        // Full-time is logged as minute 90 with is_full_time 1. Like half-time, it never blocks a
        // minute-90 event notification.
        recordNotification(90, fixtureId, false, true);
    }

    /** Sets the alarm flag of the followed team's (or league's) Favorite rows; blocks, so off the main thread. */
    public final void updateTeamSettings(int id, boolean isAlarm) {
        database.assertNotMainThread();
        // Only isAlarm changes here; isNotification keeps its value, unlike in setFlags.
        database.getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE Favorite SET isAlarm = ? WHERE id = ?", new Object[]{isAlarm ? 1 : 0, id});
    }

    /** The alarm row of a fixture, or null when it has none. */
    public final Object fetchAlarmByMatchId(int fixtureId, Continuation<? super Alarm> continuation) {
        // Delegates to loadItem, so this read uses selector 1.
        return loadItem(fixtureId, continuation);
    }

    /** How many live notifications are recorded for the fixture; blocks, so off the main thread. */
    public final int numberOfLiveMatchesById(int fixtureId) {
        database.assertNotMainThread();
        Cursor cursor = database.getOpenHelper().getWritableDatabase().query("SELECT COUNT(*) FROM LiveMatchNotify WHERE fixture_id = ?", new Object[]{fixtureId});
        try {
            // Counts every row of the fixture, whether minute, half-time or full-time. For
            // example, minutes 12 and 30 plus half-time give 3, and no rows give 0.
            return cursor.moveToNext() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** The fixture's latest recorded live notification, or null when none is; blocks, so off the main thread. */
    public final LiveMatchNotify fetchLiveMatchById(int fixtureId) {
        database.assertNotMainThread();
        // ORDER BY id DESC with LIMIT 1 keeps only the row with the largest id.
        Cursor cursor = database.getOpenHelper().getWritableDatabase().query("SELECT id, minute, fixture_id, is_half_time, is_full_time FROM LiveMatchNotify WHERE fixture_id = ? ORDER BY id DESC LIMIT 1", new Object[]{fixtureId});
        try {
            // Columns are read by position in SELECT order, and each flag column becomes true for
            // any nonzero value.
            return cursor.moveToNext() ? new LiveMatchNotify(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3) != 0, cursor.getInt(4) != 0) : null;
        } finally {
            cursor.close();
        }
    }

}
