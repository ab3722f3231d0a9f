/*
 * Holds one player record from a squad listing as an immutable data class. Only id is a non-null
 * scalar, and the nested position, country, metadata list and nationality are also declared
 * non-null, while every other field may be null.
 */
package com.example.footballlovers2.models.squadresponse

import androidx.annotation.Keep
import com.example.footballlovers2.models.fixturesResponseNew.CountryFX
import com.example.footballlovers2.models.fixturesResponseNew.MetaDataPlayerFx
import com.example.footballlovers2.models.fixturesResponseNew.PlayerNationalityFx
import com.example.footballlovers2.models.fixturesResponseNew.PlayerPositionFx

@Keep
data class PlayerSquadFx(
    val id:Long,
    val sport_id:Long?,
    val country_id:Long?,
    val nationality_id:Long?,
    val city_id: Long?,
    val position_id:Long?,
    val detailed_position_id:Long?,
    val type_id:Long?,
    val common_name:String?,
    val firstname:String?,
    val lastname:String?,
    val name:String?,
    val display_name:String?,
    val image_path:String?,
    val height: Int?,
    val weight: Int?,
    val date_of_birth: String?,
    val gender: String?,
    val position : PlayerPositionFx,
    val country: CountryFX,
    val metadata: List<MetaDataPlayerFx>,
    val nationality: PlayerNationalityFx
)
