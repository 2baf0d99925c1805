package kr.co.dralero.valrazo.data.user

import mypage.UserDto
import app.user.UserEntity

object ItemConverter : (UserDto) -> UserEntity {
    override fun invoke(it: UserDto): UserEntity {
        return it.toDomain()
    }
}
