/*
 * Casts response data to a list, throwing IllegalStateException "data null error" when absent.
 */
package kr.co.dralero.valrazo.data.user

import response.ApiResponse

object NonNullListExtractor {

    fun extractNonNullList(response: ApiResponse<*>): List<*> {
        return response.data as List<*>?
            ?: error("data null error")
    }
}
