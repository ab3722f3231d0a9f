package unnamed;

import com.example.footballlovers2.models.highlights.HighlightFeedItem;
import com.example.footballlovers2.models.highlights.HighlightsFeedMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The description line of a highlight row. */
public final class StateUtil {
    private StateUtil() {
    }

    /**
     * "league - date" (date as "dd MMM yyyy"), as the highlights lists show it; a blank league or
     * an unparseable date is left out.
     */
    public static String formatDateWithLeague(String publishedAt, String league) {
        long millis = HighlightsFeedMapper.INSTANCE.parsePublishedMillis(new HighlightFeedItem(null, null, null, publishedAt, league));
        String date = millis > 0 ? new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(millis)) : "";
        String leagueName = league == null ? "" : league;
        if (leagueName.trim().isEmpty()) return date;
        if (date.isEmpty()) return leagueName;
        return leagueName + " - " + date;
    }
}
