package unnamed

/** State kept for the app's process: a language change restarts the splash without its cache. */
object SessionState {
    @JvmField var languageChanged: Boolean = false
    @JvmField var cachedData: Any? = null
}
