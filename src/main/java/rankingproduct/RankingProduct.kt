package rankingproduct

import ranking.RankingDetails

/** A product at its place in a ranking; adId is above 0 only for an advertised product. */
data class RankingProduct(
    val rank: Int,
    val detail: RankingDetails.Product,
    val adId: Int = 0,
    val isHighlighted: Boolean = false,
) {
    fun isAd(): Boolean = adId > 0
}
