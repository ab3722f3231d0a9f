/*
 * Holds one reel record; every field is nullable, so callers must null-check each value before
 * use.
 */
package com.example.footballlovers2.models.reels

import androidx.annotation.Keep

@Keep
data class Data(
    val audio_id: String?,
    val audio_name: String?,
    val caption: String?,
    val clip_id: String?,
    val id: Int?,
    val is_active: Boolean?,
    val is_failed: Boolean?,
    val is_storage: Boolean?,
    val like_count: Int?,
    val owner_id: String?,
    val shortcode: String?,
    val taken_at_timestamp: String?,
    val thumbnail: String?,
    val video_url: String?,
    val view_count: Int?
)
