/*
 * Reads the onboarding tables TeamData and LeagueData into entity lists. Each read builds a query
 * block and hands it, with the caller's continuation, to DatabaseRunner.execute, and returns that
 * call's result unchanged. Inside a block, the cursor's column indexes are looked up by name once
 * and one entity is built per row. The cursor is closed in a finally. Keys are read as text and
 * parsed to numbers.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.example.footballlovers2.database.onboardingdb.OnBoardingLeagues;
import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * DAO of the onboarding database: reads the leagues and teams that come with the app.
 */
public final class OnboardingDao {

    public final RoomDatabase database;

    public OnboardingDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Every team; the key becomes the id, and fields the table does not hold stay null.
     */
    public final Object getAllTeams(Continuation<? super List<OnBoardingTeams>> continuation) {
        Function1<SupportSQLiteDatabase, List<OnBoardingTeams>> block = connection -> {
            Cursor statement = connection.query("SELECT * FROM TeamData");
            try {
                // Room's lookup throws IllegalArgumentException when a column is missing, so a
                // changed table schema fails before any row is read.
                int teamKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "teamKey");
                int teamNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "teamName");
                int teamLogoIndex = CursorUtil.getColumnIndexOrThrow(statement, "teamLogo");
                ArrayList<OnBoardingTeams> list = new ArrayList<>();
                while (statement.moveToNext()) {
                    // The key text goes through Integer.parseInt, so a key that is null or not a
                    // whole number, such as "12a", throws NumberFormatException and fails the
                    // whole read. Constructor slots that the table does not fill are passed as
                    // null.
                    list.add(new OnBoardingTeams(Integer.parseInt(statement.getString(teamKeyIndex)), statement.getString(teamNameIndex), null, null, statement.getString(teamLogoIndex), null, null, null, null, null, null));
                }
                return list;
            } finally {
                // Closing in finally frees the cursor even when parsing throws partway through the
                // rows.
                statement.close();
            }
        };
        return DatabaseRunner.execute(continuation, this.database, block, true, false);
    }

    /**
     * Every league with its country; the keys become the ids.
     */
    public final Object getAllLeagues(Continuation<? super List<OnBoardingLeagues>> continuation) {
        Function1<SupportSQLiteDatabase, List<OnBoardingLeagues>> block = connection -> {
            Cursor statement = connection.query("SELECT * FROM LeagueData");
            try {
                int leagueKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "leagueKey");
                int leagueNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "leagueName");
                int leagueLogoIndex = CursorUtil.getColumnIndexOrThrow(statement, "leagueLogo");
                int countryKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "countryKey");
                int countryNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "countryName");
                int countryLogoIndex = CursorUtil.getColumnIndexOrThrow(statement, "countryLogo");
                ArrayList<OnBoardingLeagues> list = new ArrayList<>();
                while (statement.moveToNext()) {
                    // The country key goes through Integer.valueOf, so bad text in it fails the
                    // read just as a bad league key does.
                    list.add(new OnBoardingLeagues(Integer.parseInt(statement.getString(leagueKeyIndex)), statement.getString(leagueNameIndex), null, null, statement.getString(leagueLogoIndex), null, null, null, Integer.valueOf(statement.getString(countryKeyIndex)), statement.getString(countryNameIndex), statement.getString(countryLogoIndex)));
                }
                return list;
            } finally {
                statement.close();
            }
        };
        return DatabaseRunner.execute(continuation, this.database, block, true, false);
    }
}
