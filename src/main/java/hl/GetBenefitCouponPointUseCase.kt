package hl

import app.api.ApiService
import mypage.UserStats

/**
 * The signed-in user's points and coupons as the server counts them now (after a reward, say).
 */
class GetBenefitCouponPointUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(): UserStats = apiService.getUserStats().data ?: UserStats.default()
}
