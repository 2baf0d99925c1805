package kr.co.dralero.valrazo.domain.mypage

import app.api.ApiService
import io.reactivex.Single
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import usercontent.UserProfile

/** The signed-in user's profiles from the server; an error when nobody is signed in. */
class GetProfileInfoUseCase(private val apiService: ApiService, private val userRepository: UserRepositoryImpl) {
    operator fun invoke(): Single<List<UserProfile>> {
        val userId = userRepository.getUserId() ?: return Single.error(IllegalStateException("Not signed in"))
        return apiService.getUserProfile(userId).map { response -> listOfNotNull(response.data) }
    }
}
