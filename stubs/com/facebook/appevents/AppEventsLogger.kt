// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger: there is no Facebook
// server, so an app event goes to the log.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log

class AppEventsLogger private constructor(private val packageName: String) {

    fun logEvent(eventName: String, parameters: Bundle?) {
        Log.d("AppEventsLogger", "$packageName logEvent: $eventName $parameters")
    }

    companion object {
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger(context.packageName)
    }
}
