/*
 * Casts response data to ResultBody, throwing IllegalStateException when data is null.
 */
package kr.co.dralero.valrazo.data.user

import response.ApiResponse
import th.ResultBody

object NonNullDataExtractor {

    fun extractNonNullData(response: ApiResponse<*>): ResultBody {
        return checkNotNull(response.data) as ResultBody
    }
}
