package com.example.footballlovers2.events

import com.example.footballlovers2.models.reels.Data

/** Nothing requested yet. */
data object ShortsInitialEvent : ShortsEvent

/** The first page is loading. */
data object ShortsLoadingEvent : ShortsEvent

/** Every video loaded so far, without repeats (entries may be null as the server sent them). */
data class ShortsDataEvent(val items: List<Data?>) : ShortsEvent

/** Nothing could be loaded; message says why. */
data class ShortsErrorEvent(val message: String) : ShortsEvent
