/*
 * Author record whose fields default to null, or zero for id.
 */
package com.example.footballlovers2.models.newsResponse

import androidx.annotation.Keep

@Keep
data class Author(
    val id :Int =0,
    val image: String? = null,
    val info: String? = null,
    val name: String? = null
)
