package kr.co.dralero.valrazo.presentation.util

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates that the server sends (ISO 8601, with or without an offset), shown in the app's patterns. */
object DateUtils {

    private val serverPatterns = listOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss")

    /**
     * [date] shown with [pattern] in the device's time zone, e.g. "2025-03-07T18:30:00+09:00" with
     * "MM/dd HH:mm" gives "03/07 18:30" in Seoul. A time without an offset is the device's local
     * time. A date that no server pattern reads is returned as it is.
     */
    fun format(date: String, pattern: String): String {
        val parsed = parse(date) ?: return date
        return SimpleDateFormat(pattern, Locale.getDefault()).format(parsed)
    }

    private fun parse(date: String): Date? {
        for (serverPattern in serverPatterns) {
            val position = ParsePosition(0)
            val parsed = SimpleDateFormat(serverPattern, Locale.US).apply { isLenient = false }.parse(date, position)
            if (parsed != null && position.index == date.length) return parsed
        }
        return null
    }
}

/** [DateUtils.format] under the name that the product-detail screen calls. */
fun formatDate(date: String, pattern: String): String = DateUtils.format(date, pattern)
