package kr.co.dralero.valrazo.common.extension

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

/** The server's ISO-8601 times. */
object DateFormatter {
    /**
     * Milliseconds of [time]; a time without an offset is read in the device's zone, and an
     * absent or unreadable one reads as 0.
     */
    @JvmStatic
    fun toMillis(time: String?): Long {
        time ?: return 0L
        return runCatching { OffsetDateTime.parse(time).toInstant().toEpochMilli() }
            .recoverCatching { LocalDateTime.parse(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() }
            .getOrDefault(0L)
    }
}
