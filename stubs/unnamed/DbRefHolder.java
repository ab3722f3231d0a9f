// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.DBRefHolder, which holds the wrapped
// database of an open helper; unnamed.DispatchingFunction0 (kind 20) builds it as new
// DbRefHolder(15, false) (the decompiled code's ScopeCallback, a name it also gives a view binding).
package unnamed;

public final class DbRefHolder {

    public final int kind;
    public final boolean flag;
    public Object db;

    public DbRefHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
