package kr.co.dralero.valrazo.domain.award.usecase

import app.api.ApiService
import award.ProductAward
import io.reactivex.Single

/** The awards of the given products (`products/awards`), legacy awards too when asked. */
class GetProductsAwardsUseCase(private val apiService: ApiService) {
    operator fun invoke(productIds: List<Int>, hasLegacy: Boolean): Single<List<ProductAward>> =
        apiService.getProductAwards(productIds, hasLegacy).map { it.data ?: emptyList() }
}
