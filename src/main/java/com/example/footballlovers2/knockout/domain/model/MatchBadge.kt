/*
 * Two badge kinds a match can carry: final or bronze.
 */
package com.example.footballlovers2.knockout.domain.model

enum class MatchBadge { FINAL, BRONZE }
