/*
 * Nested value types for one best-selling row: the row holds an optional rank beside its goods
 * info, which pairs the goods with their review count.
 */
package searchentrance

import goods.GoodsBadge
import kr.co.dralero.valrazo.presentation.shopping.model.PromotionStamp
import kr.co.valrazo.designsystem.component.productlist.RankBadgeType

/** A row of the search entrance's best-selling goods: its rank (none on a recommended row) and its goods. */
data class BestSelling(val isRecommended: Boolean, val rank: Rank?, val goodsInfo: GoodsInfo) {
    /**
     * value is the rank number; type selects the product list's rank badge.
     */
    data class Rank(val value: Int, val type: RankBadgeType, val variation: Int)

    data class GoodsInfo(val goods: Goods, val reviewCount: Int)

    /**
     * By default: no promotion stamp or badges, not a sample, not sold out.
     */
    data class Goods(
        val id: Int,
        val productId: Int,
        val brandName: String,
        val name: String,
        val imageUrl: String,
        val price: Int,
        val discountRate: Int,
        val rating: String,
        val expectedPoints: Int,
        val promotionStamp: PromotionStamp? = null,
        val isSample: Boolean = false,
        val isSoldOut: Boolean = false,
        val primaryBadges: List<GoodsBadge> = emptyList(),
        val secondaryBadges: List<GoodsBadge> = emptyList(),
    )
}
