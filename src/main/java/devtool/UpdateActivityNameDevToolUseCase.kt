package devtool

import android.content.SharedPreferences

/** Asks for the dev tool's activity name overlay, or stops asking. */
class UpdateActivityNameDevToolUseCase(private val preferences: SharedPreferences) {
    fun execute(enabled: Boolean) = preferences.edit().putBoolean(GetActivityNameDevToolUseCase.KEY, enabled).apply()
}
