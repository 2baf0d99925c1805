/*
 * Reads the nullable success flag from a response's meta section.
 */
package kr.co.dralero.valrazo.data.user

import response.ApiResponse

object MetaFlagExtractor {

    fun extractMetaFlag(response: ApiResponse<*>): Boolean? {
        return response.meta.success
    }
}
