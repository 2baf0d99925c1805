/*
 * Suspends while loading recommendations for a brand sequence from the repository, always passing
 * a fixed second argument of 10.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import repository.ShoppingRecommendationRepository

class GetShoppingRecommendations(
    private val shoppingRecommendationRepository: ShoppingRecommendationRepository
) {

    suspend fun fetchRecommendations(brandSeq: Int) =
        shoppingRecommendationRepository.getRecommendations(brandSeq, 10)
}
