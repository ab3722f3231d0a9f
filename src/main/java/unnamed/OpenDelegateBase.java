package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room's open delegate with the schema version and the two identity hashes that RoomOpenHelper
 * checks against room_master_table.
 */
public abstract class OpenDelegateBase extends RoomOpenHelper.Delegate {
   public final String identityHash;
   public final String legacyIdentityHash;

   public OpenDelegateBase(int version, String identityHash, String legacyIdentityHash) {
      super(version);
      this.identityHash = identityHash;
      this.legacyIdentityHash = legacyIdentityHash;
   }

   /**
    * The open helper of the database that config describes, opening through this delegate.
    */
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      RoomOpenHelper callback = new RoomOpenHelper(config, this, identityHash, legacyIdentityHash);
      SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build();
      return config.sqliteOpenHelperFactory.create(configuration);
   }
}
