package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService

/** The days left for the signed-in user to fill in their event profile (0 when none are left or they can't be loaded). */
class GetEventProfileRemainedDayUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(): Int = runCatching { apiService.checkEventProfile().data?.remainedDay ?: 0 }.getOrDefault(0)
}
