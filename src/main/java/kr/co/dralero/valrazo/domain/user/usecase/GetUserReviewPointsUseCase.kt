package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService
import app.user.UserReviewPoints

/**
 * The points the signed-in user can still earn by reviewing, summed by kind (plain, photo and
 * shopping reviews) over the server's review point stats.
 */
class GetUserReviewPointsUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(): UserReviewPoints {
        val stats = apiService.getReviewPointStats(limit = 100, offset = 0, withTotalCount = false).data.orEmpty()
        fun sum(type: String) = stats.filter { it.type == type }.sumOf { it.point }
        return UserReviewPoints(sum(TYPE_ORGANIC), sum(TYPE_PHOTO), sum(TYPE_SHOPPING))
    }

    companion object {
        const val TYPE_ORGANIC = "organic"
        const val TYPE_PHOTO = "photo"
        const val TYPE_SHOPPING = "shopping"
    }
}
