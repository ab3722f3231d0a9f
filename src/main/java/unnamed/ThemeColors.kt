package unnamed

import android.content.Context
import com.soccer.football.livescores.news.R

/** The knockout page's background colour, read from the resources so it follows the theme. */
class ThemeColors(@JvmField val background: Int) {
    companion object {
        @JvmStatic
        fun from(context: Context): ThemeColors = ThemeColors(context.getColor(R.color.app_black))
    }
}
