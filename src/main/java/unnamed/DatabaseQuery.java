/*
 * Runs one SQLite statement per invocation against the Alarm, Favorite, DummyFixture, polldata,
 * MatchEvents, BlacklistedFixture or Search table, with both int fields fixed at construction, so
 * each instance stands for one query. invoke casts its argument to SupportSQLiteDatabase and then
 * either runs a write through execSQL or opens a Cursor. For a read it finds the column positions
 * by name, maps the rows into objects and closes the cursor in a finally block. Cases 1, 5 and 17
 * share the same seventeen-column Alarm mapping, and cases 17, 18 and 19 bind no arguments, so id
 * has no effect on them.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.example.footballlovers2.database.appdb.Alarm;
import com.example.footballlovers2.models.search.Search;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 serving many queries: queryType picks the SQL, id fills every placeholder. Writes
 * return Unit.INSTANCE. Reads return an Alarm, a list, an entity, a count or a Boolean, or
 * null when no row matches.
 */
public final class DatabaseQuery implements Function1 {
  // Selects which statement invoke() runs.
  public final int queryType;
  // Bound as the statement's parameter.
  public final int id;

  /**
   * The arguments come as (id, queryType), the reverse of the order the fields are declared in.
   * For example, new DatabaseQuery(42, 4) deletes the Alarm rows with fixtureId 42, while new
   * DatabaseQuery(4, 42) falls through to the default branch.
   */
  public DatabaseQuery(int id, int queryType) {
    this.queryType = queryType;
    this.id = id;
  }

