// Stand-in for Room's RoomSQLiteQuery as unnamed.MultiTargetHolder reads it under the name
// BoundQuery: the SQL and its bound arguments by 1-based index, with each argument's type (1 long, 2
// double, 3 string, 4 blob, 5 null). Room's own queries run through the served room-runtime, so
// nothing in the app creates one.
package unnamed;

public final class BoundQuery {

    public final String sql;
    public final int[] bindingTypes;
    public final long[] longBindings;
    public final double[] doubleBindings;
    public final String[] stringBindings;
    public final byte[][] blobBindings;

    public BoundQuery(String sql, int argCount) {
        this.sql = sql;
        this.bindingTypes = new int[argCount + 1];
        this.longBindings = new long[argCount + 1];
        this.doubleBindings = new double[argCount + 1];
        this.stringBindings = new String[argCount + 1];
        this.blobBindings = new byte[argCount + 1][];
    }
}
