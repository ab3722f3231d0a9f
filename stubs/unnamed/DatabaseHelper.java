// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper as unnamed.DispatchingFunction0
// (kind 20) builds it under the name DatabaseHelper: a platform SQLiteOpenHelper for the named
// database at the callback's version. The served sqlite-framework opens the app's databases with its
// own helper, so nothing in the app creates this one and it drives no Room callback.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

    private final SupportSQLiteOpenHelper.Callback callback;
    public final DbRefHolder dbRef;

    public DatabaseHelper(Context context, String name, DbRefHolder dbRef, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, callback.version);
        this.callback = callback;
        this.dbRef = dbRef;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
