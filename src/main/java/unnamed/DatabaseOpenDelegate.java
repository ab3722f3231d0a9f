/*
 * Supplies the create, drop, open, migrate and schema-check steps for three separate Room
 * databases, picking one of three fixed schemas by the variant that the chosen constructor sets.
 * createAllTables builds the tables and writes an identity string into room_master_table.
 * dropAllTables removes the entity tables, and onOpen prepares the connection and hands it to the
 * owning database object. onValidateSchema rebuilds the expected TableInfo of each table and
 * compares it with what the connection reports. Every method switches on the same variant, so the
 * SQL for a variant and the Column, ForeignKey and Index values for that variant must be changed
 * together, or validation reports a mismatch.
 */
package unnamed;

import com.example.footballlovers2.database.appdb.DatabaseApp_Impl;
import com.example.footballlovers2.database.onboardingdb.DatabaseOnBoarding_Impl;
import com.funsol.iap.billing.helper.billingPrefernces.PurchaseDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class DatabaseOpenDelegate extends OpenDelegateBase {
   // 0 = app database, 1 = onboarding database, 2 = purchase database
   public final int variant;
   /**
    * Held as the common RoomDatabase type and cast back to the concrete class in onOpen. The cast
    * holds because each constructor sets variant and database together, and both fields are final,
    * so the pairing can never drift apart later.
    */
   public final RoomDatabase database;

   /**
    * Passes version 6 for the app database. The first string is the same value that
    * createAllTables inserts into room_master_table for variant 0, so a schema change has to
    * update both places together.
    */
   public DatabaseOpenDelegate(DatabaseApp_Impl database) {
      super(6, "2241faec97d36155ce08902fb4b8d44f", "e8223d3e8e5fe4a013baf6048bf7898c");
      this.variant = 0;
      this.database = database;
   }

   /**
    * Passes version 1 for the onboarding database. Its first string matches the identity_hash that
    * case 1 of createAllTables writes.
    */
   public DatabaseOpenDelegate(DatabaseOnBoarding_Impl database) {
      super(1, "dc0c3df097267c5ccb673ccda2cd0eee", "67228fa6548f6129cb37475290076937");
      this.variant = 1;
      this.database = database;
   }

   /**
    * Passes version 1 for the purchase database. Its first string matches the identity_hash
    * written by the default branch of createAllTables, which is the branch variant 2 reaches.
    */
   public DatabaseOpenDelegate(PurchaseDatabase_Impl database) {
      super(1, "af808770a8f0d84acb1c2962c8dbd2f1", "7f470dadb4bc661ae572c787e5a1a218");
      this.variant = 2;
      this.database = database;
   }

   /**
    * Runs the statements for the current variant in order on the given connection. If a statement
    * fails, execSQL throws, and the statements after it in that branch are not run.
    */
   @Override
   public final void createAllTables(SupportSQLiteDatabase connection) {
      // Every CREATE uses IF NOT EXISTS, so running this against a database that already holds
      // some of the tables leaves those tables unchanged and only creates the missing ones.
      switch(this.variant) {
      case 0:
         // key has no NOT NULL, so an insert with a null key lets SQLite assign the next value
         // through INTEGER PRIMARY KEY AUTOINCREMENT; onValidateSchema therefore expects notNull
         // false for it.
         connection.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`key` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `classifier` INTEGER NOT NULL, `name` TEXT, `shortCode` TEXT, `twitter` TEXT, `logo` TEXT, `type` TEXT, `seasonId` INTEGER, `seasonName` TEXT, `countryId` INTEGER, `countryName` TEXT, `countryLogo` TEXT, `isNotification` INTEGER, `isAlarm` INTEGER, `leagueId` INTEGER)");
         connection.execSQL("CREATE TABLE IF NOT EXISTS `Alarm` (`fixtureId` INTEGER NOT NULL, `teamOrLeagueId` INTEGER, `name` TEXT, `alarmTime` TEXT, `localTeamId` INTEGER, `visitorTeamId` INTEGER, `localTeamLogo` TEXT, `visitorTeamLogo` TEXT, `localTeamName` TEXT, `visitorTeamName` TEXT, `alarmDetails` TEXT, `isAlarm` INTEGER, `alarmId` INTEGER NOT NULL, `fixtureIdDetail` INTEGER, `isOnTime` INTEGER NOT NULL, `isForAnyCup` INTEGER NOT NULL, `leagueLogo` TEXT, PRIMARY KEY(`alarmId`))");
         connection.execSQL("CREATE TABLE IF NOT EXISTS `FollowingPlayers` (`playerId` INTEGER NOT NULL, `teamId` INTEGER NOT NULL, `name` TEXT NOT NULL, `teamNames` TEXT NOT NULL, `playerLogo` TEXT NOT NULL, PRIMARY KEY(`playerId`))");
         connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` INTEGER NOT NULL, `name` TEXT, `logo` TEXT, `classifier` INTEGER, PRIMARY KEY(`id`))");
         connection.execSQL("CREATE TABLE IF NOT EXISTS `search` (`searchId` INTEGER PRIMARY KEY AUTOINCREMENT, `Id` INTEGER NOT NULL, `Name` TEXT NOT NULL, `Logo` TEXT NOT NULL, `CountryId` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `classifier` INTEGER NOT NULL, `searchTime` INTEGER NOT NULL)");
         connection.execSQL("CREATE TABLE IF NOT EXISTS `pollData` (`fixtureId` INTEGER NOT NULL, `prediction` TEXT NOT NULL, PRIMARY KEY(`fixtureId`))");
         connection.execSQL("CREATE TABLE IF NOT EXISTS `MatchEvents` (`fixture_id` INTEGER NOT NULL, `half_time` INTEGER NOT NULL, `full_time` INTEGER NOT NULL, `goals` INTEGER NOT NULL, `red_cards` INTEGER NOT NULL, `missed_penalty` INTEGER NOT NULL, `substitutions` INTEGER NOT NULL, PRIMARY KEY(`fixture_id`))");
         connection.execSQL("CREATE TABLE IF NOT EXISTS `LiveMatchNotify` (`id` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `fixture_id` INTEGER NOT NULL, `is_half_time` INTEGER NOT NULL, `is_full_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
         connection.execSQL("CREATE TABLE IF NOT EXISTS `ServiceData` (`fixture_id` INTEGER NOT NULL, `fixture_name` TEXT NOT NULL, `current_minutes` INTEGER NOT NULL, PRIMARY KEY(`fixture_id`))");
         connection.execSQL("CREATE TABLE IF NOT EXISTS `DummyFixture` (`key` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `isTouched` INTEGER NOT NULL)");
         connection.execSQL("CREATE TABLE IF NOT EXISTS `BlacklistedFixture` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
         // room_master_table holds one row with id 42. INSERT OR REPLACE overwrites that row when
         // this runs again instead of adding a second row.
         connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2241faec97d36155ce08902fb4b8d44f')");
         break;
      case 1:
         // Every onboarding column is TEXT NOT NULL, including the string keys leagueKey and
         // teamKey, so onValidateSchema passes true for all of them.
         connection.execSQL("CREATE TABLE IF NOT EXISTS `LeagueData` (`leagueKey` TEXT NOT NULL, `leagueName` TEXT NOT NULL, `leagueLogo` TEXT NOT NULL, `countryKey` TEXT NOT NULL, `countryName` TEXT NOT NULL, `countryLogo` TEXT NOT NULL, PRIMARY KEY(`leagueKey`))");
         connection.execSQL("CREATE TABLE IF NOT EXISTS `TeamData` (`teamKey` TEXT NOT NULL, `teamName` TEXT NOT NULL, `teamLogo` TEXT NOT NULL, `leagueIds` TEXT NOT NULL, PRIMARY KEY(`teamKey`))");
         // The composite primary key puts leagueKey at position 1 and teamKey at position 2, which
         // onValidateSchema mirrors. Both references use NO ACTION on update and delete, so
         // changes to LeagueData or TeamData do not cascade here. SQLite only checks these
         // references on a connection where foreign_keys is on, which onOpen sets for this
         // variant.
         connection.execSQL("CREATE TABLE IF NOT EXISTS `league_team_join` (`leagueKey` TEXT NOT NULL, `teamKey` TEXT NOT NULL, PRIMARY KEY(`leagueKey`, `teamKey`), FOREIGN KEY(`leagueKey`) REFERENCES `LeagueData`(`leagueKey`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`teamKey`) REFERENCES `TeamData`(`teamKey`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
         // onValidateSchema expects this index by this exact name, as unique, over leagueKey then
         // teamKey, both ascending.
         connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_league_team_join_leagueKey_teamKey` ON `league_team_join` (`leagueKey`, `teamKey`)");
         connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc0c3df097267c5ccb673ccda2cd0eee')");
         break;
      default:
         // This id is declared NOT NULL, unlike the autoincrement keys of the app database, so its
         // Column expects notNull true.
         connection.execSQL("CREATE TABLE IF NOT EXISTS `purchased_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `productId` TEXT, `base_plan_id` TEXT, `offer_id` TEXT, `title` TEXT, `type` TEXT, `duration` TEXT, `price` TEXT, `price_micro` INTEGER, `currency_code` TEXT, `purchase_time` INTEGER NOT NULL)");
         connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af808770a8f0d84acb1c2962c8dbd2f1')");
      }

   }

   /**
    * Removes only the entity tables of the current variant, each with IF EXISTS, so the call still
    * succeeds when some tables were never created.
    */
   @Override
   public final void dropAllTables(SupportSQLiteDatabase connection) {
      // room_master_table is not dropped in any branch, so its row stays until createAllTables
      // replaces it.
      switch(this.variant) {
      case 0:
         connection.execSQL("DROP TABLE IF EXISTS `Favorite`");
         connection.execSQL("DROP TABLE IF EXISTS `Alarm`");
         connection.execSQL("DROP TABLE IF EXISTS `FollowingPlayers`");
         connection.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
         connection.execSQL("DROP TABLE IF EXISTS `search`");
         connection.execSQL("DROP TABLE IF EXISTS `pollData`");
         connection.execSQL("DROP TABLE IF EXISTS `MatchEvents`");
         connection.execSQL("DROP TABLE IF EXISTS `LiveMatchNotify`");
         connection.execSQL("DROP TABLE IF EXISTS `ServiceData`");
         connection.execSQL("DROP TABLE IF EXISTS `DummyFixture`");
         connection.execSQL("DROP TABLE IF EXISTS `BlacklistedFixture`");
         break;
      case 1:
         connection.execSQL("DROP TABLE IF EXISTS `LeagueData`");
         connection.execSQL("DROP TABLE IF EXISTS `TeamData`");
         connection.execSQL("DROP TABLE IF EXISTS `league_team_join`");
         break;
      default:
         // The default branch serves variant 2, the only other value the constructors set.
         connection.execSQL("DROP TABLE IF EXISTS `purchased_products`");
      }

   }

   /**
    * Empty for every variant: no rows are written here after createAllTables.
    */
   @Override
   public final void onCreate(SupportSQLiteDatabase connection) {
   }

   @Override
   public final void onOpen(SupportSQLiteDatabase connection) {
      // Each branch casts database to the type that matches its variant and passes the connection
      // on. The cast cannot fail, because the constructor that set the variant also stored a
      // database of that type.
      switch(this.variant) {
      case 0:
         ((DatabaseApp_Impl)this.database).onConnectionOpened(connection);
         break;
      case 1:
         connection.execSQL("PRAGMA foreign_keys = ON");
         ((DatabaseOnBoarding_Impl)this.database).onConnectionOpened(connection);
         break;
      default:
         ((PurchaseDatabase_Impl)this.database).onConnectionOpened(connection);
      }

   }

   /**
    * No step is needed before migrations for any variant.
    */
   @Override
   public final void onPreMigrate(SupportSQLiteDatabase connection) {
   }

   @Override
   public final void onPostMigrate(SupportSQLiteDatabase connection) {
      // All three branches make the same call, so the switch does not change the outcome. A new
      // variant would also reach the default branch and get this call.
      switch(this.variant) {
      case 0:
         DBUtil.dropFtsSyncTriggers(connection);
         break;
      case 1:
         DBUtil.dropFtsSyncTriggers(connection);
         break;
      default:
         DBUtil.dropFtsSyncTriggers(connection);
      }

   }

   /**
    * Builds the expected schema of each table and compares it with the TableInfo that
    * TableInfo.read returns for that table. Tables are checked in the order
    * createAllTables creates them. The first mismatch returns at once with false and a message
    * holding the table, the entity class, and the expected and found schema. Later tables are then
    * not read.
    */
   @Override
   public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
      switch(this.variant) {
      case 0: {
         // A fresh map and fresh sets are built for each table before that table's check, so no
         // column, key or index carries over from one table's expectation to the next.
         Map columns = (Map)(new LinkedHashMap());
         // The fourth Column argument mirrors the column's place in the PRIMARY KEY clause (1,
         // 2, … or 0 when not part of it), and the third mirrors NOT NULL. Here key is the sole
         // primary key column, so 1, and has no NOT NULL in the DDL, so false.
         columns.put("key", new TableInfo.Column("key", "INTEGER", false, 1, (String)null, 1));
         // id is NOT NULL in the DDL but is not named in a PRIMARY KEY clause, so it gets notNull
         // true and position 0. The autoincrement key column holds the primary key instead.
         columns.put("id", new TableInfo.Column("id", "INTEGER", true, 0, (String)null, 1));
         columns.put("classifier", new TableInfo.Column("classifier", "INTEGER", true, 0, (String)null, 1));
         columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String)null, 1));
         columns.put("shortCode", new TableInfo.Column("shortCode", "TEXT", false, 0, (String)null, 1));
         columns.put("twitter", new TableInfo.Column("twitter", "TEXT", false, 0, (String)null, 1));
         columns.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, (String)null, 1));
         columns.put("type", new TableInfo.Column("type", "TEXT", false, 0, (String)null, 1));
         columns.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", false, 0, (String)null, 1));
         columns.put("seasonName", new TableInfo.Column("seasonName", "TEXT", false, 0, (String)null, 1));
         columns.put("countryId", new TableInfo.Column("countryId", "INTEGER", false, 0, (String)null, 1));
         columns.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, (String)null, 1));
         columns.put("countryLogo", new TableInfo.Column("countryLogo", "TEXT", false, 0, (String)null, 1));
         columns.put("isNotification", new TableInfo.Column("isNotification", "INTEGER", false, 0, (String)null, 1));
         columns.put("isAlarm", new TableInfo.Column("isAlarm", "INTEGER", false, 0, (String)null, 1));
         columns.put("leagueId", new TableInfo.Column("leagueId", "INTEGER", false, 0, (String)null, 1));
         // Favorite declares no foreign keys or indices, so both sets stay empty. An index added
         // to its DDL would need a matching Index entry here, or the comparison would fail.
         Set foreignKeys = (Set)(new LinkedHashSet());
         Set indices = (Set)(new LinkedHashSet());
         TableInfo expected = new TableInfo("Favorite", columns, foreignKeys, indices);
         // TableInfo.read queries the live table over this connection. Its result is compared with
         // expected through equals, and both values are joined into the message by string
         // concatenation.
         TableInfo existing = TableInfo.read(connection, "Favorite");
         boolean equal;
         String message;
         // Each table's check sits inside the previous table's else branch. Adding a table
         // therefore means adding another level inside the last else and moving the final combined
         // return there.
         if (!expected.equals(existing)) {
            equal = false;
            message = "Favorite(com.example.footballlovers2.database.appdb.Favorite).\n Expected:\n" + expected + "\n Found:\n" + existing;
            return new RoomOpenHelper.ValidationResult(equal, message);
         } else {
            columns = (Map)(new LinkedHashMap());
            // fixtureId is NOT NULL but gets position 0, because Alarm's PRIMARY KEY clause names
            // only alarmId.
            columns.put("fixtureId", new TableInfo.Column("fixtureId", "INTEGER", true, 0, (String)null, 1));
            columns.put("teamOrLeagueId", new TableInfo.Column("teamOrLeagueId", "INTEGER", false, 0, (String)null, 1));
            columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String)null, 1));
            columns.put("alarmTime", new TableInfo.Column("alarmTime", "TEXT", false, 0, (String)null, 1));
            columns.put("localTeamId", new TableInfo.Column("localTeamId", "INTEGER", false, 0, (String)null, 1));
            columns.put("visitorTeamId", new TableInfo.Column("visitorTeamId", "INTEGER", false, 0, (String)null, 1));
            columns.put("localTeamLogo", new TableInfo.Column("localTeamLogo", "TEXT", false, 0, (String)null, 1));
            columns.put("visitorTeamLogo", new TableInfo.Column("visitorTeamLogo", "TEXT", false, 0, (String)null, 1));
            columns.put("localTeamName", new TableInfo.Column("localTeamName", "TEXT", false, 0, (String)null, 1));
            columns.put("visitorTeamName", new TableInfo.Column("visitorTeamName", "TEXT", false, 0, (String)null, 1));
            columns.put("alarmDetails", new TableInfo.Column("alarmDetails", "TEXT", false, 0, (String)null, 1));
            columns.put("isAlarm", new TableInfo.Column("isAlarm", "INTEGER", false, 0, (String)null, 1));
            // alarmId is the thirteenth column in the DDL yet gets position 1. The position counts
            // places within the PRIMARY KEY clause, not places in the column list.
            columns.put("alarmId", new TableInfo.Column("alarmId", "INTEGER", true, 1, (String)null, 1));
            columns.put("fixtureIdDetail", new TableInfo.Column("fixtureIdDetail", "INTEGER", false, 0, (String)null, 1));
            columns.put("isOnTime", new TableInfo.Column("isOnTime", "INTEGER", true, 0, (String)null, 1));
            columns.put("isForAnyCup", new TableInfo.Column("isForAnyCup", "INTEGER", true, 0, (String)null, 1));
            columns.put("leagueLogo", new TableInfo.Column("leagueLogo", "TEXT", false, 0, (String)null, 1));
            foreignKeys = (Set)(new LinkedHashSet());
            indices = (Set)(new LinkedHashSet());
            expected = new TableInfo("Alarm", columns, foreignKeys, indices);
            existing = TableInfo.read(connection, "Alarm");
            if (!expected.equals(existing)) {
               equal = false;
               message = "Alarm(com.example.footballlovers2.database.appdb.Alarm).\n Expected:\n" + expected + "\n Found:\n" + existing;
               return new RoomOpenHelper.ValidationResult(equal, message);
            } else {
               columns = (Map)(new LinkedHashMap());
               // FollowingPlayers declares all five columns NOT NULL, so every Column passes true.
               // playerId is the only key column.
               columns.put("playerId", new TableInfo.Column("playerId", "INTEGER", true, 1, (String)null, 1));
               columns.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 0, (String)null, 1));
               columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
               columns.put("teamNames", new TableInfo.Column("teamNames", "TEXT", true, 0, (String)null, 1));
               columns.put("playerLogo", new TableInfo.Column("playerLogo", "TEXT", true, 0, (String)null, 1));
               foreignKeys = (Set)(new LinkedHashSet());
               indices = (Set)(new LinkedHashSet());
               expected = new TableInfo("FollowingPlayers", columns, foreignKeys, indices);
               existing = TableInfo.read(connection, "FollowingPlayers");
               if (!expected.equals(existing)) {
                  equal = false;
                  message = "FollowingPlayers(com.example.footballlovers2.database.appdb.FollowingPlayers).\n Expected:\n" + expected + "\n Found:\n" + existing;
                  return new RoomOpenHelper.ValidationResult(equal, message);
               } else {
                  columns = (Map)(new LinkedHashMap());
                  columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                  columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String)null, 1));
                  columns.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, (String)null, 1));
                  columns.put("classifier", new TableInfo.Column("classifier", "INTEGER", false, 0, (String)null, 1));
                  foreignKeys = (Set)(new LinkedHashSet());
                  indices = (Set)(new LinkedHashSet());
                  expected = new TableInfo("SearchHistory", columns, foreignKeys, indices);
                  existing = TableInfo.read(connection, "SearchHistory");
                  if (!expected.equals(existing)) {
                     equal = false;
                     message = "SearchHistory(com.example.footballlovers2.database.appdb.SearchHistory).\n Expected:\n" + expected + "\n Found:\n" + existing;
                     return new RoomOpenHelper.ValidationResult(equal, message);
                  } else {
                     columns = (Map)(new LinkedHashMap());
                     // searchId is an AUTOINCREMENT key without NOT NULL, like Favorite's key, so
                     // it gets false and position 1. The capitalised names Id, Name, Logo and
                     // CountryId are spelled here exactly as in the DDL.
                     columns.put("searchId", new TableInfo.Column("searchId", "INTEGER", false, 1, (String)null, 1));
                     columns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 0, (String)null, 1));
                     columns.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, (String)null, 1));
                     columns.put("Logo", new TableInfo.Column("Logo", "TEXT", true, 0, (String)null, 1));
                     columns.put("CountryId", new TableInfo.Column("CountryId", "INTEGER", true, 0, (String)null, 1));
                     columns.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, (String)null, 1));
                     columns.put("classifier", new TableInfo.Column("classifier", "INTEGER", true, 0, (String)null, 1));
                     columns.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0, (String)null, 1));
                     foreignKeys = (Set)(new LinkedHashSet());
                     indices = (Set)(new LinkedHashSet());
                     expected = new TableInfo("search", columns, foreignKeys, indices);
                     existing = TableInfo.read(connection, "search");
                     if (!expected.equals(existing)) {
                        equal = false;
                        message = "search(com.example.footballlovers2.models.search.Search).\n Expected:\n" + expected + "\n Found:\n" + existing;
                        return new RoomOpenHelper.ValidationResult(equal, message);
                     } else {
                        columns = (Map)(new LinkedHashMap());
                        // pollData has a two-column layout: fixtureId is its declared primary key
                        // at position 1, and prediction is NOT NULL but outside the key.
                        columns.put("fixtureId", new TableInfo.Column("fixtureId", "INTEGER", true, 1, (String)null, 1));
                        columns.put("prediction", new TableInfo.Column("prediction", "TEXT", true, 0, (String)null, 1));
                        foreignKeys = (Set)(new LinkedHashSet());
                        indices = (Set)(new LinkedHashSet());
                        expected = new TableInfo("pollData", columns, foreignKeys, indices);
                        existing = TableInfo.read(connection, "pollData");
                        if (!expected.equals(existing)) {
                           equal = false;
                           message = "pollData(com.example.footballlovers2.database.appdb.PollData).\n Expected:\n" + expected + "\n Found:\n" + existing;
                           return new RoomOpenHelper.ValidationResult(equal, message);
                        } else {
                           columns = (Map)(new LinkedHashMap());
                           // fixture_id is the key at position 1. The six remaining columns are
                           // all INTEGER NOT NULL, so each one gets true and position 0.
                           columns.put("fixture_id", new TableInfo.Column("fixture_id", "INTEGER", true, 1, (String)null, 1));
                           columns.put("half_time", new TableInfo.Column("half_time", "INTEGER", true, 0, (String)null, 1));
                           columns.put("full_time", new TableInfo.Column("full_time", "INTEGER", true, 0, (String)null, 1));
                           columns.put("goals", new TableInfo.Column("goals", "INTEGER", true, 0, (String)null, 1));
                           columns.put("red_cards", new TableInfo.Column("red_cards", "INTEGER", true, 0, (String)null, 1));
                           columns.put("missed_penalty", new TableInfo.Column("missed_penalty", "INTEGER", true, 0, (String)null, 1));
                           columns.put("substitutions", new TableInfo.Column("substitutions", "INTEGER", true, 0, (String)null, 1));
                           foreignKeys = (Set)(new LinkedHashSet());
                           indices = (Set)(new LinkedHashSet());
                           expected = new TableInfo("MatchEvents", columns, foreignKeys, indices);
                           existing = TableInfo.read(connection, "MatchEvents");
                           if (!expected.equals(existing)) {
                              equal = false;
                              message = "MatchEvents(com.example.footballlovers2.database.appdb.MatchEvents).\n Expected:\n" + expected + "\n Found:\n" + existing;
                              return new RoomOpenHelper.ValidationResult(equal, message);
                           } else {
                              columns = (Map)(new LinkedHashMap());
                              // id is the declared primary key, while fixture_id here is an
                              // ordinary NOT NULL column with position 0, unlike in MatchEvents
                              // and ServiceData, where fixture_id is the key.
                              columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                              columns.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, (String)null, 1));
                              columns.put("fixture_id", new TableInfo.Column("fixture_id", "INTEGER", true, 0, (String)null, 1));
                              columns.put("is_half_time", new TableInfo.Column("is_half_time", "INTEGER", true, 0, (String)null, 1));
                              columns.put("is_full_time", new TableInfo.Column("is_full_time", "INTEGER", true, 0, (String)null, 1));
                              foreignKeys = (Set)(new LinkedHashSet());
                              indices = (Set)(new LinkedHashSet());
                              expected = new TableInfo("LiveMatchNotify", columns, foreignKeys, indices);
                              existing = TableInfo.read(connection, "LiveMatchNotify");
                              if (!expected.equals(existing)) {
                                 equal = false;
                                 message = "LiveMatchNotify(com.example.footballlovers2.database.appdb.LiveMatchNotify).\n Expected:\n" + expected + "\n Found:\n" + existing;
                                 return new RoomOpenHelper.ValidationResult(equal, message);
                              } else {
                                 columns = (Map)(new LinkedHashMap());
                                 columns.put("fixture_id", new TableInfo.Column("fixture_id", "INTEGER", true, 1, (String)null, 1));
                                 columns.put("fixture_name", new TableInfo.Column("fixture_name", "TEXT", true, 0, (String)null, 1));
                                 columns.put("current_minutes", new TableInfo.Column("current_minutes", "INTEGER", true, 0, (String)null, 1));
                                 foreignKeys = (Set)(new LinkedHashSet());
                                 indices = (Set)(new LinkedHashSet());
                                 expected = new TableInfo("ServiceData", columns, foreignKeys, indices);
                                 existing = TableInfo.read(connection, "ServiceData");
                                 if (!expected.equals(existing)) {
                                    equal = false;
                                    message = "ServiceData(com.example.footballlovers2.database.appdb.ServiceData).\n Expected:\n" + expected + "\n Found:\n" + existing;
                                    return new RoomOpenHelper.ValidationResult(equal, message);
                                 } else {
                                    columns = (Map)(new LinkedHashMap());
                                    // DummyFixture follows Favorite's pattern: the autoincrement
                                    // key gets false with position 1, and id, which is declared
                                    // NOT NULL, gets true with position 0.
                                    columns.put("key", new TableInfo.Column("key", "INTEGER", false, 1, (String)null, 1));
                                    columns.put("id", new TableInfo.Column("id", "INTEGER", true, 0, (String)null, 1));
                                    columns.put("isTouched", new TableInfo.Column("isTouched", "INTEGER", true, 0, (String)null, 1));
                                    foreignKeys = (Set)(new LinkedHashSet());
                                    indices = (Set)(new LinkedHashSet());
                                    expected = new TableInfo("DummyFixture", columns, foreignKeys, indices);
                                    existing = TableInfo.read(connection, "DummyFixture");
                                    if (!expected.equals(existing)) {
                                       equal = false;
                                       message = "DummyFixture(com.example.footballlovers2.database.appdb.DummyFixture).\n Expected:\n" + expected + "\n Found:\n" + existing;
                                       return new RoomOpenHelper.ValidationResult(equal, message);
                                    } else {
                                       columns = (Map)(new LinkedHashMap());
                                       // BlacklistedFixture has a single column, the NOT NULL
                                       // primary key id, so the expected map holds one entry.
                                       columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                                       foreignKeys = (Set)(new LinkedHashSet());
                                       indices = (Set)(new LinkedHashSet());
                                       expected = new TableInfo("BlacklistedFixture", columns, foreignKeys, indices);
                                       existing = TableInfo.read(connection, "BlacklistedFixture");
                                       // For the last table, the result comes straight from
                                       // equals. A match yields true with a null message, which is
                                       // the success result for the whole app database.
                                       equal = expected.equals(existing);
                                       message = equal ? null : "BlacklistedFixture(com.example.footballlovers2.database.appdb.BlacklistedFixture).\n Expected:\n" + expected + "\n Found:\n" + existing;
                                       return new RoomOpenHelper.ValidationResult(equal, message);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Case 0 returns on every path, so control never falls through into this case.
      case 1: {
         Map columns = (Map)(new LinkedHashMap());
         // leagueKey is the only key column of LeagueData, at position 1. The five other TEXT NOT
         // NULL columns get true and position 0.
         columns.put("leagueKey", new TableInfo.Column("leagueKey", "TEXT", true, 1, (String)null, 1));
         columns.put("leagueName", new TableInfo.Column("leagueName", "TEXT", true, 0, (String)null, 1));
         columns.put("leagueLogo", new TableInfo.Column("leagueLogo", "TEXT", true, 0, (String)null, 1));
         columns.put("countryKey", new TableInfo.Column("countryKey", "TEXT", true, 0, (String)null, 1));
         columns.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, (String)null, 1));
         columns.put("countryLogo", new TableInfo.Column("countryLogo", "TEXT", true, 0, (String)null, 1));
         Set foreignKeys = (Set)(new LinkedHashSet());
         Set indices = (Set)(new LinkedHashSet());
         TableInfo expected = new TableInfo("LeagueData", columns, foreignKeys, indices);
         TableInfo existing = TableInfo.read(connection, "LeagueData");
         boolean equal;
         String message;
         if (!expected.equals(existing)) {
            equal = false;
            message = "LeagueData(com.example.footballlovers2.database.onboardingdb.LeagueData).\n Expected:\n" + expected + "\n Found:\n" + existing;
            return new RoomOpenHelper.ValidationResult(equal, message);
         } else {
            columns = (Map)(new LinkedHashMap());
            // TeamData keys on teamKey alone. leagueIds is a plain TEXT NOT NULL column with no
            // declared reference to LeagueData, so no ForeignKey is expected for this table.
            columns.put("teamKey", new TableInfo.Column("teamKey", "TEXT", true, 1, (String)null, 1));
            columns.put("teamName", new TableInfo.Column("teamName", "TEXT", true, 0, (String)null, 1));
            columns.put("teamLogo", new TableInfo.Column("teamLogo", "TEXT", true, 0, (String)null, 1));
            columns.put("leagueIds", new TableInfo.Column("leagueIds", "TEXT", true, 0, (String)null, 1));
            foreignKeys = (Set)(new LinkedHashSet());
            indices = (Set)(new LinkedHashSet());
            expected = new TableInfo("TeamData", columns, foreignKeys, indices);
            existing = TableInfo.read(connection, "TeamData");
            if (!expected.equals(existing)) {
               equal = false;
               message = "TeamData(com.example.footballlovers2.database.onboardingdb.TeamData).\n Expected:\n" + expected + "\n Found:\n" + existing;
               return new RoomOpenHelper.ValidationResult(equal, message);
            } else {
               columns = (Map)(new LinkedHashMap());
               // leagueKey and teamKey get positions 1 and 2 in the order that PRIMARY
               // KEY(`leagueKey`, `teamKey`) lists them. Swapping that order in the DDL would mean
               // swapping these two numbers.
               columns.put("leagueKey", new TableInfo.Column("leagueKey", "TEXT", true, 1, (String)null, 1));
               columns.put("teamKey", new TableInfo.Column("teamKey", "TEXT", true, 2, (String)null, 1));
               foreignKeys = (Set)(new LinkedHashSet());
               // Each ForeignKey names the referenced table, then the ON DELETE and ON UPDATE
               // actions, then the local and the referenced column lists. Both actions are NO
               // ACTION here, as in the DDL, and each list holds one column because each reference
               // is single-column.
               foreignKeys.add(new TableInfo.ForeignKey("LeagueData", "NO ACTION", "NO ACTION", CollectionsKt.listOf("leagueKey"), CollectionsKt.listOf("leagueKey")));
               foreignKeys.add(new TableInfo.ForeignKey("TeamData", "NO ACTION", "NO ACTION", CollectionsKt.listOf("teamKey"), CollectionsKt.listOf("teamKey")));
               indices = (Set)(new LinkedHashSet());
               // The index is expected as unique, over leagueKey then teamKey, each ASC. The
               // CREATE UNIQUE INDEX statement gives no order, and ascending is SQLite's default,
               // so it matches.
               indices.add(new TableInfo.Index("index_league_team_join_leagueKey_teamKey", true, CollectionsKt.listOf(new String[]{"leagueKey", "teamKey"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
               expected = new TableInfo("league_team_join", columns, foreignKeys, indices);
               existing = TableInfo.read(connection, "league_team_join");
               // league_team_join is the last onboarding table, so this comparison decides the
               // final result. The message is null only when the table matches.
               equal = expected.equals(existing);
               message = equal ? null : "league_team_join(com.example.footballlovers2.database.onboardingdb.LeagueTeamJoin).\n Expected:\n" + expected + "\n Found:\n" + existing;
               return new RoomOpenHelper.ValidationResult(equal, message);
            }
         }
      }
      // Any variant other than 0 or 1 lands here. The constructors only ever set 2.
      default: {
         Map columns = (Map)(new LinkedHashMap());
         columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
         columns.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, (String)null, 1));
         columns.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, (String)null, 1));
         columns.put("base_plan_id", new TableInfo.Column("base_plan_id", "TEXT", false, 0, (String)null, 1));
         columns.put("offer_id", new TableInfo.Column("offer_id", "TEXT", false, 0, (String)null, 1));
         columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, (String)null, 1));
         columns.put("type", new TableInfo.Column("type", "TEXT", false, 0, (String)null, 1));
         columns.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, (String)null, 1));
         columns.put("price", new TableInfo.Column("price", "TEXT", false, 0, (String)null, 1));
         // price_micro is the only INTEGER column here that may be null. purchase_time is the one
         // NOT NULL column besides id.
         columns.put("price_micro", new TableInfo.Column("price_micro", "INTEGER", false, 0, (String)null, 1));
         columns.put("currency_code", new TableInfo.Column("currency_code", "TEXT", false, 0, (String)null, 1));
         columns.put("purchase_time", new TableInfo.Column("purchase_time", "INTEGER", true, 0, (String)null, 1));
         Set foreignKeys = (Set)(new LinkedHashSet());
         Set indices = (Set)(new LinkedHashSet());
         TableInfo expected = new TableInfo("purchased_products", columns, foreignKeys, indices);
         TableInfo existing = TableInfo.read(connection, "purchased_products");
         // purchased_products is the only table of this variant, so this single comparison decides
         // the whole result.
         if (!expected.equals(existing)) {
            boolean equal = false;
            String message = "purchased_products(com.funsol.iap.billing.helper.billingPrefernces.PurchasedProduct).\n Expected:\n" + expected + "\n Found:\n" + existing;
            return new RoomOpenHelper.ValidationResult(equal, message);
         } else {
            // A match returns true with a null message, the same success shape the other variants
            // produce from their last table.
            return new RoomOpenHelper.ValidationResult(true, (String)null);
         }
      }
      }
   }
}
