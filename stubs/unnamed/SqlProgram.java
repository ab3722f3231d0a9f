// Stand-in for androidx.sqlite's SupportSQLiteProgram as the decompiled code calls it (SqlProgram):
// the bindings of a compiled statement; bindDouble takes the value first, as
// unnamed.MultiTargetHolder calls it.
package unnamed;

public interface SqlProgram {

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(double value, int index);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
