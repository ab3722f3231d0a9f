// Stand-in for Firebase Performance's PerfSession as the decompiled code names it (SessionInfo):
// only the type unnamed.ActionDispatcher (kind 3) passes on. Firebase Performance is not in this
// build.
package unnamed;

public final class SessionInfo {
}
