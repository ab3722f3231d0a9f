package com.example.footballlovers2

import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resource APK that the build makes with aapt reaches the app under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class BuildResourcesTest {

    @Test
    fun appAndLibraryResourcesResolveFromTheBuiltApk() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Football Live Scores", context.getString(R.string.app_name))
        // a library resource keeps one id in its own R and in the app's
        assertEquals(
            com.google.android.material.R.id.snackbar_text,
            R.id.snackbar_text
        )
        assertNotEquals(0, context.resources.getIdentifier("snackbar_text", "id", context.packageName))
    }
}
