/*
 * Two see-all cases, FOLLOWING and TOP_LEAGUES, with ordinals 0 and 1.
 */
package com.example.footballlovers2.models

enum class SeeAllEnums {
    FOLLOWING,
    TOP_LEAGUES,
}
