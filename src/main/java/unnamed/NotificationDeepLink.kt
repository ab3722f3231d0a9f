package unnamed

import android.content.Intent

/**
 * Where a tapped push notification leads: a match ([OpenMatch]) or a highlight video
 * ([OpenHighlightVideo]).
 */
sealed class NotificationDeepLink

/** Opens the match with this id. */
data class OpenMatch(val matchId: Int) : NotificationDeepLink()

/** A push payload is a highlight when it names its video (video_link). */
fun Map<String, String>.isHighlight(): Boolean = containsKey("video_link")

/** A push payload is a match when it names its match (matchId). */
fun Map<String, String>.isMatch(): Boolean = containsKey("matchId")

/**
 * Puts the link on an intent for the app's start: a match goes as the extraData link "cP=id" that
 * SplashActivity hands to MainActivity and HomeFragment opens; a video as highlight_url, the extra
 * HighlightsViewActivity reads.
 */
fun Intent.putDeepLink(link: NotificationDeepLink): Intent = when (link) {
    is OpenMatch -> putExtra("extraData", "cP=${link.matchId}")
    is OpenHighlightVideo -> putExtra("highlight_url", link.videoLink)
}
