/*
 * Answers DeviceInfoSource queries from the JVM defaults, reading Locale.getDefault() and
 * TimeZone.getDefault() on every call, so a changed default shows up on the next call.
 */
package unnamed;

import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

public final class DeviceLocaleInfo implements DeviceInfoSource {
    @Override
    @NotNull
    public String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        return language;
    }

    @Override
    @NotNull
    public String getTimeZoneId() {
        String timeZoneId = TimeZone.getDefault().getID();
        return timeZoneId;
    }
}
