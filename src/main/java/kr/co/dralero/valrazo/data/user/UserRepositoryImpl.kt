package kr.co.dralero.valrazo.data.user

import android.content.SharedPreferences
import app.register.RegisterType
import ei.User2

/**
 * The signed-in user kept on the device: the user's id, and the service that the user signed in
 * with. Nobody is signed in while no id is kept.
 */
class UserRepositoryImpl(private val preferences: SharedPreferences) : user.UserRepository {
    override fun getUserId(): String? = preferences.getString(KEY_USER_ID, null)

    /** The signed-in user, or null when nobody is signed in. */
    fun getUser(): User2? = getUserId()?.let { User2(it) }

    /** Keeps [user] as the signed-in user; null signs nobody in. */
    fun setUser(user: User2?) {
        if (user == null) clearUser() else saveUserId(user.id)
    }

    fun saveUserId(userId: String) {
        preferences.edit().putString(KEY_USER_ID, userId).apply()
    }

    fun getRegisterType(): RegisterType? =
        preferences.getString(KEY_REGISTER_TYPE, null)?.let { name -> RegisterType.entries.find { it.name == name } }

    fun saveRegisterType(registerType: RegisterType) {
        preferences.edit().putString(KEY_REGISTER_TYPE, registerType.name).apply()
    }

    fun clearUser() {
        preferences.edit().remove(KEY_USER_ID).apply()
    }

    fun clearUserCache() {
        preferences.edit().remove(KEY_REGISTER_TYPE).apply()
    }

    fun clearSessionData() {
        clearUser()
        clearUserCache()
    }

    private companion object {
        const val KEY_USER_ID = "signed_in_user_id"
        const val KEY_REGISTER_TYPE = "signed_in_register_type"
    }
}
