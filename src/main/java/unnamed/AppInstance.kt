package unnamed

import android.content.Context

/**
 * An app instance whose installation is persisted under its key, in its context's files dir.
 * Nothing deletes an instance, so it always stays active.
 */
class AppInstance(val context: Context, private val key: String) {

    fun ensureActive() {
    }

    fun persistenceKey(): String = key
}

/** A persisted installation: its id, registration status, tokens and error. */
class InstallationData(
    val fid: String?,
    val status: Int,
    val authToken: String?,
    val refreshToken: String?,
    val expiresInSecs: Long,
    val tokenCreationEpochInSecs: Long,
    val fisError: String?
)
