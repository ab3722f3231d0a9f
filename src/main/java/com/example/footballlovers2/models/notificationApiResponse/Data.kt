package com.example.footballlovers2.models.notificationApiResponse

import androidx.annotation.Keep

//it may contain the api token
@Keep
data class Data(
    val api_token:String?,
    val notification_type:String?
)
