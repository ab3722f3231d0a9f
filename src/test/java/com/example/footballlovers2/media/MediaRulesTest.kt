/*
 * Checks the plain rules the media screens build on, with no activity or view involved. It covers
 * which highlight leagues HighlightsFeedMapper keeps and how it orders items by publish time, and
 * how VideoIdExtractor finds a video id in each link form. It also covers how
 * HighlightLeagueIconResolver picks a league's icon, and that toReelsFeed adds no ad slots when no
 * ad is loaded.
 */
package com.example.footballlovers2.media

import com.example.footballlovers2.models.highlights.HighlightFeedItem
import com.example.footballlovers2.models.highlights.HighlightLeagueIconResolver
import com.example.footballlovers2.models.highlights.HighlightsFeedMapper
import com.example.footballlovers2.models.reels.Data
import com.example.footballlovers2.models.reels.ShortsFeedItem
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.VideoIdExtractor
import unnamed.toReelsFeed

/** The rules the media screens rest on. */
class MediaRulesTest {

    /**
     * Builds a feed item in which only the league and the publish time vary.
     */
    private fun item(league: String?, published: String?) = HighlightFeedItem("t", "l", null, published, league)

    @Test
    fun feedMapperDropsTheCollectionsButKeepsUnknownLeagues() {
        // isLeagueAllowed ignores case and surrounding blanks and rejects the Trending and Mixed
        // collections; a null or blank league is allowed.
        assertTrue(HighlightsFeedMapper.isLeagueAllowed("Premier League"))
        assertTrue(HighlightsFeedMapper.isLeagueAllowed(null))
        assertTrue(HighlightsFeedMapper.isLeagueAllowed("  "))
        assertFalse(HighlightsFeedMapper.isLeagueAllowed(" trending "))
        assertFalse(HighlightsFeedMapper.isLeagueAllowed("MIXED"))
        // filterByLeague keeps Serie A and the null league, but drops "Other" as well.
        val kept = HighlightsFeedMapper.filterByLeague(listOf(item("Serie A", null), item("Other", null), item(null, null)))
        assertEquals(listOf("Serie A", null), kept.map { it.league })
    }

    @Test
    fun feedMapperSortsNewestFirstWithUnreadableDatesLast() {
        val old = item("A", "2024-05-01T10:00:00+0000")
        val new = item("B", "2024-05-02T10:00:00+02:00")
        val bad = item("C", "yesterday")
        // An unreadable date parses to 0, which puts it last in a newest-first sort.
        assertEquals(0L, HighlightsFeedMapper.parsePublishedMillis(bad))
        // An offset written as +0000 and one written as the letter Z give the same instant.
        assertEquals(
            HighlightsFeedMapper.parsePublishedMillis(item("", "2024-05-01T10:00:00Z")),
            HighlightsFeedMapper.parsePublishedMillis(old)
        )
        // B falls a day after A even at its +02:00 offset, so the order is B, then A, then the
        // unreadable C.
        assertEquals(listOf("B", "A", "C"), HighlightsFeedMapper.sortByNewest(listOf(bad, old, new)).map { it.league })
    }

    @Test
    fun videoIdComesFromEveryYoutubeLinkForm() {
        assertEquals("hlVideo0012", VideoIdExtractor.extract("https://www.youtube.com/watch?v=hlVideo0012"))
        assertEquals("hlVideo0012", VideoIdExtractor.extract("https://m.youtube.com/watch?feature=share&v=hlVideo0012&t=3"))
        assertEquals("hlVideo0012", VideoIdExtractor.extract("https://youtu.be/hlVideo0012?si=x"))
        assertEquals("dQw4w9WgXcQ", VideoIdExtractor.extract("https://www.youtube.com/embed/dQw4w9WgXcQ"))
        assertEquals("dQw4w9WgXcQ", VideoIdExtractor.extract("https://youtube.com/shorts/dQw4w9WgXcQ"))
        // A bare id with blanks around it is accepted after trimming.
        assertEquals("dQw4w9WgXcQ", VideoIdExtractor.extract(" dQw4w9WgXcQ "))
        // A link to another host, an id of the wrong form, and empty or null input all give null.
        assertNull(VideoIdExtractor.extract("https://example.com/videos/1.mp4"))
        assertNull(VideoIdExtractor.extract("https://www.youtube.com/watch?v=short"))
        assertNull(VideoIdExtractor.extract(""))
        assertNull(VideoIdExtractor.extract(null))
    }

    @Test
    fun leagueIconIsTheBundledDrawableOrTheLogoUrl() {
        // The league is matched ignoring case and surrounding blanks.
        assertEquals(R.drawable.fifa26_logo, HighlightLeagueIconResolver.resolve(" world cup ").drawableRes)
        val premier = HighlightLeagueIconResolver.resolve("Premier League")
        assertNull(premier.drawableRes)
        // A league without a bundled drawable gets a logo URL instead.
        assertTrue(premier.imageUrl!!.startsWith("https://"))
        // An unknown league, and null, get neither a drawable nor a URL.
        assertEquals(HighlightLeagueIconResolver.LeagueIcon(null, null), HighlightLeagueIconResolver.resolve("Eredivisie"))
        assertEquals(HighlightLeagueIconResolver.LeagueIcon(null, null), HighlightLeagueIconResolver.resolve(null))
    }

    @Test
    fun reelsFeedHasNoAdSlotsWithoutALoadedAd() {
        val videos = (1..12).map {
            ShortsFeedItem.Video(Data(null, null, "clip $it", null, it, true, false, true, 0, null, "rl$it", null, null, "v/$it.mp4", 0))
        }
        val feed = videos.toReelsFeed()
        // With no ad loaded, the feed is the same videos in the same order.
        assertEquals(videos, feed)
        assertTrue(feed.none { it is ShortsFeedItem.Native })
    }
}
