// Stand-in for the Android transport runtime's LogEventDropped.Reason (Firebase/Play services data
// transport), which the decompiled code names DropReason: the reasons an event is dropped. No events
// are stored or uploaded here, so nothing in the app creates one.
package unnamed;

public enum DropReason {

    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR
}
