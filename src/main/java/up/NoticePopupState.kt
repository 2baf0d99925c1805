package up

import android.content.SharedPreferences

/** Whether the notice popup was shown to this user; a sign-out lets it show again. */
class NoticePopupState(private val preferences: SharedPreferences) {
    fun isShown(): Boolean = preferences.getBoolean(KEY_SHOWN, false)

    fun setShown(shown: Boolean) {
        preferences.edit().putBoolean(KEY_SHOWN, shown).apply()
    }

    private companion object {
        const val KEY_SHOWN = "notice_popup_shown"
    }
}
