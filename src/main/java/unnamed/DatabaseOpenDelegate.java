package unnamed;

import com.example.footballlovers2.database.appdb.DatabaseApp_Impl;
import com.example.footballlovers2.database.onboardingdb.DatabaseOnBoarding_Impl;
import com.funsol.iap.billing.helper.billingPrefernces.PurchaseDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Serves three separate databases from one class. The variant field picks which schema every
 * method below creates, drops, opens and validates. Each constructor fixes that choice, so variant
 * and the runtime type of database always agree.
 */
public final class DatabaseOpenDelegate extends OpenDelegateBase {
   // 0 = app database, 1 = onboarding database, 2 = purchase database
   public final int variant;
   /**
    * Held as the common base type. onOpen casts it back according to variant, so it must be the
    * implementation class that matches variant, or the cast throws ClassCastException.
    */
   public final DatabaseBase database;

   public DatabaseOpenDelegate(DatabaseApp_Impl database) {
      // The version (6) and the first hash describe the app schema. The first hash must equal the
      // identity_hash written into room_master_table in createAllTables case 0. A table change
      // that updates one of them without the other leaves the two out of step.
      super(6, "2241faec97d36155ce08902fb4b8d44f", "e80b39a26cb7ea843520e562f265d876");
      this.variant = 0;
      this.database = database;
   }

   public DatabaseOpenDelegate(DatabaseOnBoarding_Impl database) {
      // Version 1 of the onboarding schema. Its first hash is the one written in createAllTables
      // case 1.
      super(1, "dc0c3df097267c5ccb673ccda2cd0eee", "67228fa6548f6129cb37475290076937");
      this.variant = 1;
      this.database = database;
   }

   public DatabaseOpenDelegate(PurchaseDatabase_Impl database) {
      // Version 1 of the purchase schema. Its first hash is the one written in the default branch
      // of createAllTables.
      super(1, "af808770a8f0d84acb1c2962c8dbd2f1", "7f37e0e7dc0cf99abdeb2337b6656a40");
      this.variant = 2;
      this.database = database;
   }

