// Stand-in for Glide's Priority as the decompiled code names it (TaskRequest): the priority a
// ScheduledTask is loaded at. Nothing in the app creates one.
package unnamed;

public final class TaskRequest {
}
