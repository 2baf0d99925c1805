package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService
import app.user.CommerceUserStats

/** The member's shopping counts: goods of orders in progress, point balance, coupons, wishes. */
class GetCommerceUserStatsUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(): CommerceUserStats =
        checkNotNull(apiService.getCommerceUserStats().data) { "No stats in the answer" }
}
