/*
 * Casts non-null response data to UserDto; null data throws IllegalStateException.
 */
package kr.co.dralero.valrazo.data.user

import mypage.UserDto
import response.ApiResponse

object NonNullResultExtractor {

    fun extractNonNullResult(response: ApiResponse<*>): UserDto {
        return checkNotNull(response.data) as UserDto
    }
}
