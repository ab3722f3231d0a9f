/*
 * Gives a list of HighlightsItem its own type, kept from code shrinking.
 */
package com.example.footballlovers2.models.highlights

import androidx.annotation.Keep

@Keep
class Highlights : ArrayList<HighlightsItem>()
