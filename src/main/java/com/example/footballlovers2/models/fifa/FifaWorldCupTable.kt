/*
 * Holds a named tournament table and its standings groups in a mutable ArrayList.
 */
package com.example.footballlovers2.models.fifa

import java.util.ArrayList

data class FifaWorldCupTable(
    val name: String,
    val groups: ArrayList<FifaTableGroup>
)
