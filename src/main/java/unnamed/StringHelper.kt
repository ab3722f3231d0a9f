package unnamed

object StringHelper {

    /** The first n characters of text, or all of it when it is shorter. */
    @JvmStatic
    fun firstChars(n: Int, text: String): String = text.take(n)

    @JvmStatic
    fun concat(a: String?, b: String?, c: String?, d: String?): String = "$a$b$c$d"
}
