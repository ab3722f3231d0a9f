// Stand-in for the Android transport runtime's SynchronizationGuard.CriticalSection (Firebase/Play
// services data transport), which the decompiled code names GuardedSection, implemented by
// unnamed.DispatchAdapter and unnamed.MultiPurposeCallback: work run under the store's guard. No
// events are stored or uploaded here, so nothing in the app creates one.
package unnamed;

public interface GuardedSection {

    Object execute();
}
