package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep
import java.io.Serializable

// Metadata associated with players
@Keep
data class MetaDataPlayerFx(
    val id: Long,                            // ID of the metadata
    val value_type: String?,                 // Type of value
    val values: String?                      // Metadata values
) : Serializable
