package usecase

import app.api.ApiService
import io.reactivex.Single
import kr.co.dralero.valrazo.data.user.NonNullValueExtractor
import kr.co.dralero.valrazo.data.user.RequestMapper
import on.UserRequest
import on.UserResponse

/** Signs the member up (auth/signup): the answer pairs the request with the signed-up user. */
class PostSignUpUseCase(private val apiService: ApiService) {
    fun execute(userRequest: UserRequest): Single<UserResponse> =
        apiService.signUp(userRequest.toSignUpRequest())
            .map(NonNullValueExtractor::extractNonNullValue)
            .map(RequestMapper(userRequest))
}
