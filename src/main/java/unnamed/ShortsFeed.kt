package unnamed

import com.example.footballlovers2.models.reels.ShortsFeedItem

/** A native ad slot follows every this many videos. */
const val SHORTS_AD_INTERVAL = 5

/**
 * The feed the pager shows: the videos in order, with a native ad slot after every
 * SHORTS_AD_INTERVAL-th video while a shorts ad is loaded and the user is not premium.
 */
fun List<ShortsFeedItem>.toReelsFeed(): ArrayList<ShortsFeedItem> {
    val feed = ArrayList<ShortsFeedItem>()
    val withAds = AdHolder.shortsFeedAd != null && !BillingHelper.isPremium
    var videos = 0
    for (item in this) {
        feed.add(item)
        if (item is ShortsFeedItem.Video && withAds && ++videos % SHORTS_AD_INTERVAL == 0) {
            feed.add(ShortsFeedItem.Native)
        }
    }
    return feed
}
