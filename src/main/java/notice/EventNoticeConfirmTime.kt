package notice

import android.content.SharedPreferences

/** When the member last confirmed the events' notice (milliseconds; 0 before the first time), kept in the preferences. */
class EventNoticeConfirmTime(private val preferences: SharedPreferences) {

    fun get(): Long = preferences.getLong(KEY, 0L)

    fun record(time: Long) {
        preferences.edit().putLong(KEY, time).apply()
    }

    private companion object {
        const val KEY = "event_notice_confirm_time"
    }
}
