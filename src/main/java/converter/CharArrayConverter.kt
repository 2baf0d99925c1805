package converter

/** A password's characters as the String that a request takes: null when there are none. */
object CharArrayConverter {
    fun toStringOrNull(chars: CharArray): String? = if (chars.isEmpty()) null else String(chars)
}
