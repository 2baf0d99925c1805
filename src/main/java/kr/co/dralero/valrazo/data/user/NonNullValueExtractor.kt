/*
 * Casts non-null response data to UserService; null data throws IllegalStateException before the
 * cast.
 */
package kr.co.dralero.valrazo.data.user

import signup.UserService
import response.ApiResponse

object NonNullValueExtractor {
    
    fun extractNonNullValue(response: ApiResponse<*>): UserService {
        return checkNotNull(response.data) as UserService
    }
}
