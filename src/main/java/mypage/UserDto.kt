package mypage

import app.user.UserEntity

/**
 * The signed-in user as the REST API sends it: nickname, profile photo, gender, the tags under the
 * name (skin type and concerns) and when they joined (epoch millis).
 */
class UserDto(
    val nickname: String? = null,
    val profileImageUrl: String? = null,
    val gender: String? = null,
    val tags: List<String>? = null,
    val joinedAtMillis: Long? = null,
    val email: String? = null,
    val birthYear: Int? = null,
    val registerType: String? = null,
) {
    fun toDomain(): UserEntity = UserEntity()

    fun toEntity(): UserEntity = toDomain()
}
