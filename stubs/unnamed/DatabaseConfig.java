// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper as unnamed.DispatchingFunction0 (kind 20,
// its lazy open helper) reads it under the name DatabaseConfig: the database's name, context,
// callback and open flags. The served sqlite-framework builds its own helper, so nothing in the app
// creates one.
package unnamed;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DatabaseConfig {

    public Context context;
    public String name;
    public SupportSQLiteOpenHelper.Callback callback;
    public boolean noBackup;
    public boolean multiInstance;
    public boolean walEnabled;
}
