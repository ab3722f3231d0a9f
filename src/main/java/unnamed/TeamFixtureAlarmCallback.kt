package unnamed

/** A team fixture row of another version's alarm flow, told once the match's alarm is set. */
interface TeamFixtureAlarmCallback {
    fun onAlarmSet(isSet: Boolean)
}
