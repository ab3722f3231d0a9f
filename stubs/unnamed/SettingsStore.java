// Stand-in for two library internals that the decompiled code names SettingsStore: Firebase Remote
// Config's fetch handler (its fetch metadata, where unnamed.TaskDispatcher records each fetch's
// outcome) and the Android transport runtime's uploader (its event and health stores, used by
// unnamed.DispatchAdapter and unnamed.MultiPurposeCallback). The remote-config stand-in fetches
// nothing and no events are uploaded here, so nothing in the app creates one.
package unnamed;

public final class SettingsStore {

    public Object fetchMetadata;
    public Object store;
    public Object eventStore;
    public Object healthStore;
}
