package com.example.footballlovers2.data.remote.dto.fixtureDetail

import androidx.annotation.Keep

/**
 * The top-level array of a details request; it holds the one requested fixture, or none.
 */
@Keep
class FixtureDetailsResponse : ArrayList<FixtureDetailsResponseItem>()
