package mypage

import app.user.UserEntity

/**
 * The signed-in user as the REST API sends it.
 */
class UserDto {
    fun toDomain(): UserEntity = UserEntity()

    fun toEntity(): UserEntity = toDomain()
}
