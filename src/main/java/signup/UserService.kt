package signup

import on.UserRequest
import on.UserResponse

/**
 * Model of the app's REST API (see app.api.ApiService): the signed-up user, with the session's
 * token.
 */
class UserService(
    val id: String? = null,
    val nickname: String? = null,
    val gender: String? = null,
    val birthYear: Int? = null,
    val token: String? = null,
) {
    fun execute(request: UserRequest): UserResponse = UserResponse(request, this)
}