  /**
   * Each call runs its statement at once on the given connection and keeps no state between calls,
   * so the same instance can be invoked again for the same query.
   */
  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // Each case needs the connection as obj. Cases 0–19 are the only valid values.
    switch (this.queryType) {
      // Removes the Alarm rows whose alarmId equals id. When none match, the delete affects zero
      // rows and Unit.INSTANCE is still returned.
      case 0: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        connection.execSQL("DELETE FROM Alarm WHERE alarmId = ?", new Object[]{id});
        return Unit.INSTANCE;
      }
      case 1: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Uses the same statement as case 5, but maps only the first row the cursor yields. With
        // no ORDER BY, SQLite decides which row comes first when several share the fixtureId.
        Cursor statement = connection.query("SELECT * FROM Alarm WHERE fixtureId = ?", new Object[]{id});
        try {
          // Column positions are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if a column is absent, and because that happens inside
          // try, the finally block still closes the cursor.
          int fixtureIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "fixtureId");
          int teamOrLeagueIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "teamOrLeagueId");
          int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
          int alarmTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "alarmTime");
          int localTeamIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "localTeamId");
          int visitorTeamIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "visitorTeamId");
          int localTeamLogoIndex = CursorUtil.getColumnIndexOrThrow(statement, "localTeamLogo");
          int visitorTeamLogoIndex = CursorUtil.getColumnIndexOrThrow(statement, "visitorTeamLogo");
          int localTeamNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "localTeamName");
          int visitorTeamNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "visitorTeamName");
          int alarmDetailsIndex = CursorUtil.getColumnIndexOrThrow(statement, "alarmDetails");
          int isAlarmIndex = CursorUtil.getColumnIndexOrThrow(statement, "isAlarm");
          int alarmIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "alarmId");
          int fixtureIdDetailIndex = CursorUtil.getColumnIndexOrThrow(statement, "fixtureIdDetail");
          int isOnTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "isOnTime");
          int isForAnyCupIndex = CursorUtil.getColumnIndexOrThrow(statement, "isForAnyCup");
          int leagueLogoIndex = CursorUtil.getColumnIndexOrThrow(statement, "leagueLogo");
          // Stays null when the query returns no rows, and that null is the result the caller
          // receives.
          Alarm fixtureItem = null;
          if (statement.moveToNext()) {
            // Nullable columns are checked with isNull and become null when empty, while
            // fixtureId, alarmId, isOnTime and isForAnyCup are read without that check. Integers
            // are narrowed from long with an (int) cast that keeps the low 32 bits, so 4294967297
            // becomes 1. isAlarm maps 0 to false and anything else to true, so it can be null,
            // false or true.
            fixtureItem = new Alarm((int) statement.getLong(fixtureIdIndex), statement.isNull(teamOrLeagueIdIndex) ? null : Integer.valueOf((int) statement.getLong(teamOrLeagueIdIndex)), statement.isNull(nameIndex) ? null : statement.getString(nameIndex), statement.isNull(alarmTimeIndex) ? null : statement.getString(alarmTimeIndex), statement.isNull(localTeamIdIndex) ? null : Integer.valueOf((int) statement.getLong(localTeamIdIndex)), statement.isNull(visitorTeamIdIndex) ? null : Integer.valueOf((int) statement.getLong(visitorTeamIdIndex)), statement.isNull(localTeamLogoIndex) ? null : statement.getString(localTeamLogoIndex), statement.isNull(visitorTeamLogoIndex) ? null : statement.getString(visitorTeamLogoIndex), statement.isNull(localTeamNameIndex) ? null : statement.getString(localTeamNameIndex), statement.isNull(visitorTeamNameIndex) ? null : statement.getString(visitorTeamNameIndex), statement.isNull(alarmDetailsIndex) ? null : statement.getString(alarmDetailsIndex), statement.isNull(isAlarmIndex) ? null : Boolean.valueOf(((int) statement.getLong(isAlarmIndex)) != 0), (int) statement.getLong(alarmIdIndex), statement.isNull(fixtureIdDetailIndex) ? null : Integer.valueOf((int) statement.getLong(fixtureIdDetailIndex)), (int) statement.getLong(isOnTimeIndex), ((int) statement.getLong(isForAnyCupIndex)) != 0, statement.isNull(leagueLogoIndex) ? null : statement.getString(leagueLogoIndex));
          }
          return fixtureItem;
        } finally {
          // Runs on every exit path, including the return inside try and any exception thrown by
          // the column lookup or the row mapping.
          statement.close();
        }
      }
      case 2: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Deletes the Favorite rows with this id, which are the same rows that case 12 counts.
        connection.execSQL("DELETE FROM Favorite WHERE id = ?", new Object[]{id});
        return Unit.INSTANCE;
      }
      case 3: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Binds id to both placeholders, so the count covers alarms where the team is either the
        // local or the visitor side. A row with the id in both columns is counted once.
        Cursor statement = connection.query("SELECT COUNT() FROM Alarm WHERE (localTeamId = ? OR visitorTeamId = ?)", new Object[]{id, id});
        try {
          // COUNT yields a single row, read from column 0, and the moveToNext guard falls back to
          // 0. The int is boxed into an Integer for the Object result.
          return statement.moveToNext() ? (int) statement.getLong(0) : 0;
        } finally {
          statement.close();
        }
      }
      case 4: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Deletes every alarm for one fixture, whereas case 0 targets a single alarm by alarmId.
        connection.execSQL("DELETE FROM Alarm WHERE fixtureId = ?", new Object[]{id});
        return Unit.INSTANCE;
      }
      case 5: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Returns every Alarm with this fixtureId as a list, in the order the cursor gives them.
        Cursor statement = connection.query("SELECT * FROM Alarm WHERE fixtureId = ?", new Object[]{id});
        try {
          int fixtureIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "fixtureId");
          int teamOrLeagueIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "teamOrLeagueId");
          int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
          int alarmTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "alarmTime");
          int localTeamIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "localTeamId");
          int visitorTeamIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "visitorTeamId");
          int localTeamLogoIndex = CursorUtil.getColumnIndexOrThrow(statement, "localTeamLogo");
          int visitorTeamLogoIndex = CursorUtil.getColumnIndexOrThrow(statement, "visitorTeamLogo");
          int localTeamNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "localTeamName");
          int visitorTeamNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "visitorTeamName");
          int alarmDetailsIndex = CursorUtil.getColumnIndexOrThrow(statement, "alarmDetails");
          int isAlarmIndex = CursorUtil.getColumnIndexOrThrow(statement, "isAlarm");
          int alarmIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "alarmId");
          int fixtureIdDetailIndex = CursorUtil.getColumnIndexOrThrow(statement, "fixtureIdDetail");
          int isOnTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "isOnTime");
          int isForAnyCupIndex = CursorUtil.getColumnIndexOrThrow(statement, "isForAnyCup");
          int leagueLogoIndex = CursorUtil.getColumnIndexOrThrow(statement, "leagueLogo");
          // An empty list, not null, is returned when nothing matches.
          ArrayList arrayList = new ArrayList();
          while (statement.moveToNext()) {
            // Applies the same null handling, (int) narrowing and 0/nonzero flag mapping as case
            // 1, once per row.
            arrayList.add(new Alarm((int) statement.getLong(fixtureIdIndex), statement.isNull(teamOrLeagueIdIndex) ? null : Integer.valueOf((int) statement.getLong(teamOrLeagueIdIndex)), statement.isNull(nameIndex) ? null : statement.getString(nameIndex), statement.isNull(alarmTimeIndex) ? null : statement.getString(alarmTimeIndex), statement.isNull(localTeamIdIndex) ? null : Integer.valueOf((int) statement.getLong(localTeamIdIndex)), statement.isNull(visitorTeamIdIndex) ? null : Integer.valueOf((int) statement.getLong(visitorTeamIdIndex)), statement.isNull(localTeamLogoIndex) ? null : statement.getString(localTeamLogoIndex), statement.isNull(visitorTeamLogoIndex) ? null : statement.getString(visitorTeamLogoIndex), statement.isNull(localTeamNameIndex) ? null : statement.getString(localTeamNameIndex), statement.isNull(visitorTeamNameIndex) ? null : statement.getString(visitorTeamNameIndex), statement.isNull(alarmDetailsIndex) ? null : statement.getString(alarmDetailsIndex), statement.isNull(isAlarmIndex) ? null : Boolean.valueOf(((int) statement.getLong(isAlarmIndex)) != 0), (int) statement.getLong(alarmIdIndex), statement.isNull(fixtureIdDetailIndex) ? null : Integer.valueOf((int) statement.getLong(fixtureIdDetailIndex)), (int) statement.getLong(isOnTimeIndex), ((int) statement.getLong(isForAnyCupIndex)) != 0, statement.isNull(leagueLogoIndex) ? null : statement.getString(leagueLogoIndex)));
          }
          return arrayList;
        } finally {
          statement.close();
        }
      }
      case 6: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Looks up one DummyFixture row by id and returns null when there is none.
        Cursor statement = connection.query("SELECT * FROM DummyFixture WHERE id = ?", new Object[]{id});
        try {
          int keyIndex = CursorUtil.getColumnIndexOrThrow(statement, "key");
          int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
          int isTouchedIndex = CursorUtil.getColumnIndexOrThrow(statement, "isTouched");
          if (statement.moveToNext()) {
            // Only key is nullable here. isTouched maps 0 to false and anything else to true,
            // which is how the value written by case 8 reads back as true.
            return new DummyFixtureEntity(statement.isNull(keyIndex) ? null : Integer.valueOf((int) statement.getLong(keyIndex)), (int) statement.getLong(idIndex), ((int) statement.getLong(isTouchedIndex)) != 0);
          }
          return null;
        } finally {
          statement.close();
        }
      }
      case 7: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // EXISTS evaluates to 0 or 1, so the result is true exactly when at least one polldata row
        // has this fixtureId.
        Cursor statement = connection.query("SELECT EXISTS(SELECT * FROM polldata WHERE fixtureId = ?)", new Object[]{id});
        try {
          // If the cursor has no row, && short-circuits to false without reading column 0. The
          // boolean is boxed as the result.
          return statement.moveToNext() && ((int) statement.getLong(0)) != 0;
        } finally {
          statement.close();
        }
      }
      case 8: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Marks the DummyFixture with this id as touched, which case 6 later reports as isTouched
        // true.
        connection.execSQL("UPDATE DummyFixture SET isTouched = true WHERE id = ?", new Object[]{id});
        return Unit.INSTANCE;
      }
      case 9: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Clears all MatchEvents for the fixture. This table keys on the column fixture_id rather
        // than fixtureId.
        connection.execSQL("DELETE FROM MatchEvents WHERE fixture_id= ?", new Object[]{id});
        return Unit.INSTANCE;
      }
      case 10: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Follows the same 0/1 EXISTS pattern as case 7, but against MatchEvents and its
        // fixture_id column.
        Cursor statement = connection.query("SELECT EXISTS(SELECT * FROM MatchEvents WHERE fixture_id=?)", new Object[]{id});
        try {
          return statement.moveToNext() && ((int) statement.getLong(0)) != 0;
        } finally {
          statement.close();
        }
      }
      case 11: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // A non-null BlacklistedFixtureEntity means the id is present in the table, and null means
        // it is not. Case 14 removes the entry.
        Cursor statement = connection.query("SELECT * FROM BlacklistedFixture WHERE id = ?", new Object[]{id});
        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
          if (statement.moveToNext()) {
            return new BlacklistedFixtureEntity((int) statement.getLong(idIndex));
          }
          return null;
        } finally {
          statement.close();
        }
      }
      case 12: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Counts the Favorite rows with this id, giving 0 when the id is absent. The int is boxed
        // as the result.
        Cursor statement = connection.query("SELECT COUNT() FROM Favorite WHERE id = ?", new Object[]{id});
        try {
          return statement.moveToNext() ? (int) statement.getLong(0) : 0;
        } finally {
          statement.close();
        }
      }
      case 13: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Deletes every alarm whose teamOrLeagueId equals id, which can remove alarms across many
        // fixtures at once.
        connection.execSQL("DELETE FROM Alarm WHERE teamOrLeagueId = ?", new Object[]{id});
        return Unit.INSTANCE;
      }
      case 14: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Removes the blacklist entry that case 11 reads back.
        connection.execSQL("DELETE FROM BlacklistedFixture WHERE id = ?", new Object[]{id});
        return Unit.INSTANCE;
      }
      case 15: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Counts the alarms for one fixture and returns 0 when the cursor yields no row.
        Cursor statement = connection.query("SELECT COUNT() FROM Alarm WHERE fixtureId = ?", new Object[]{id});
        try {
          return statement.moveToNext() ? (int) statement.getLong(0) : 0;
        } finally {
          statement.close();
        }
      }
      case 16: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Runs the same statement as case 13 and gives the same result.
        connection.execSQL("DELETE FROM Alarm WHERE teamOrLeagueId = ?", new Object[]{id});
        return Unit.INSTANCE;
      }
      case 17: {
        SupportSQLiteDatabase connection3 = (SupportSQLiteDatabase) obj;
        // Has no WHERE clause and binds no arguments, so id plays no part and every Alarm row is
        // returned.
        Cursor statement3 = connection3.query("SELECT * FROM Alarm");
        try {
          int fixtureIdIndex = CursorUtil.getColumnIndexOrThrow(statement3, "fixtureId");
          int teamOrLeagueIdIndex = CursorUtil.getColumnIndexOrThrow(statement3, "teamOrLeagueId");
          int alarmNameIndex = CursorUtil.getColumnIndexOrThrow(statement3, "name");
          int alarmTimeIndex = CursorUtil.getColumnIndexOrThrow(statement3, "alarmTime");
          int localTeamIdIndex = CursorUtil.getColumnIndexOrThrow(statement3, "localTeamId");
          int visitorTeamIdIndex = CursorUtil.getColumnIndexOrThrow(statement3, "visitorTeamId");
          int localTeamLogoIndex = CursorUtil.getColumnIndexOrThrow(statement3, "localTeamLogo");
          int visitorTeamLogoIndex = CursorUtil.getColumnIndexOrThrow(statement3, "visitorTeamLogo");
          int localTeamNameIndex = CursorUtil.getColumnIndexOrThrow(statement3, "localTeamName");
          int visitorTeamNameIndex = CursorUtil.getColumnIndexOrThrow(statement3, "visitorTeamName");
          int alarmDetailsIndex = CursorUtil.getColumnIndexOrThrow(statement3, "alarmDetails");
          int isAlarmIndex = CursorUtil.getColumnIndexOrThrow(statement3, "isAlarm");
          int alarmIdIndex = CursorUtil.getColumnIndexOrThrow(statement3, "alarmId");
          int fixtureIdDetailIndex = CursorUtil.getColumnIndexOrThrow(statement3, "fixtureIdDetail");
          int isOnTimeIndex = CursorUtil.getColumnIndexOrThrow(statement3, "isOnTime");
          int isForAnyCupIndex = CursorUtil.getColumnIndexOrThrow(statement3, "isForAnyCup");
          int leagueLogoIndex = CursorUtil.getColumnIndexOrThrow(statement3, "leagueLogo");
          // An empty table yields an empty list rather than null.
          ArrayList arrayList3 = new ArrayList();
          while (statement3.moveToNext()) {
            // Maps each row exactly as cases 1 and 5 do, including the three-state isAlarm and the
            // unchecked alarmId, isOnTime and isForAnyCup.
            arrayList3.add(new Alarm((int) statement3.getLong(fixtureIdIndex), statement3.isNull(teamOrLeagueIdIndex) ? null : Integer.valueOf((int) statement3.getLong(teamOrLeagueIdIndex)), statement3.isNull(alarmNameIndex) ? null : statement3.getString(alarmNameIndex), statement3.isNull(alarmTimeIndex) ? null : statement3.getString(alarmTimeIndex), statement3.isNull(localTeamIdIndex) ? null : Integer.valueOf((int) statement3.getLong(localTeamIdIndex)), statement3.isNull(visitorTeamIdIndex) ? null : Integer.valueOf((int) statement3.getLong(visitorTeamIdIndex)), statement3.isNull(localTeamLogoIndex) ? null : statement3.getString(localTeamLogoIndex), statement3.isNull(visitorTeamLogoIndex) ? null : statement3.getString(visitorTeamLogoIndex), statement3.isNull(localTeamNameIndex) ? null : statement3.getString(localTeamNameIndex), statement3.isNull(visitorTeamNameIndex) ? null : statement3.getString(visitorTeamNameIndex), statement3.isNull(alarmDetailsIndex) ? null : statement3.getString(alarmDetailsIndex), statement3.isNull(isAlarmIndex) ? null : Boolean.valueOf(((int) statement3.getLong(isAlarmIndex)) != 0), (int) statement3.getLong(alarmIdIndex), statement3.isNull(fixtureIdDetailIndex) ? null : Integer.valueOf((int) statement3.getLong(fixtureIdDetailIndex)), (int) statement3.getLong(isOnTimeIndex), ((int) statement3.getLong(isForAnyCupIndex)) != 0, statement3.isNull(leagueLogoIndex) ? null : statement3.getString(leagueLogoIndex)));
          }
          return arrayList3;
        } finally {
          statement3.close();
        }
      }
      case 18: {
        SupportSQLiteDatabase connection2 = (SupportSQLiteDatabase) obj;
        // Reads the whole Favorite table and ignores id.
        Cursor statement2 = connection2.query("SELECT * FROM Favorite");
        try {
          int keyIndex = CursorUtil.getColumnIndexOrThrow(statement2, "key");
          int favoriteIdIndex = CursorUtil.getColumnIndexOrThrow(statement2, "id");
          int favoriteClassifierIndex = CursorUtil.getColumnIndexOrThrow(statement2, "classifier");
          int favoriteNameIndex = CursorUtil.getColumnIndexOrThrow(statement2, "name");
          int shortCodeIndex = CursorUtil.getColumnIndexOrThrow(statement2, "shortCode");
          int twitterIndex = CursorUtil.getColumnIndexOrThrow(statement2, "twitter");
          int favoriteLogoIndex = CursorUtil.getColumnIndexOrThrow(statement2, "logo");
          int typeIndex = CursorUtil.getColumnIndexOrThrow(statement2, "type");
          int favoriteSeasonIdIndex = CursorUtil.getColumnIndexOrThrow(statement2, "seasonId");
          int seasonNameIndex = CursorUtil.getColumnIndexOrThrow(statement2, "seasonName");
          int favoriteCountryIdIndex = CursorUtil.getColumnIndexOrThrow(statement2, "countryId");
          int countryNameIndex = CursorUtil.getColumnIndexOrThrow(statement2, "countryName");
          int countryLogoIndex = CursorUtil.getColumnIndexOrThrow(statement2, "countryLogo");
          int isNotificationIndex = CursorUtil.getColumnIndexOrThrow(statement2, "isNotification");
          int favoriteIsAlarmIndex = CursorUtil.getColumnIndexOrThrow(statement2, "isAlarm");
          int leagueIdIndex = CursorUtil.getColumnIndexOrThrow(statement2, "leagueId");
          ArrayList arrayList2 = new ArrayList();
          while (statement2.moveToNext()) {
            // Arguments go to AlarmItem in the order the columns were looked up. id and classifier
            // are read without a null check, and every other column becomes null when it holds SQL
            // NULL. isNotification and isAlarm map 0 to false and nonzero to true.
            arrayList2.add(new AlarmItem(statement2.isNull(keyIndex) ? null : Integer.valueOf((int) statement2.getLong(keyIndex)), (int) statement2.getLong(favoriteIdIndex), (int) statement2.getLong(favoriteClassifierIndex), statement2.isNull(favoriteNameIndex) ? null : statement2.getString(favoriteNameIndex), statement2.isNull(shortCodeIndex) ? null : statement2.getString(shortCodeIndex), statement2.isNull(twitterIndex) ? null : statement2.getString(twitterIndex), statement2.isNull(favoriteLogoIndex) ? null : statement2.getString(favoriteLogoIndex), statement2.isNull(typeIndex) ? null : statement2.getString(typeIndex), statement2.isNull(favoriteSeasonIdIndex) ? null : Integer.valueOf((int) statement2.getLong(favoriteSeasonIdIndex)), statement2.isNull(seasonNameIndex) ? null : statement2.getString(seasonNameIndex), statement2.isNull(favoriteCountryIdIndex) ? null : Integer.valueOf((int) statement2.getLong(favoriteCountryIdIndex)), statement2.isNull(countryNameIndex) ? null : statement2.getString(countryNameIndex), statement2.isNull(countryLogoIndex) ? null : statement2.getString(countryLogoIndex), statement2.isNull(isNotificationIndex) ? null : Boolean.valueOf(((int) statement2.getLong(isNotificationIndex)) != 0), statement2.isNull(favoriteIsAlarmIndex) ? null : Boolean.valueOf(((int) statement2.getLong(favoriteIsAlarmIndex)) != 0), statement2.isNull(leagueIdIndex) ? null : Integer.valueOf((int) statement2.getLong(leagueIdIndex))));
          }
          return arrayList2;
        } finally {
          statement2.close();
        }
      }
      case 19: {
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        // Returns every saved search, largest searchTime first, without using id.
        Cursor statement = connection.query("SELECT * FROM Search order by searchTime DESC");
        try {
          int searchIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "searchId");
          int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "Id");
          int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "Name");
          int logoIndex = CursorUtil.getColumnIndexOrThrow(statement, "Logo");
          int countryIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "CountryId");
          int seasonIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "seasonId");
          int classifierIndex = CursorUtil.getColumnIndexOrThrow(statement, "classifier");
          int searchTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "searchTime");
          ArrayList arrayList = new ArrayList();
          while (statement.moveToNext()) {
            // searchId is the only column checked for null, and it becomes the first constructor
            // argument.
            Integer searchId = statement.isNull(searchIdIndex) ? null : Integer.valueOf((int) statement.getLong(searchIdIndex));
            // searchTime stays a full long, while every other numeric column is narrowed to int
            // with an (int) cast.
            arrayList.add(new Search(searchId, (int) statement.getLong(idIndex), statement.getString(nameIndex), statement.getString(logoIndex), (int) statement.getLong(countryIdIndex), (int) statement.getLong(seasonIdIndex), (int) statement.getLong(classifierIndex), statement.getLong(searchTimeIndex)));
          }
          return arrayList;
        } finally {
          statement.close();
        }
      }
      // Any queryType outside 0–19 lands here. obj is cast to Integer first, so passing a
      // SupportSQLiteDatabase raises ClassCastException before the exception below is reached.
      default:
        ((Integer) obj).intValue();
        // The message reports id, not queryType. For example, id 7 gives "Collection doesn't
        // contain element at index 7."
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + id + ".");
    }
  }
}
