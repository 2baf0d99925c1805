/*
 * Converts a UserDto into a UserEntity through its toEntity mapping.
 */
package kr.co.dralero.valrazo.data.user

import mypage.UserDto
import app.user.UserEntity

object ResultToPayloadMapper {

    fun extractPayload(payload: UserDto): UserEntity {
        return payload.toEntity()
    }
}
