/*
 * Empty payload type: it declares no properties, so it holds no data.
 */
package com.example.footballlovers2.models.notificationApiResponse

import androidx.annotation.Keep

@Keep
class DataX
