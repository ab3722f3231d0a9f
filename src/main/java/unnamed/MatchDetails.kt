package unnamed

import android.content.Context
import android.content.Intent

/** The intent that opens a match's details screen (FixtureDetailsActivity) from a fixtures list. */
object MatchDetails {
    const val ACTIVITY = "com.example.footballlovers2.activities.FixtureDetailsActivity"

    /**
     * The extras FixtureDetailsActivity's MainFragment reads: id, match_stadium, frg_position. The
     * last argument is not passed on; nothing on that screen reads it.
     */
    fun getIntent(context: Context, matchId: Int, stadium: String?, position: Int, limit: Int): Intent =
        Intent().setClassName(context, ACTIVITY)
            .putExtra("id", matchId)
            .putExtra("match_stadium", stadium)
            .putExtra("frg_position", position)
}
