package devtool

import android.content.SharedPreferences

/** Asks for the dev tool's log overlay, or stops asking. */
class UpdateLogDevToolUseCase(private val preferences: SharedPreferences) {
    fun execute(enabled: Boolean) = preferences.edit().putBoolean(GetLogDevToolUseCase.KEY, enabled).apply()
}
