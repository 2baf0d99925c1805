package fn

import product.AwardProduct
import ranking.RankingDetails

/** A ranking's entry as the product rows show it. */
object RankingItemMapper {
    fun toAwardProduct(item: RankingDetails.Item): AwardProduct =
        AwardProduct(item.product.id, item.product.id.toString(), item.product.imageUrl, item.product.name.orEmpty(), reviewCount = item.product.reviewCount)
}
