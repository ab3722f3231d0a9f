/*
 * An AbstractValue-like holder: a BaseData that keeps one DataSource, fixed at construction.
 */
package unnamed;

public final class DataWrapper extends BaseData {
    public final DataSource data;

    public DataWrapper(DataSource dataSource) {
        this.data = dataSource;
    }
}
