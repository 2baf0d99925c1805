package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mypage.UserDto

/** The signed-in member as the server has them. */
class GetMyInfoFlowUseCase(private val apiService: ApiService) {
    operator fun invoke(): Flow<UserDto> = flow {
        emit(checkNotNull(apiService.fetchMyInfo().data) { "No user in the answer" })
    }
}
