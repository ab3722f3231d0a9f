package unnamed

object StringHelpers {

    /** Appends value and suffix to builder and returns its text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
