package app.regex

/**
 * String helpers for the comma lists of scenes and mixes.
 */
object StringUtils {
    /** "a,b" split on "," gives [a, b]. */
    @JvmStatic
    fun split(text: String, separator: String): List<String> = text.split(separator)
}
