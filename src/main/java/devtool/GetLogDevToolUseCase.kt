package devtool

import android.content.SharedPreferences

/** Whether the dev tool's log overlay is asked for. */
class GetLogDevToolUseCase(private val preferences: SharedPreferences) {
    fun execute(): Boolean = preferences.getBoolean(KEY, false)

    companion object {
        const val KEY = "dev_tool_overlay_log"
    }
}
