/*
 * Holds one user request and executes it on the given user service, returning its response.
 */
package kr.co.dralero.valrazo.data.user

import signup.UserService
import on.UserRequest
import on.UserResponse

class RequestMapper(
    private val request: UserRequest
) : (UserService) -> UserResponse {
    override fun invoke(it: UserService): UserResponse {
        return it.execute(request)
    }
}
