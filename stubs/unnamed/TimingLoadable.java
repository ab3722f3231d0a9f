// Stand-in for ExoPlayer's ParsingLoadable of the DASH time sync as the decompiled code names it
// (TimingLoadable): its task id, data source, type and parsed result. Nothing in the app creates
// one.
package unnamed;

public final class TimingLoadable implements LoadTask {

    public long taskId;
    public final LoadDataSource dataSource = new LoadDataSource();
    public int type;
    public Object result;
}
