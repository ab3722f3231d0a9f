package com.example.footballlovers2.models.liveWidget

import androidx.annotation.Keep

/**
 * No properties: nothing reads it, and the mapper always sends an empty list.
 */
@Keep
class Subscription
