package kj

import product.AwardProduct
import uk.PointsEarned

/** The search's product results. */
class DeepLinkPolicy {
    /** One found product and the point entry its expected points are looked up by (none: 0 points). */
    data class ProductItem(
        val product: AwardProduct,
        val pointsEarned: PointsEarned.PointsEarnedDetail? = null,
    )
}
