/*
 * Holds a failed download's server code, cause and reason code; -1 is the default server code.
 */
package unnamed

public class DownloadError(
    public val serverCode: Int,
    public val cause: Throwable,
    @field:Reason public val reason: Int
) {
    override fun toString(): String =
        "DownloadError(serverCode=$serverCode, reason=$reason, cause=$cause)"

    public companion object {
        public const val DEFAULT_SERVER_CODE: Int = -1
    }
}
