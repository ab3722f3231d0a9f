/*
 * A feed entry is either a Video wrapping reel Data or the single data-less Native object.
 */
package com.example.footballlovers2.models.reels

sealed class ShortsFeedItem {
    data class Video(@JvmField val data: Data) : ShortsFeedItem()
    data object Native : ShortsFeedItem()
}
