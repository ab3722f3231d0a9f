// Stand-in for Room's query interface as the decompiled code names it (SqlQuery; androidx.sqlite's
// SupportSQLiteQuery without its argument count), which unnamed.MultiTargetHolder implements for a
// bound query.
package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface SqlQuery {

    String getSql();

    void bindTo(SupportSQLiteProgram program);
}
