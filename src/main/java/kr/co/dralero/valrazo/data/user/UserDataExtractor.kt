/*
 * Casts response data to UserFormData and returns null when the response carries no data.
 */
package kr.co.dralero.valrazo.data.user

import nj.UserFormData
import response.ApiResponse

object UserDataExtractor {

    fun extractUserData(response: ApiResponse<*>): UserFormData? {
        return response.data as UserFormData?
    }
}
