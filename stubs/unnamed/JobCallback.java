// Stand-in for Glide's DataFetcher.DataCallback as the decompiled code names it (JobCallback): where
// a ScheduledTask delivers its data.
package unnamed;

public interface JobCallback {
}
