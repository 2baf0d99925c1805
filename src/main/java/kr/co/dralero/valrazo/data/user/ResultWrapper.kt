/*
 * Wraps a user model's user field in a successful user result.
 */
package kr.co.dralero.valrazo.data.user

import signup.UserModel
import on.UserResult

object ResultWrapper : (UserModel) -> UserResult {
    override fun invoke(it: UserModel): UserResult {
        return UserResult.Success(
            user = it.user
        )
    }
}