   @Override
   public final void createAllTables(SQLiteConnection connection) {
      // Only the constructors set variant, to 0, 1 or 2. So the default branch here and in the
      // other switches is reached only by the purchase database.
      switch(this.variant) {
      case 0:
         // Every statement uses IF NOT EXISTS. Running this again on a database that already holds
         // the tables leaves them and their rows in place.
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `Favorite` (`key` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `classifier` INTEGER NOT NULL, `name` TEXT, `shortCode` TEXT, `twitter` TEXT, `logo` TEXT, `type` TEXT, `seasonId` INTEGER, `seasonName` TEXT, `countryId` INTEGER, `countryName` TEXT, `countryLogo` TEXT, `isNotification` INTEGER, `isAlarm` INTEGER, `leagueId` INTEGER)");
         // The primary key is alarmId, not fixtureId, and nothing makes fixtureId unique. Several
         // alarms may therefore share one fixture.
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `Alarm` (`fixtureId` INTEGER NOT NULL, `teamOrLeagueId` INTEGER, `name` TEXT, `alarmTime` TEXT, `localTeamId` INTEGER, `visitorTeamId` INTEGER, `localTeamLogo` TEXT, `visitorTeamLogo` TEXT, `localTeamName` TEXT, `visitorTeamName` TEXT, `alarmDetails` TEXT, `isAlarm` INTEGER, `alarmId` INTEGER NOT NULL, `fixtureIdDetail` INTEGER, `isOnTime` INTEGER NOT NULL, `isForAnyCup` INTEGER NOT NULL, `leagueLogo` TEXT, PRIMARY KEY(`alarmId`))");
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `FollowingPlayers` (`playerId` INTEGER NOT NULL, `teamId` INTEGER NOT NULL, `name` TEXT NOT NULL, `teamNames` TEXT NOT NULL, `playerLogo` TEXT NOT NULL, PRIMARY KEY(`playerId`))");
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` INTEGER NOT NULL, `name` TEXT, `logo` TEXT, `classifier` INTEGER, PRIMARY KEY(`id`))");
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `search` (`searchId` INTEGER PRIMARY KEY AUTOINCREMENT, `Id` INTEGER NOT NULL, `Name` TEXT NOT NULL, `Logo` TEXT NOT NULL, `CountryId` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `classifier` INTEGER NOT NULL, `searchTime` INTEGER NOT NULL)");
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `pollData` (`fixtureId` INTEGER NOT NULL, `prediction` TEXT NOT NULL, PRIMARY KEY(`fixtureId`))");
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `MatchEvents` (`fixture_id` INTEGER NOT NULL, `half_time` INTEGER NOT NULL, `full_time` INTEGER NOT NULL, `goals` INTEGER NOT NULL, `red_cards` INTEGER NOT NULL, `missed_penalty` INTEGER NOT NULL, `substitutions` INTEGER NOT NULL, PRIMARY KEY(`fixture_id`))");
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `LiveMatchNotify` (`id` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `fixture_id` INTEGER NOT NULL, `is_half_time` INTEGER NOT NULL, `is_full_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `ServiceData` (`fixture_id` INTEGER NOT NULL, `fixture_name` TEXT NOT NULL, `current_minutes` INTEGER NOT NULL, PRIMARY KEY(`fixture_id`))");
         // key is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, like Favorite.key and
         // search.searchId. validateSchema therefore expects notNull false for these three keys.
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `DummyFixture` (`key` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `isTouched` INTEGER NOT NULL)");
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `BlacklistedFixture` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         // INSERT OR REPLACE on id 42 keeps a single row, so creating the tables again overwrites
         // the stored hash instead of adding a second row. The literal must stay equal to the
         // first hash passed to the constructor.
         PremiumChecks.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2241faec97d36155ce08902fb4b8d44f')");
         break;
      case 1:
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `LeagueData` (`leagueKey` TEXT NOT NULL, `leagueName` TEXT NOT NULL, `leagueLogo` TEXT NOT NULL, `countryKey` TEXT NOT NULL, `countryName` TEXT NOT NULL, `countryLogo` TEXT NOT NULL, PRIMARY KEY(`leagueKey`))");
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `TeamData` (`teamKey` TEXT NOT NULL, `teamName` TEXT NOT NULL, `teamLogo` TEXT NOT NULL, `leagueIds` TEXT NOT NULL, PRIMARY KEY(`teamKey`))");
         // Both foreign keys use NO ACTION. They are only enforced because onOpen turns on
         // foreign_keys for this variant.
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `league_team_join` (`leagueKey` TEXT NOT NULL, `teamKey` TEXT NOT NULL, PRIMARY KEY(`leagueKey`, `teamKey`), FOREIGN KEY(`leagueKey`) REFERENCES `LeagueData`(`leagueKey`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`teamKey`) REFERENCES `TeamData`(`teamKey`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
         // The unique index covers the same columns, in the same order, as the composite primary
         // key. validateSchema case 1 expects exactly this name, column order and uniqueness.
         PremiumChecks.execSql(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_league_team_join_leagueKey_teamKey` ON `league_team_join` (`leagueKey`, `teamKey`)");
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         PremiumChecks.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc0c3df097267c5ccb673ccda2cd0eee')");
         break;
      default:
         // This id is declared NOT NULL, unlike the autoincrement keys of the app database, so its
         // ColumnInfo expects notNull true.
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS `purchased_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `productId` TEXT, `base_plan_id` TEXT, `offer_id` TEXT, `title` TEXT, `type` TEXT, `duration` TEXT, `price` TEXT, `price_micro` INTEGER, `currency_code` TEXT, `purchase_time` INTEGER NOT NULL)");
         PremiumChecks.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         PremiumChecks.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af808770a8f0d84acb1c2962c8dbd2f1')");
      }

   }

   /**
    * Only entity tables are dropped and room_master_table stays. Any later createAllTables
    * overwrites its single row rather than adding one.
    */
   @Override
   public final void dropAllTables(SQLiteConnection connection) {
      // A table added to createAllTables needs its DROP here and its check in validateSchema.
      // Otherwise the three lists drift apart.
      switch(this.variant) {
      case 0:
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `Favorite`");
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `Alarm`");
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `FollowingPlayers`");
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `SearchHistory`");
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `search`");
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `pollData`");
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `MatchEvents`");
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `LiveMatchNotify`");
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `ServiceData`");
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `DummyFixture`");
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `BlacklistedFixture`");
         break;
      case 1:
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `LeagueData`");
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `TeamData`");
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `league_team_join`");
         break;
      default:
         PremiumChecks.execSql(connection, "DROP TABLE IF EXISTS `purchased_products`");
      }

   }

   /**
    * Nothing is needed after the tables are created; all schema work lives in createAllTables.
    */
   @Override
   public final void onCreate(SQLiteConnection connection) {
   }

   @Override
   public final void onOpen(SQLiteConnection connection) {
      switch(this.variant) {
      case 0:
         ((DatabaseApp_Impl)this.database).onConnectionOpened(connection);
         break;
      case 1:
         PremiumChecks.execSql(connection, "PRAGMA foreign_keys = ON");
         ((DatabaseOnBoarding_Impl)this.database).onConnectionOpened(connection);
         break;
      default:
         ((PurchaseDatabase_Impl)this.database).onConnectionOpened(connection);
      }

   }

   /**
    * No variant needs preparation before migrations.
    */
   @Override
   public final void onPreMigrate(SQLiteConnection connection) {
   }

   /**
    * Every variant makes the same call. The switch only keeps this method in the same shape as the
    * others.
    */
   @Override
   public final void onPostMigrate(SQLiteConnection connection) {
      switch(this.variant) {
      case 0:
         SchemaUtils.verifyIdentity(connection);
         break;
      case 1:
         SchemaUtils.verifyIdentity(connection);
         break;
      default:
         SchemaUtils.verifyIdentity(connection);
      }

   }

   /**
    * Builds the expected schema of each table and compares it with the TableSchema that
    * PlayerStatsMapper.readTableInfo returns for that table. Tables are checked in the order
    * createAllTables creates them. The first mismatch returns at once with false and a message
    * holding the table, the entity class, and the expected and found schema. Later tables are then
    * not read.
    */
   @Override
   public final ValidationResult validateSchema(SQLiteConnection connection) {
      switch(this.variant) {
      case 0: {
         // A fresh map per table. Keys are column names, and each entry must agree with that
         // table's DDL in createAllTables.
         Map columns = (Map)(new LinkedHashMap());
         // The first ColumnInfo argument mirrors the column's place in the PRIMARY KEY clause (1,
         // 2, … or 0 when not part of it), and the fifth mirrors NOT NULL. Here key is the sole
         // primary key column, so 1, and has no NOT NULL in the DDL, so false.
         columns.put("key", new ColumnInfo(1, "key", "INTEGER", (String)null, false, 1));
         columns.put("id", new ColumnInfo(0, "id", "INTEGER", (String)null, true, 1));
         columns.put("classifier", new ColumnInfo(0, "classifier", "INTEGER", (String)null, true, 1));
         columns.put("name", new ColumnInfo(0, "name", "TEXT", (String)null, false, 1));
         columns.put("shortCode", new ColumnInfo(0, "shortCode", "TEXT", (String)null, false, 1));
         columns.put("twitter", new ColumnInfo(0, "twitter", "TEXT", (String)null, false, 1));
         columns.put("logo", new ColumnInfo(0, "logo", "TEXT", (String)null, false, 1));
         columns.put("type", new ColumnInfo(0, "type", "TEXT", (String)null, false, 1));
         columns.put("seasonId", new ColumnInfo(0, "seasonId", "INTEGER", (String)null, false, 1));
         columns.put("seasonName", new ColumnInfo(0, "seasonName", "TEXT", (String)null, false, 1));
         columns.put("countryId", new ColumnInfo(0, "countryId", "INTEGER", (String)null, false, 1));
         columns.put("countryName", new ColumnInfo(0, "countryName", "TEXT", (String)null, false, 1));
         columns.put("countryLogo", new ColumnInfo(0, "countryLogo", "TEXT", (String)null, false, 1));
         columns.put("isNotification", new ColumnInfo(0, "isNotification", "INTEGER", (String)null, false, 1));
         columns.put("isAlarm", new ColumnInfo(0, "isAlarm", "INTEGER", (String)null, false, 1));
         columns.put("leagueId", new ColumnInfo(0, "leagueId", "INTEGER", (String)null, false, 1));
         Set foreignKeys = (Set)(new LinkedHashSet());
         Set indices = (Set)(new LinkedHashSet());
         TableSchema expected = new TableSchema("Favorite", columns, foreignKeys, indices);
         TableSchema existing = PlayerStatsMapper.readTableInfo(connection, "Favorite");
         boolean equal;
         String message;
         // Any difference in columns, foreign keys or indices fails this table.
         if (!expected.equals(existing)) {
            equal = false;
            message = StringConcat.concat("Favorite(com.example.footballlovers2.database.appdb.Favorite).\n Expected:\n", expected, "\n Found:\n", existing);
            return new ValidationResult(equal, message);
         } else {
            columns = (Map)(new LinkedHashMap());
            columns.put("fixtureId", new ColumnInfo(0, "fixtureId", "INTEGER", (String)null, true, 1));
            columns.put("teamOrLeagueId", new ColumnInfo(0, "teamOrLeagueId", "INTEGER", (String)null, false, 1));
            columns.put("name", new ColumnInfo(0, "name", "TEXT", (String)null, false, 1));
            columns.put("alarmTime", new ColumnInfo(0, "alarmTime", "TEXT", (String)null, false, 1));
            columns.put("localTeamId", new ColumnInfo(0, "localTeamId", "INTEGER", (String)null, false, 1));
            columns.put("visitorTeamId", new ColumnInfo(0, "visitorTeamId", "INTEGER", (String)null, false, 1));
            columns.put("localTeamLogo", new ColumnInfo(0, "localTeamLogo", "TEXT", (String)null, false, 1));
            columns.put("visitorTeamLogo", new ColumnInfo(0, "visitorTeamLogo", "TEXT", (String)null, false, 1));
            columns.put("localTeamName", new ColumnInfo(0, "localTeamName", "TEXT", (String)null, false, 1));
            columns.put("visitorTeamName", new ColumnInfo(0, "visitorTeamName", "TEXT", (String)null, false, 1));
            columns.put("alarmDetails", new ColumnInfo(0, "alarmDetails", "TEXT", (String)null, false, 1));
            columns.put("isAlarm", new ColumnInfo(0, "isAlarm", "INTEGER", (String)null, false, 1));
            // alarmId gets 1 while fixtureId above gets 0, following PRIMARY KEY(`alarmId`) and
            // not the column names.
            columns.put("alarmId", new ColumnInfo(1, "alarmId", "INTEGER", (String)null, true, 1));
            columns.put("fixtureIdDetail", new ColumnInfo(0, "fixtureIdDetail", "INTEGER", (String)null, false, 1));
            columns.put("isOnTime", new ColumnInfo(0, "isOnTime", "INTEGER", (String)null, true, 1));
            columns.put("isForAnyCup", new ColumnInfo(0, "isForAnyCup", "INTEGER", (String)null, true, 1));
            columns.put("leagueLogo", new ColumnInfo(0, "leagueLogo", "TEXT", (String)null, false, 1));
            foreignKeys = (Set)(new LinkedHashSet());
            indices = (Set)(new LinkedHashSet());
            expected = new TableSchema("Alarm", columns, foreignKeys, indices);
            existing = PlayerStatsMapper.readTableInfo(connection, "Alarm");
            if (!expected.equals(existing)) {
               equal = false;
               message = StringConcat.concat("Alarm(com.example.footballlovers2.database.appdb.Alarm).\n Expected:\n", expected, "\n Found:\n", existing);
               return new ValidationResult(equal, message);
            } else {
               columns = (Map)(new LinkedHashMap());
               columns.put("playerId", new ColumnInfo(1, "playerId", "INTEGER", (String)null, true, 1));
               columns.put("teamId", new ColumnInfo(0, "teamId", "INTEGER", (String)null, true, 1));
               columns.put("name", new ColumnInfo(0, "name", "TEXT", (String)null, true, 1));
               columns.put("teamNames", new ColumnInfo(0, "teamNames", "TEXT", (String)null, true, 1));
               columns.put("playerLogo", new ColumnInfo(0, "playerLogo", "TEXT", (String)null, true, 1));
               foreignKeys = (Set)(new LinkedHashSet());
               indices = (Set)(new LinkedHashSet());
               expected = new TableSchema("FollowingPlayers", columns, foreignKeys, indices);
               existing = PlayerStatsMapper.readTableInfo(connection, "FollowingPlayers");
               if (!expected.equals(existing)) {
                  equal = false;
                  message = StringConcat.concat("FollowingPlayers(com.example.footballlovers2.database.appdb.FollowingPlayers).\n Expected:\n", expected, "\n Found:\n", existing);
                  return new ValidationResult(equal, message);
               } else {
                  columns = (Map)(new LinkedHashMap());
                  columns.put("id", new ColumnInfo(1, "id", "INTEGER", (String)null, true, 1));
                  columns.put("name", new ColumnInfo(0, "name", "TEXT", (String)null, false, 1));
                  columns.put("logo", new ColumnInfo(0, "logo", "TEXT", (String)null, false, 1));
                  // classifier is nullable here but NOT NULL in Favorite and search. Each flag
                  // follows its own table's DDL, not a shared rule.
                  columns.put("classifier", new ColumnInfo(0, "classifier", "INTEGER", (String)null, false, 1));
                  foreignKeys = (Set)(new LinkedHashSet());
                  indices = (Set)(new LinkedHashSet());
                  expected = new TableSchema("SearchHistory", columns, foreignKeys, indices);
                  existing = PlayerStatsMapper.readTableInfo(connection, "SearchHistory");
                  if (!expected.equals(existing)) {
                     equal = false;
                     message = StringConcat.concat("SearchHistory(com.example.footballlovers2.database.appdb.SearchHistory).\n Expected:\n", expected, "\n Found:\n", existing);
                     return new ValidationResult(equal, message);
                  } else {
                     columns = (Map)(new LinkedHashMap());
                     columns.put("searchId", new ColumnInfo(1, "searchId", "INTEGER", (String)null, false, 1));
                     columns.put("Id", new ColumnInfo(0, "Id", "INTEGER", (String)null, true, 1));
                     columns.put("Name", new ColumnInfo(0, "Name", "TEXT", (String)null, true, 1));
                     columns.put("Logo", new ColumnInfo(0, "Logo", "TEXT", (String)null, true, 1));
                     columns.put("CountryId", new ColumnInfo(0, "CountryId", "INTEGER", (String)null, true, 1));
                     columns.put("seasonId", new ColumnInfo(0, "seasonId", "INTEGER", (String)null, true, 1));
                     columns.put("classifier", new ColumnInfo(0, "classifier", "INTEGER", (String)null, true, 1));
                     columns.put("searchTime", new ColumnInfo(0, "searchTime", "INTEGER", (String)null, true, 1));
                     foreignKeys = (Set)(new LinkedHashSet());
                     indices = (Set)(new LinkedHashSet());
                     expected = new TableSchema("search", columns, foreignKeys, indices);
                     existing = PlayerStatsMapper.readTableInfo(connection, "search");
                     if (!expected.equals(existing)) {
                        equal = false;
                        message = StringConcat.concat("search(com.example.footballlovers2.models.search.Search).\n Expected:\n", expected, "\n Found:\n", existing);
                        return new ValidationResult(equal, message);
                     } else {
                        columns = (Map)(new LinkedHashMap());
                        columns.put("fixtureId", new ColumnInfo(1, "fixtureId", "INTEGER", (String)null, true, 1));
                        columns.put("prediction", new ColumnInfo(0, "prediction", "TEXT", (String)null, true, 1));
                        foreignKeys = (Set)(new LinkedHashSet());
                        indices = (Set)(new LinkedHashSet());
                        expected = new TableSchema("pollData", columns, foreignKeys, indices);
                        existing = PlayerStatsMapper.readTableInfo(connection, "pollData");
                        if (!expected.equals(existing)) {
                           equal = false;
                           message = StringConcat.concat("pollData(com.example.footballlovers2.database.appdb.PollData).\n Expected:\n", expected, "\n Found:\n", existing);
                           return new ValidationResult(equal, message);
                        } else {
                           columns = (Map)(new LinkedHashMap());
                           columns.put("fixture_id", new ColumnInfo(1, "fixture_id", "INTEGER", (String)null, true, 1));
                           columns.put("half_time", new ColumnInfo(0, "half_time", "INTEGER", (String)null, true, 1));
                           columns.put("full_time", new ColumnInfo(0, "full_time", "INTEGER", (String)null, true, 1));
                           columns.put("goals", new ColumnInfo(0, "goals", "INTEGER", (String)null, true, 1));
                           columns.put("red_cards", new ColumnInfo(0, "red_cards", "INTEGER", (String)null, true, 1));
                           columns.put("missed_penalty", new ColumnInfo(0, "missed_penalty", "INTEGER", (String)null, true, 1));
                           columns.put("substitutions", new ColumnInfo(0, "substitutions", "INTEGER", (String)null, true, 1));
                           foreignKeys = (Set)(new LinkedHashSet());
                           indices = (Set)(new LinkedHashSet());
                           expected = new TableSchema("MatchEvents", columns, foreignKeys, indices);
                           existing = PlayerStatsMapper.readTableInfo(connection, "MatchEvents");
                           if (!expected.equals(existing)) {
                              equal = false;
                              message = StringConcat.concat("MatchEvents(com.example.footballlovers2.database.appdb.MatchEvents).\n Expected:\n", expected, "\n Found:\n", existing);
                              return new ValidationResult(equal, message);
                           } else {
                              columns = (Map)(new LinkedHashMap());
                              columns.put("id", new ColumnInfo(1, "id", "INTEGER", (String)null, true, 1));
                              columns.put("minute", new ColumnInfo(0, "minute", "INTEGER", (String)null, true, 1));
                              columns.put("fixture_id", new ColumnInfo(0, "fixture_id", "INTEGER", (String)null, true, 1));
                              columns.put("is_half_time", new ColumnInfo(0, "is_half_time", "INTEGER", (String)null, true, 1));
                              columns.put("is_full_time", new ColumnInfo(0, "is_full_time", "INTEGER", (String)null, true, 1));
                              foreignKeys = (Set)(new LinkedHashSet());
                              indices = (Set)(new LinkedHashSet());
                              expected = new TableSchema("LiveMatchNotify", columns, foreignKeys, indices);
                              existing = PlayerStatsMapper.readTableInfo(connection, "LiveMatchNotify");
                              if (!expected.equals(existing)) {
                                 equal = false;
                                 message = StringConcat.concat("LiveMatchNotify(com.example.footballlovers2.database.appdb.LiveMatchNotify).\n Expected:\n", expected, "\n Found:\n", existing);
                                 return new ValidationResult(equal, message);
                              } else {
                                 columns = (Map)(new LinkedHashMap());
                                 columns.put("fixture_id", new ColumnInfo(1, "fixture_id", "INTEGER", (String)null, true, 1));
                                 columns.put("fixture_name", new ColumnInfo(0, "fixture_name", "TEXT", (String)null, true, 1));
                                 columns.put("current_minutes", new ColumnInfo(0, "current_minutes", "INTEGER", (String)null, true, 1));
                                 foreignKeys = (Set)(new LinkedHashSet());
                                 indices = (Set)(new LinkedHashSet());
                                 expected = new TableSchema("ServiceData", columns, foreignKeys, indices);
                                 existing = PlayerStatsMapper.readTableInfo(connection, "ServiceData");
                                 if (!expected.equals(existing)) {
                                    equal = false;
                                    message = StringConcat.concat("ServiceData(com.example.footballlovers2.database.appdb.ServiceData).\n Expected:\n", expected, "\n Found:\n", existing);
                                    return new ValidationResult(equal, message);
                                 } else {
                                    columns = (Map)(new LinkedHashMap());
                                    columns.put("key", new ColumnInfo(1, "key", "INTEGER", (String)null, false, 1));
                                    columns.put("id", new ColumnInfo(0, "id", "INTEGER", (String)null, true, 1));
                                    columns.put("isTouched", new ColumnInfo(0, "isTouched", "INTEGER", (String)null, true, 1));
                                    foreignKeys = (Set)(new LinkedHashSet());
                                    indices = (Set)(new LinkedHashSet());
                                    expected = new TableSchema("DummyFixture", columns, foreignKeys, indices);
                                    existing = PlayerStatsMapper.readTableInfo(connection, "DummyFixture");
                                    if (!expected.equals(existing)) {
                                       equal = false;
                                       message = StringConcat.concat("DummyFixture(com.example.footballlovers2.database.appdb.DummyFixture).\n Expected:\n", expected, "\n Found:\n", existing);
                                       return new ValidationResult(equal, message);
                                    } else {
                                       columns = (Map)(new LinkedHashMap());
                                       columns.put("id", new ColumnInfo(1, "id", "INTEGER", (String)null, true, 1));
                                       foreignKeys = (Set)(new LinkedHashSet());
                                       indices = (Set)(new LinkedHashSet());
                                       expected = new TableSchema("BlacklistedFixture", columns, foreignKeys, indices);
                                       existing = PlayerStatsMapper.readTableInfo(connection, "BlacklistedFixture");
                                       // This is the last table of the app chain, so the result is
                                       // built directly. The message is null when every table
                                       // matched.
                                       equal = expected.equals(existing);
                                       message = equal ? null : StringConcat.concat("BlacklistedFixture(com.example.footballlovers2.database.appdb.BlacklistedFixture).\n Expected:\n", expected, "\n Found:\n", existing);
                                       return new ValidationResult(equal, message);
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
      case 1: {
         Map columns = (Map)(new LinkedHashMap());
         columns.put("leagueKey", new ColumnInfo(1, "leagueKey", "TEXT", (String)null, true, 1));
         columns.put("leagueName", new ColumnInfo(0, "leagueName", "TEXT", (String)null, true, 1));
         columns.put("leagueLogo", new ColumnInfo(0, "leagueLogo", "TEXT", (String)null, true, 1));
         columns.put("countryKey", new ColumnInfo(0, "countryKey", "TEXT", (String)null, true, 1));
         columns.put("countryName", new ColumnInfo(0, "countryName", "TEXT", (String)null, true, 1));
         columns.put("countryLogo", new ColumnInfo(0, "countryLogo", "TEXT", (String)null, true, 1));
         Set foreignKeys = (Set)(new LinkedHashSet());
         Set indices = (Set)(new LinkedHashSet());
         TableSchema expected = new TableSchema("LeagueData", columns, foreignKeys, indices);
         TableSchema existing = PlayerStatsMapper.readTableInfo(connection, "LeagueData");
         boolean equal;
         String message;
         if (!expected.equals(existing)) {
            equal = false;
            message = StringConcat.concat("LeagueData(com.example.footballlovers2.database.onboardingdb.LeagueData).\n Expected:\n", expected, "\n Found:\n", existing);
            return new ValidationResult(equal, message);
         } else {
            columns = (Map)(new LinkedHashMap());
            columns.put("teamKey", new ColumnInfo(1, "teamKey", "TEXT", (String)null, true, 1));
            columns.put("teamName", new ColumnInfo(0, "teamName", "TEXT", (String)null, true, 1));
            columns.put("teamLogo", new ColumnInfo(0, "teamLogo", "TEXT", (String)null, true, 1));
            columns.put("leagueIds", new ColumnInfo(0, "leagueIds", "TEXT", (String)null, true, 1));
            foreignKeys = (Set)(new LinkedHashSet());
            indices = (Set)(new LinkedHashSet());
            expected = new TableSchema("TeamData", columns, foreignKeys, indices);
            existing = PlayerStatsMapper.readTableInfo(connection, "TeamData");
            if (!expected.equals(existing)) {
               equal = false;
               message = StringConcat.concat("TeamData(com.example.footballlovers2.database.onboardingdb.TeamData).\n Expected:\n", expected, "\n Found:\n", existing);
               return new ValidationResult(equal, message);
            } else {
               columns = (Map)(new LinkedHashMap());
               columns.put("leagueKey", new ColumnInfo(1, "leagueKey", "TEXT", (String)null, true, 1));
               // teamKey is 2 because it is the second column of PRIMARY KEY(`leagueKey`,
               // `teamKey`). Swapping the order in that clause would swap these numbers.
               columns.put("teamKey", new ColumnInfo(2, "teamKey", "TEXT", (String)null, true, 1));
               foreignKeys = (Set)(new LinkedHashSet());
               // Each ForeignKey gives the parent table, the two actions (both NO ACTION) and the
               // column lists on both sides. They must match the two FOREIGN KEY clauses in
               // createAllTables exactly.
               foreignKeys.add(new ForeignKey("LeagueData", "NO ACTION", CollectionsKt.listOf("leagueKey"), "NO ACTION", CollectionsKt.listOf("leagueKey")));
               foreignKeys.add(new ForeignKey("TeamData", "NO ACTION", CollectionsKt.listOf("teamKey"), "NO ACTION", CollectionsKt.listOf("teamKey")));
               indices = (Set)(new LinkedHashSet());
               // Columns and sort directions pair by position: leagueKey ASC, teamKey ASC. true
               // marks the index unique, as CREATE UNIQUE INDEX declares.
               indices.add(new IndexInfo("index_league_team_join_leagueKey_teamKey", CollectionsKt.listOf(new String[]{"leagueKey", "teamKey"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"}), true));
               expected = new TableSchema("league_team_join", columns, foreignKeys, indices);
               existing = PlayerStatsMapper.readTableInfo(connection, "league_team_join");
               // This is the last onboarding table, so equality here alone decides the result,
               // with a null message on success.
               equal = expected.equals(existing);
               message = equal ? null : StringConcat.concat("league_team_join(com.example.footballlovers2.database.onboardingdb.LeagueTeamJoin).\n Expected:\n", expected, "\n Found:\n", existing);
               return new ValidationResult(equal, message);
            }
         }
      }
      default: {
         Map columns = (Map)(new LinkedHashMap());
         columns.put("id", new ColumnInfo(1, "id", "INTEGER", (String)null, true, 1));
         columns.put("orderId", new ColumnInfo(0, "orderId", "TEXT", (String)null, false, 1));
         columns.put("productId", new ColumnInfo(0, "productId", "TEXT", (String)null, false, 1));
         columns.put("base_plan_id", new ColumnInfo(0, "base_plan_id", "TEXT", (String)null, false, 1));
         columns.put("offer_id", new ColumnInfo(0, "offer_id", "TEXT", (String)null, false, 1));
         columns.put("title", new ColumnInfo(0, "title", "TEXT", (String)null, false, 1));
         columns.put("type", new ColumnInfo(0, "type", "TEXT", (String)null, false, 1));
         columns.put("duration", new ColumnInfo(0, "duration", "TEXT", (String)null, false, 1));
         columns.put("price", new ColumnInfo(0, "price", "TEXT", (String)null, false, 1));
         columns.put("price_micro", new ColumnInfo(0, "price_micro", "INTEGER", (String)null, false, 1));
         columns.put("currency_code", new ColumnInfo(0, "currency_code", "TEXT", (String)null, false, 1));
         // purchase_time is the only NOT NULL column besides id; every other purchase field may be
         // null.
         columns.put("purchase_time", new ColumnInfo(0, "purchase_time", "INTEGER", (String)null, true, 1));
         Set foreignKeys = (Set)(new LinkedHashSet());
         Set indices = (Set)(new LinkedHashSet());
         TableSchema expected = new TableSchema("purchased_products", columns, foreignKeys, indices);
         TableSchema existing = PlayerStatsMapper.readTableInfo(connection, "purchased_products");
         if (!expected.equals(existing)) {
            boolean equal = false;
            String message = StringConcat.concat("purchased_products(com.funsol.iap.billing.helper.billingPrefernces.PurchasedProduct).\n Expected:\n", expected, "\n Found:\n", existing);
            return new ValidationResult(equal, message);
         } else {
            // The purchase database has a single table, so a match ends validation with true and
            // no message.
            return new ValidationResult(true, (String)null);
         }
      }
      }
   }
}
