/*
 * Lists the ten fixture states, each constructed with an integer code from 1 to 10.
 */
package com.example.footballlovers2.models.common

enum class FixtureState(code:Int){
    NOT_STARTED(1), INPLAY_1ST_HALF(2), HALF_TIME(3), BREAK(4),
    FULL_TIME(5),INPLAY_EXTRA_TIME(6),AFTER_EXTRA_TIME(7),
    AFTER_PENALTIES(8),PENALTIES(9),POSTPONED(10)
}
