package unnamed

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.soccer.football.livescores.news.R

/**
 * Binds one team row of a knockout match card: its name, and its flag (the TBD placeholder for an
 * undecided slot or a missing flag); the winner's name is bold in the winner colour.
 */
fun loadTeamInfo(flag: ImageView, name: TextView, teamName: String, isTbd: Boolean, flagUrl: String?, isWinner: Boolean) {
    name.text = teamName
    name.setTypeface(null, if (isWinner) Typeface.BOLD else Typeface.NORMAL)
    name.setTextColor(name.context.getColor(if (isWinner) R.color.knockout_winner else R.color.knockout_text_primary))
    if (isTbd || flagUrl.isNullOrBlank()) {
        flag.setImageResource(R.drawable.ic_tbd_team)
    } else {
        Glide.with(flag).load(flagUrl).error(R.drawable.ic_tbd_team).into(flag)
    }
}
