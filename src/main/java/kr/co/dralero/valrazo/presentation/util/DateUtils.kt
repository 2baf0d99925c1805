package kr.co.dralero.valrazo.presentation.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.dralero.valrazo.common.extension.DateFormatter

/** Dates that the server sends (ISO 8601, with or without an offset), shown in the app's patterns. */
object DateUtils {

    /**
     * [date] shown with [pattern] in the device's time zone, e.g. "2025-03-07T18:30:00+09:00" with
     * "MM/dd HH:mm" gives "03/07 18:30" in Seoul. A time without an offset is the device's local
     * time. A date that the server's format doesn't read is returned as it is.
     */
    fun format(date: String, pattern: String): String {
        val millis = DateFormatter.toMillis(date).takeIf { it != 0L } ?: return date
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }
}

/** [DateUtils.format] under the name that the product-detail screen calls. */
fun formatDate(date: String, pattern: String): String = DateUtils.format(date, pattern)
