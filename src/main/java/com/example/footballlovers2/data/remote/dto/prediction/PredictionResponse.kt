/*
 * A list of PredictionResponseItem entries; @Keep keeps it through code shrinking.
 */
package com.example.footballlovers2.data.remote.dto.prediction

import androidx.annotation.Keep

@Keep
class PredictionResponse : ArrayList<PredictionResponseItem>()
