package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService

/** The days left for the signed-in user to fill in their event profile (0 when none are left). */
class GetEventProfileRemainedDayUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(): Int = apiService.checkEventProfile().data?.remainedDay ?: 0
}
