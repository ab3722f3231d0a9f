package com.example.footballlovers2.following

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ApplicationComponentImpl
import unnamed.FollowingViewModel

/** The app's one following view model, from its application component. */
fun appFollowingViewModel(): FollowingViewModel {
    val app = RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>
    return (app.generatedComponent() as ApplicationComponentImpl).followingViewModelProvider.get()
}

/** Runs the main looper while background work goes on, until done holds. */
fun awaitTrue(what: String, done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out waiting for $what")
}

/** The stand-in server's push subscription of a user, or null. */
fun subscription(baseUrl: String, user: String): JsonObject? {
    val text = URL(baseUrl + "notifications/subscriptions?user=" + URLEncoder.encode(user, "UTF-8")).readText()
    val list = JsonParser.parseString(text).asJsonObject.getAsJsonArray("data")
    return list.firstOrNull()?.asJsonObject
}

fun JsonObject.ids(key: String): List<Int> = getAsJsonArray(key).map { it.asInt }
