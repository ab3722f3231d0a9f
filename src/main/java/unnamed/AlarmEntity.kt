package unnamed

/** A match's alarm row, as other versions' alarm flows build it (callers use Alarm's names). */
typealias AlarmEntity = com.example.footballlovers2.database.appdb.Alarm
