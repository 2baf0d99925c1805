/*
 * Pulls the user detail DTO out of an API response; a null data field throws
 * IllegalStateException.
 */
package kr.co.dralero.valrazo.data.user

import mypage.UserDetailDto
import response.ApiResponse

object ResultValueUnwrapper : (ApiResponse<UserDetailDto>) -> UserDetailDto {
    override fun invoke(it: ApiResponse<UserDetailDto>): UserDetailDto {
        return it.data ?: throw IllegalStateException("Required value was null.")
    }
}
