package domain

import android.content.SharedPreferences

/**
 * Answers true on the app's first run only: the first call records that the app has run.
 */
class IsFirstRunUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): Boolean {
        val isFirstRun = preferences.getBoolean(KEY_FIRST_RUN, true)
        if (isFirstRun) {
            preferences.edit().putBoolean(KEY_FIRST_RUN, false).apply()
        }
        return isFirstRun
    }

    private companion object {
        const val KEY_FIRST_RUN = "is_first_run"
    }
}
