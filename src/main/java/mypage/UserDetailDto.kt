package mypage

import app.user.UserDetail

/**
 * A user's details as the REST API sends them.
 */
class UserDetailDto {
    fun toDomain(): UserDetail = UserDetail()
}
