package com.example.footballlovers2.models.comments

import androidx.annotation.Keep

/**
 * No properties: nothing reads it, and the mapper always leaves it null.
 */
@Keep
class Standings
