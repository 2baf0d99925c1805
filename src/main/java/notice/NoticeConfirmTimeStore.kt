package notice

import android.content.SharedPreferences

/**
 * When the user last looked at the notices, and the last notice count the server reported with the
 * time it came: the notice dot shows while a count came after the last look.
 */
class NoticeConfirmTimeStore(private val preferences: SharedPreferences) {

    /** Keeps [count] (null: no notices) and when it came. */
    fun saveCartCount(count: String?) {
        preferences.edit()
            .putString(KEY_COUNT, count)
            .putLong(KEY_COUNT_TIME, System.currentTimeMillis())
            .apply()
    }

    /** The notices were seen at [time] (milliseconds). */
    fun save(time: Long) {
        preferences.edit().putLong(KEY_CONFIRM_TIME, time).apply()
    }

    fun isNoticeVisible(): Boolean =
        preferences.getString(KEY_COUNT, null) != null &&
            preferences.getLong(KEY_COUNT_TIME, 0L) > preferences.getLong(KEY_CONFIRM_TIME, 0L)

    private companion object {
        const val KEY_COUNT = "notice_count"
        const val KEY_COUNT_TIME = "notice_count_time"
        const val KEY_CONFIRM_TIME = "notice_confirm_time"
    }
}
