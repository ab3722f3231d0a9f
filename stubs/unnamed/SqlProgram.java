// Stand-in for androidx.sqlite's SupportSQLiteProgram as the decompiled code calls it (SqlProgram):
// the bindings of a compiled statement.
package unnamed;

public interface SqlProgram {

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
