/*
 * A NotificationDeepLink variant that carries a single video link string.
 */
package unnamed

data class OpenHighlightVideo(val videoLink: String): NotificationDeepLink()
