/*
 * Unwraps an API data response to its user model, throwing IllegalStateException when the data is
 * null.
 */
package kr.co.dralero.valrazo.data.user

import signup.UserModel
import response.ApiDataResponse

object ApiDataUnwrapper : (ApiDataResponse<UserModel, *>) -> UserModel {
    override fun invoke(it: ApiDataResponse<UserModel, *>): UserModel {
        return it.data ?: throw IllegalStateException("Required value was null.")
    }
}
