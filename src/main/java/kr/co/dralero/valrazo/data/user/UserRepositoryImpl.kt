package kr.co.dralero.valrazo.data.user

import android.content.SharedPreferences
import app.api.ApiService
import app.register.RegisterType
import block.BlockedUser
import category.BlockUserRequest
import com.google.gson.Gson
import ei.User2
import io.reactivex.Single

/**
 * The signed-in user kept on the device (as JSON), the service that the user signed in with, and
 * the user's blocks of other users on the server. Nobody is signed in while no user is kept.
 */
class UserRepositoryImpl(
    private val preferences: SharedPreferences,
    private val apiService: ApiService,
) : user.UserRepository {
    private val gson = Gson()

    override fun getUserId(): String? = getUser()?.id

    /** The signed-in user, or null when nobody is signed in (or the kept user can't be read). */
    fun getUser(): User2? = preferences.getString(KEY_USER, null)
        ?.let { json -> runCatching { gson.fromJson(json, User2::class.java) }.getOrNull() }

    /** Keeps [user] as the signed-in user; null signs nobody in. */
    fun setUser(user: User2?) {
        if (user == null) clearUser() else preferences.edit().putString(KEY_USER, gson.toJson(user)).apply()
    }

    /** Keeps the user with this id, the rest of the profile coming later. */
    fun saveUserId(userId: String) {
        setUser(getUser()?.copy(id = userId) ?: User2(userId))
    }

    fun getRegisterType(): RegisterType? =
        preferences.getString(KEY_REGISTER_TYPE, null)?.let { name -> RegisterType.entries.find { it.name == name } }

    fun saveRegisterType(registerType: RegisterType) {
        preferences.edit().putString(KEY_REGISTER_TYPE, registerType.name).apply()
    }

    /**
     * Sends an old account's details; the pair: whether the server took them, and the account as it now is (keeping
     * this sign-in's session).
     */
    fun updateUserForm(form: account.OldUserForm, oldEmail: String?): Single<Pair<Boolean, User2>> =
        apiService.updateOldUserInfo(
            mapOf(
                "email" to (form.email ?: oldEmail), "nickname" to form.name, "phone" to form.phone,
                "birthYear" to User2.presetList().getOrNull(form.index), "gender" to form.category?.code,
                "termsAgreed" to (form.termsAgreed == true), "marketingConsent" to (form.marketingConsent == true),
            )
        ).map { response -> response.meta.success to checkNotNull(response.data).copy(sessionId = getUser()?.sessionId) }

    /** Whether [email] can be taken (the server's e-mail check): an address in use or malformed answers why not. */
    fun changeNickname(nickname: String?, email: String): Single<account.EmailCheckResult> =
        apiService.checkEmailValidation(email)
            .map { account.EmailCheckResult(true) }
            .onErrorResumeNext { error: Throwable ->
                val code = (error as? retrofit2.HttpException)?.code()
                if (code == 400 || code == 409) {
                    Single.just(account.EmailCheckResult(false, response.ApiErrors.parse(error)?.let { it.meta?.message ?: it.message }))
                } else {
                    Single.error(error)
                }
            }

    /** The member's optional agreements. */
    fun fetchPolicyList(): Single<form.FormResult> =
        kotlinx.coroutines.rx2.rxSingle { form.FormResult(apiService.getOptionalPolicies().data.orEmpty()) }

    fun clearUser() {
        preferences.edit().remove(KEY_USER).apply()
    }

    fun clearUserCache() {
        preferences.edit().remove(KEY_REGISTER_TYPE).apply()
    }

    /** Deletes the user's profile photo on the server. */
    suspend fun deletePhotos() = apiService.deletePhotos()

    /** The users whom the signed-in member follows. */
    suspend fun getFollowedUsers(): List<app.model.FollowedUser> = apiService.getFollowedUsers().data.orEmpty()

    /** Notes that the user opened the coupon box, so its new-coupon dot goes. */
    fun markCouponBoxChecked() {
        preferences.edit().putLong(KEY_COUPON_BOX_CHECKED, System.currentTimeMillis()).apply()
    }

    fun clearSessionData() {
        clearUser()
        clearUserCache()
    }

    /** Blocks the user that [request] names, for the user [userId]. */
    fun updateUserSettings(userId: Int, request: BlockUserRequest): Single<BlockedUser> =
        apiService.blockUser(userId, request).map { it.data!! }

    fun unblockUser(userId: Int, blockId: Int): Single<BlockedUser> =
        apiService.unblockUser(userId, blockId).map { it.data!! }

    /** The signed-in user's block [blockId], or null when nobody is signed in. */
    fun getBlockUserCount(blockId: Int): Single<BlockedUser>? {
        val userId = getUserId()?.toIntOrNull() ?: return null
        return getBlocks(userId).map { blocks -> blocks.first { it.id == blockId } }
    }

    /** The signed-in user's blocks; none when nobody is signed in. */
    fun getAllBlockedUsers(): Single<List<BlockedUser>> {
        val userId = getUserId()?.toIntOrNull() ?: return Single.just(emptyList())
        return getBlocks(userId)
    }

    private fun getBlocks(userId: Int): Single<List<BlockedUser>> =
        apiService.getBlocks(userId).map { it.data.orEmpty() }

    private companion object {
        const val KEY_USER = "signed_in_user"
        const val KEY_REGISTER_TYPE = "signed_in_register_type"
        const val KEY_COUPON_BOX_CHECKED = "coupon_box_checked_millis"
    }
}
