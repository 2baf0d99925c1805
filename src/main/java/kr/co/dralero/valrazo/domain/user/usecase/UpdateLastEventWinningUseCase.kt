package kr.co.dralero.valrazo.domain.user.usecase

import android.content.SharedPreferences

/** Keeps the time at which the user last looked at their event results from my page. */
class UpdateLastEventWinningUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().putLong(KEY_LAST_EVENT_WINNING, System.currentTimeMillis()).apply()
    }

    companion object {
        const val KEY_LAST_EVENT_WINNING = "last_event_winning_checked_millis"
    }
}
