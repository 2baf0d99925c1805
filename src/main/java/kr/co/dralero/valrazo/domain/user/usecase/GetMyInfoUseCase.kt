package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService
import io.reactivex.Single
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import usercontent.UserInfo

/** The signed-in user's account information from the server; an error when nobody is signed in. */
class GetMyInfoUseCase(private val apiService: ApiService, private val userRepository: UserRepositoryImpl) {
    operator fun invoke(): Single<UserInfo> {
        val userId = userRepository.getUserId() ?: return Single.error(IllegalStateException("Not signed in"))
        return apiService.getUserInfoById(userId)
    }
}
