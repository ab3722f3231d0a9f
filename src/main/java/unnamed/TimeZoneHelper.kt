package unnamed

import java.util.TimeZone

/** The device's time zone id, which the football API takes with its requests. */
object TimeZoneHelper {

    @JvmStatic
    fun currentTimeZone(): String = TimeZone.getDefault().id

    @JvmStatic
    fun timeZoneId(): String = TimeZone.getDefault().id

    @JvmStatic
    fun getNow(): String = TimeZone.getDefault().id
}
