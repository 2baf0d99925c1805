package affiliate

import android.content.SharedPreferences

/**
 * Records the entry through an affiliate link: the code and when it was entered, kept in the
 * app's preferences (the last entry wins). Answers the code kept.
 */
class EnterAffiliateLinkUseCase(private val preferences: SharedPreferences) {
    suspend operator fun invoke(affiliateLinkCode: String): String {
        preferences.edit().putString(KEY_CODE, affiliateLinkCode).putLong(KEY_TIME, System.currentTimeMillis()).apply()
        return affiliateLinkCode
    }

    companion object {
        const val KEY_CODE = "affiliate_link_code"
        const val KEY_TIME = "affiliate_link_entered_at"
    }
}
