package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 serving many queries: queryType picks the SQL, id fills every placeholder. Writes
 * return Unit.INSTANCE. Reads return a FixtureItem, a list, an entity, a count or a Boolean, or
 * null when no row matches.
 */
public final class DatabaseQuery implements Function1 {
  // Selects which statement invoke() runs.
  public final int queryType;
  // Bound as the statement's parameter.
  public final int id;

  /**
   * The parameters come as (id, queryType), so callers pass the id first even though queryType is
   * declared first.
   */
  public DatabaseQuery(int id, int queryType) {
    this.queryType = queryType;
    this.id = id;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // Each case needs the connection as obj. Cases 0–16 are the only valid values.
    switch (this.queryType) {
      case 0: {
        // A non-connection obj fails this cast with ClassCastException before any statement
        // exists.
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("DELETE FROM Alarm WHERE alarmId = ?");
        try {
          statement.c(1, id);
          statement.step();
          // Function1 must return an object, so every write case returns Unit.INSTANCE.
          return Unit.INSTANCE;
        } finally {
          // This runs even when stepping or row mapping throws, so no statement is left open.
          statement.close();
        }
      }
      case 1: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("SELECT * FROM Alarm WHERE fixtureId = ?");
        try {
          statement.c(1, id);
          int fixtureIdIndex = dn7.t(statement, "fixtureId");
          int teamOrLeagueIdIndex = dn7.t(statement, "teamOrLeagueId");
          int nameIndex = dn7.t(statement, "name");
          int alarmTimeIndex = dn7.t(statement, "alarmTime");
          int localTeamIdIndex = dn7.t(statement, "localTeamId");
          int visitorTeamIdIndex = dn7.t(statement, "visitorTeamId");
          int localTeamLogoIndex = dn7.t(statement, "localTeamLogo");
          int visitorTeamLogoIndex = dn7.t(statement, "visitorTeamLogo");
          int localTeamNameIndex = dn7.t(statement, "localTeamName");
          int visitorTeamNameIndex = dn7.t(statement, "visitorTeamName");
          int alarmDetailsIndex = dn7.t(statement, "alarmDetails");
          int isAlarmIndex = dn7.t(statement, "isAlarm");
          int alarmIdIndex = dn7.t(statement, "alarmId");
          int fixtureIdDetailIndex = dn7.t(statement, "fixtureIdDetail");
          int isOnTimeIndex = dn7.t(statement, "isOnTime");
          int isForAnyCupIndex = dn7.t(statement, "isForAnyCup");
          int leagueLogoIndex = dn7.t(statement, "leagueLogo");
          FixtureItem fixtureItem = null;
          // Only the first matching row is read. Any further rows are ignored, and no row leaves
          // the result null.
          if (statement.step()) {
            // Nullable columns pass through isNull and map to null. fixtureId, alarmId, isOnTime
            // and isForAnyCup are read without that check. Integers are narrowed with (int), so
            // bits above 32 are dropped. A boolean is true for any nonzero value.
            fixtureItem = new FixtureItem((int) statement.getLong(fixtureIdIndex), statement.isNull(teamOrLeagueIdIndex) ? null : Integer.valueOf((int) statement.getLong(teamOrLeagueIdIndex)), statement.isNull(nameIndex) ? null : statement.y(nameIndex), statement.isNull(alarmTimeIndex) ? null : statement.y(alarmTimeIndex), statement.isNull(localTeamIdIndex) ? null : Integer.valueOf((int) statement.getLong(localTeamIdIndex)), statement.isNull(visitorTeamIdIndex) ? null : Integer.valueOf((int) statement.getLong(visitorTeamIdIndex)), statement.isNull(localTeamLogoIndex) ? null : statement.y(localTeamLogoIndex), statement.isNull(visitorTeamLogoIndex) ? null : statement.y(visitorTeamLogoIndex), statement.isNull(localTeamNameIndex) ? null : statement.y(localTeamNameIndex), statement.isNull(visitorTeamNameIndex) ? null : statement.y(visitorTeamNameIndex), statement.isNull(alarmDetailsIndex) ? null : statement.y(alarmDetailsIndex), statement.isNull(isAlarmIndex) ? null : Boolean.valueOf(((int) statement.getLong(isAlarmIndex)) != 0), (int) statement.getLong(alarmIdIndex), statement.isNull(fixtureIdDetailIndex) ? null : Integer.valueOf((int) statement.getLong(fixtureIdDetailIndex)), (int) statement.getLong(isOnTimeIndex), ((int) statement.getLong(isForAnyCupIndex)) != 0, statement.isNull(leagueLogoIndex) ? null : statement.y(leagueLogoIndex));
          }
          return fixtureItem;
        } finally {
          statement.close();
        }
      }
      case 2: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("DELETE FROM Favorite WHERE id = ?");
        try {
          statement.c(1, id);
          statement.step();
          return Unit.INSTANCE;
        } finally {
          statement.close();
        }
      }
      case 3: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("SELECT COUNT() FROM Alarm WHERE (localTeamId = ? OR visitorTeamId = ?)");
        try {
          statement.c(1, id);
          statement.c(2, id);
          // The same id fills both placeholders, so a team is counted whether it is local or
          // visitor. No result row gives 0.
          return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
          statement.close();
        }
      }
      case 4: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("DELETE FROM Alarm WHERE fixtureId = ?");
        try {
          statement.c(1, id);
          statement.step();
          return Unit.INSTANCE;
        } finally {
          statement.close();
        }
      }
      case 5: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("SELECT * FROM Alarm WHERE fixtureId = ?");
        try {
          statement.c(1, id);
          int fixtureIdIndex = dn7.t(statement, "fixtureId");
          int teamOrLeagueIdIndex = dn7.t(statement, "teamOrLeagueId");
          int nameIndex = dn7.t(statement, "name");
          int alarmTimeIndex = dn7.t(statement, "alarmTime");
          int localTeamIdIndex = dn7.t(statement, "localTeamId");
          int visitorTeamIdIndex = dn7.t(statement, "visitorTeamId");
          int localTeamLogoIndex = dn7.t(statement, "localTeamLogo");
          int visitorTeamLogoIndex = dn7.t(statement, "visitorTeamLogo");
          int localTeamNameIndex = dn7.t(statement, "localTeamName");
          int visitorTeamNameIndex = dn7.t(statement, "visitorTeamName");
          int alarmDetailsIndex = dn7.t(statement, "alarmDetails");
          int isAlarmIndex = dn7.t(statement, "isAlarm");
          int alarmIdIndex = dn7.t(statement, "alarmId");
          int fixtureIdDetailIndex = dn7.t(statement, "fixtureIdDetail");
          int isOnTimeIndex = dn7.t(statement, "isOnTime");
          int isForAnyCupIndex = dn7.t(statement, "isForAnyCup");
          int leagueLogoIndex = dn7.t(statement, "leagueLogo");
          ArrayList arrayList = new ArrayList();
          // Every matching row is collected. No rows gives an empty list, never null.
          while (statement.step()) {
            arrayList.add(new FixtureItem((int) statement.getLong(fixtureIdIndex), statement.isNull(teamOrLeagueIdIndex) ? null : Integer.valueOf((int) statement.getLong(teamOrLeagueIdIndex)), statement.isNull(nameIndex) ? null : statement.y(nameIndex), statement.isNull(alarmTimeIndex) ? null : statement.y(alarmTimeIndex), statement.isNull(localTeamIdIndex) ? null : Integer.valueOf((int) statement.getLong(localTeamIdIndex)), statement.isNull(visitorTeamIdIndex) ? null : Integer.valueOf((int) statement.getLong(visitorTeamIdIndex)), statement.isNull(localTeamLogoIndex) ? null : statement.y(localTeamLogoIndex), statement.isNull(visitorTeamLogoIndex) ? null : statement.y(visitorTeamLogoIndex), statement.isNull(localTeamNameIndex) ? null : statement.y(localTeamNameIndex), statement.isNull(visitorTeamNameIndex) ? null : statement.y(visitorTeamNameIndex), statement.isNull(alarmDetailsIndex) ? null : statement.y(alarmDetailsIndex), statement.isNull(isAlarmIndex) ? null : Boolean.valueOf(((int) statement.getLong(isAlarmIndex)) != 0), (int) statement.getLong(alarmIdIndex), statement.isNull(fixtureIdDetailIndex) ? null : Integer.valueOf((int) statement.getLong(fixtureIdDetailIndex)), (int) statement.getLong(isOnTimeIndex), ((int) statement.getLong(isForAnyCupIndex)) != 0, statement.isNull(leagueLogoIndex) ? null : statement.y(leagueLogoIndex)));
          }
          return arrayList;
        } finally {
          statement.close();
        }
      }
      case 6: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("SELECT * FROM DummyFixture WHERE id = ?");
        try {
          statement.c(1, id);
          int keyIndex = dn7.t(statement, "key");
          int idIndex = dn7.t(statement, "id");
          int isTouchedIndex = dn7.t(statement, "isTouched");
          if (statement.step()) {
            // key may be null. isTouched is true for any nonzero stored value.
            return new DummyFixtureEntity(statement.isNull(keyIndex) ? null : Integer.valueOf((int) statement.getLong(keyIndex)), (int) statement.getLong(idIndex), ((int) statement.getLong(isTouchedIndex)) != 0);
          }
          // Null means no DummyFixture row has this id.
          return null;
        } finally {
          statement.close();
        }
      }
      case 7: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("SELECT EXISTS(SELECT * FROM polldata WHERE fixtureId = ?)");
        try {
          statement.c(1, id);
          // EXISTS yields 0 or 1, and a missing result row also counts as false.
          return statement.step() && ((int) statement.getLong(0)) != 0;
        } finally {
          statement.close();
        }
      }
      case 8: {
        tp5 connection = (tp5) obj;
        // An id with no matching row changes nothing and raises no error.
        yp5 statement = connection.D("UPDATE DummyFixture SET isTouched = true WHERE id = ?");
        try {
          statement.c(1, id);
          statement.step();
          return Unit.INSTANCE;
        } finally {
          statement.close();
        }
      }
      case 9: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("DELETE FROM MatchEvents WHERE fixture_id= ?");
        try {
          statement.c(1, id);
          statement.step();
          return Unit.INSTANCE;
        } finally {
          statement.close();
        }
      }
      case 10: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("SELECT EXISTS(SELECT * FROM MatchEvents WHERE fixture_id=?)");
        try {
          statement.c(1, id);
          return statement.step() && ((int) statement.getLong(0)) != 0;
        } finally {
          statement.close();
        }
      }
      case 11: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("SELECT * FROM BlacklistedFixture WHERE id = ?");
        try {
          statement.c(1, id);
          int idIndex = dn7.t(statement, "id");
          if (statement.step()) {
            // Only id is mapped. When no blacklisted row has this id, the result is null.
            return new BlacklistedFixtureEntity((int) statement.getLong(idIndex));
          }
          return null;
        } finally {
          statement.close();
        }
      }
      case 12: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("SELECT COUNT() FROM Favorite WHERE id = ?");
        try {
          statement.c(1, id);
          // Column 0 holds the count. No result row gives 0.
          return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
          statement.close();
        }
      }
      case 13: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("DELETE FROM Alarm WHERE teamOrLeagueId = ?");
        try {
          statement.c(1, id);
          statement.step();
          return Unit.INSTANCE;
        } finally {
          statement.close();
        }
      }
      case 14: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("DELETE FROM BlacklistedFixture WHERE id = ?");
        try {
          statement.c(1, id);
          statement.step();
          return Unit.INSTANCE;
        } finally {
          statement.close();
        }
      }
      case 15: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("SELECT COUNT() FROM Alarm WHERE fixtureId = ?");
        try {
          statement.c(1, id);
          return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
          statement.close();
        }
      }
      case 16: {
        tp5 connection = (tp5) obj;
        yp5 statement = connection.D("DELETE FROM Alarm WHERE teamOrLeagueId = ?");
        try {
          statement.c(1, id);
          statement.step();
          return Unit.INSTANCE;
        } finally {
          statement.close();
        }
      }
      // Any other queryType always throws. obj is cast to Integer first, so a non-Integer obj
      // gives ClassCastException and a null obj gives NullPointerException before the
      // IndexOutOfBoundsException.
      default:
        ((Integer) obj).intValue();
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + id + ".");
    }
  }
}
