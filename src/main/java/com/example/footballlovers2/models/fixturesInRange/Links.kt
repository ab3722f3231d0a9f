/*
 * Declares an empty Links class; @Keep stops code shrinking from removing it.
 */
package com.example.footballlovers2.models.fixturesInRange

import androidx.annotation.Keep

@Keep
class Links
