/*
 * Turns a JSON string into a KnockoutResponse with one shared Gson instance. It trims whitespace
 * and rejects blank input, a null result and a response with null or empty rounds.
 */
package com.example.footballlovers2.knockout.data.source

import com.example.footballlovers2.knockout.data.dto.KnockoutResponse
import com.google.gson.Gson

internal object KnockoutJsonParser {

    private val gson = Gson()

    fun parse(json: String): KnockoutResponse {
        val normalized = json.trim()
        require(normalized.isNotEmpty()) { "Knockout JSON must not be blank" }
        // Gson yields null for the JSON literal null, which the elvis turns into an exception.
        val response = gson.fromJson(normalized, KnockoutResponse::class.java)
            ?: error("Knockout JSON parsed to null")
        check(!response.rounds.isNullOrEmpty()) { "Knockout JSON missing rounds" }
        return response
    }
}
