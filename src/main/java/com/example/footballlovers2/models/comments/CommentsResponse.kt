/*
 * Pairs one Data record with its Meta block, both required non-null.
 */
package com.example.footballlovers2.models.comments

data class CommentsResponse(
    val `data`: Data,
    val meta: Meta
)
