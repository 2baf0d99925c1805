/*
 * Reads response data as a UserPayload and returns its profile, or null when the data is null.
 */
package kr.co.dralero.valrazo.data.user

import response.ApiResponse
import app.model.UserPayload
import app.user.UserProfile

object OptionalPayloadExtractor {

    fun extractOptionalPayload(response: ApiResponse<*>): UserProfile? {
        return (response.data as UserPayload?)?.profile
    }
}
