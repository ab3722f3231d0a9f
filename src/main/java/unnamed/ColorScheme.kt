package unnamed

import android.content.Context
import com.soccer.football.livescores.news.R

/** The knockout board's line colour, read from the resources (so it follows the theme). */
class ColorScheme(@JvmField val color: Int) {
    companion object {
        @JvmStatic
        fun get(context: Context): ColorScheme = ColorScheme(context.getColor(R.color.knockout_connector))
    }
}
