package rankingproduct

import app.ranking.CombineItem
import ranking.RankingDetails

/**
 * A product at its place in a ranking; adId is above 0 only for an advertised product. points are
 * the shop's expected points of its goods (the ranking detail fills them), null when not sold.
 */
data class RankingProduct(
    val rank: Int,
    val detail: RankingDetails.Product,
    val adId: Int = 0,
    val isHighlighted: Boolean = false,
    val points: Points? = detail.goodsId?.let { Points(it) },
) {
    fun isAd(): Boolean = adId > 0

    /** The goods that the shop sells it as, if any. */
    val goods: CombineItem.Goods? get() = detail.goodsId?.let { CombineItem.Goods(it) }

    /** The expected points of the goods of this id. */
    data class Points(val id: Int, val points: Int = 0)
}
