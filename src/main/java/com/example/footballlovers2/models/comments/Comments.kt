package com.example.footballlovers2.models.comments

import androidx.annotation.Keep
import com.example.footballlovers2.models.fixturesResponseNew.CommentsFx

/**
 * The live commentary of a match, in the order the mapper builds it.
 */
@Keep
data class Comments(
    val `data`: List<CommentsFx>?
)
