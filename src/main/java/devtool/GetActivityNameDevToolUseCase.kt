package devtool

import android.content.SharedPreferences

/** Whether the dev tool's activity name overlay is asked for. */
class GetActivityNameDevToolUseCase(private val preferences: SharedPreferences) {
    fun execute(): Boolean = preferences.getBoolean(KEY, false)

    companion object {
        const val KEY = "dev_tool_activity_name"
    }
}
