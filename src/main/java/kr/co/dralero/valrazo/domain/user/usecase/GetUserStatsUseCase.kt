package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mypage.UserStats

/** The signed-in user's counts on my page, from the server. */
class GetUserStatsUseCase(private val apiService: ApiService) {
    operator fun invoke(): Flow<UserStats> = flow {
        emit(apiService.getUserStats().data ?: UserStats.default())
    }
}
