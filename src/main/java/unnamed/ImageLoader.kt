package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.example.footballlovers2.models.fifa.FifaWorldCupTeamMap
import com.soccer.football.livescores.news.R

object ImageLoader {
    /** The team's flag from the World Cup team map (by table id), or the TBD placeholder. */
    fun loadFlag(view: ImageView, teamId: Long) {
        val url = FifaWorldCupTeamMap.resolve(teamId.toInt(), "")?.imagePath
            ?: FifaWorldCupTeamMap.bySportmonksId(teamId.toInt())?.imagePath
        if (url == null) {
            view.setImageResource(R.drawable.ic_tbd_team)
        } else {
            Glide.with(view).load(url).error(R.drawable.ic_tbd_team).into(view)
        }
    }
}
