package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService

/** Whether the signed-in user can still get the event profile: while days of its offer remain. */
class GetEventProfileAvailableUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(): Boolean = (apiService.checkEventProfile().data?.remainedDay ?: 0) > 0
}
