package repository

import hn.GoodsItem

/**
 * The goods that the shop recommends from one brand.
 */
interface ShoppingRecommendationRepository {
    suspend fun getRecommendations(brandSeq: Int, limit: Int): List<GoodsItem>
}
