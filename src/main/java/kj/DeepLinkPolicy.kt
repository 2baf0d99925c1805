package kj

import product.NoResultMessage
import product.SearchMetadata

import product.AwardProduct
import uk.PointsEarned

/**
 * The search's product results: one page of products, the search's counts ([metadata]), the
 * message shown when nothing matched, and the summary whose title names the search.
 */
data class DeepLinkPolicy(
    val products: List<ProductItem> = emptyList(),
    val metadata: SearchMetadata = SearchMetadata(0, true),
    val noResultMessage: NoResultMessage? = null,
    val relatedProducts: List<ProductItem> = emptyList(),
    val banner: Any? = null,
    val summary: Summary = Summary(""),
) {
    data class Summary(val title: String)

    /** One found product and the point entry its expected points are looked up by (none: 0 points). */
    data class ProductItem(
        val product: AwardProduct,
        val pointsEarned: PointsEarned.PointsEarnedDetail? = null,
    )
}
