// Stand-in for a library listener host, not named in the decompiled code, that
// unnamed.TaskDispatcher implements (registering a listener with two hosts) under the name
// ListenerHost.
package unnamed;

public interface ListenerHost {

    void addListener(HostListener listener);
}
