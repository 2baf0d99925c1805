package signup

import on.UserRequest
import on.UserResponse

/**
 * Model of the app's REST API (see app.api.ApiService): the signed-up user's service.
 */
class UserService {
    fun execute(request: UserRequest): UserResponse = UserResponse()
}
