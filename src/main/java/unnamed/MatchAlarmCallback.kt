package unnamed

/** A home fixture row of another version's alarm flow, told once the match's alarm is set. */
interface MatchAlarmCallback {
    fun onAlarmSet(isSet: Boolean)
}
