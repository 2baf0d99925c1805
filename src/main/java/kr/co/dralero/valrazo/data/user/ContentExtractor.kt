package kr.co.dralero.valrazo.data.user

import mypage.UserDetailDto
import app.user.UserDetail

object ContentExtractor : (UserDetailDto) -> UserDetail {
    override fun invoke(it: UserDetailDto): UserDetail {
        return it.toDomain()
    }
}
