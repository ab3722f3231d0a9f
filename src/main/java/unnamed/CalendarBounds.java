package unnamed;

import java.util.Calendar;

public final class CalendarBounds {
    /**
     * Nothing in this class assigns selection, so it stays null until set elsewhere.
     */
    public Long selection;

    // Computes the start of the first and last supported months; the results are not kept.
    static {
        // Each month start is loaded into a fresh calendar and passed to dayStart.
        long firstMonthMillis = CalendarMonth.of(1900, 0).timeInMillis;
        Calendar firstCalendar = UtcCalendars.newCalendar(null);
        firstCalendar.setTimeInMillis(firstMonthMillis);
        UtcCalendars.dayStart(firstCalendar).getTimeInMillis();
        long lastMonthMillis = CalendarMonth.of(2100, 11).timeInMillis;
        Calendar lastCalendar = UtcCalendars.newCalendar(null);
        lastCalendar.setTimeInMillis(lastMonthMillis);
        UtcCalendars.dayStart(lastCalendar).getTimeInMillis();
    }
}
