/*
 * Extracts the user DTO from an API response, throwing IllegalStateException if data is null.
 */
package kr.co.dralero.valrazo.data.user

import mypage.UserDto
import response.ApiResponse

object ApiItemUnwrapper : (ApiResponse<UserDto>) -> UserDto {
    override fun invoke(it: ApiResponse<UserDto>): UserDto {
        return it.data ?: throw IllegalStateException("Required value was null.")
    }
}
