/*
 * Casts response data to a list; null data fails checkNotNull with IllegalStateException.
 */
package kr.co.dralero.valrazo.data.user

import response.ApiResponse

object NonNullListValueExtractor {
    
    fun extractNonNullListValue(response: ApiResponse<*>): List<*> {
        return checkNotNull(response.data) as List<*>
    }
}
