package kr.co.dralero.valrazo.data.user

import android.content.SharedPreferences
import kr.co.dralero.valrazo.common.extension.getStringList
import kr.co.dralero.valrazo.common.extension.putStringList

/**
 * The user's data kept on the device: the recent search keywords, the e-mail of the last sign-in,
 * and the user that an earlier version stored in [userPreferences] (read once at launch, then
 * cleared).
 */
class UserDataManager(private val userPreferences: SharedPreferences? = null) {
    /** Puts [keyword] first, once; the others keep their order. */
    fun appendRecentKeyword(preferences: SharedPreferences, key: String, keyword: String) {
        putStringList(preferences, key, listOf(keyword) + getStringList(preferences, key).filter { it != keyword })
    }

    fun removeRecentKeyword(preferences: SharedPreferences, key: String, keyword: String?) {
        putStringList(preferences, key, getStringList(preferences, key).filter { it != keyword })
    }

    /** The e-mail saved at the last sign-in, or "" when none was saved. */
    fun getSavedEmail(preferences: SharedPreferences): String =
        preferences.getString(KEY_LOGIN_EMAIL, null).orEmpty()

    fun saveLoginEmail(preferences: SharedPreferences, email: String?) {
        preferences.edit().putString(KEY_LOGIN_EMAIL, email).apply()
    }

    /** The stored user (its JSON), or null when none is kept. */
    fun getUser(): String? = userPreferences?.getString(KEY_USER, null)

    fun clearUser() {
        userPreferences?.edit()?.remove(KEY_USER)?.apply()
    }

    /** Drops everything kept in [userPreferences]. */
    fun clearUserData() {
        userPreferences?.edit()?.clear()?.apply()
    }

    /** Drops the saved sign-in e-mail kept in [userPreferences]. */
    fun clearSignInData() {
        userPreferences?.edit()?.remove(KEY_LOGIN_EMAIL)?.apply()
    }

    private companion object {
        const val KEY_LOGIN_EMAIL = "login_email"
        const val KEY_USER = "user"
    }
}
