package kr.co.dralero.valrazo.domain.user.usecase

import android.content.SharedPreferences

/**
 * Keeps the time at which the user [userId] turned the advertising pushes off, read back by
 * [getRejectedAt] (0 while they never did).
 */
class UpdateRejectAdPushUpdateDayUseCase(private val preferences: SharedPreferences) {
    fun execute(userId: String) {
        preferences.edit().putLong(key(userId), System.currentTimeMillis()).apply()
    }

    fun getRejectedAt(userId: String): Long = preferences.getLong(key(userId), 0L)

    private fun key(userId: String) = "reject_ad_push_update_day_$userId"
}
