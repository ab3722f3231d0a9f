/*
 * Lists the two layouts a bracket can be drawn in.
 */
package com.example.footballlovers2.knockout.domain.model

enum class BracketOrientation {
    HORIZONTAL,
    VERTICAL,
}
