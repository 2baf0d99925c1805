package recommendation

import entity.ProductSummary

/**
 * The products an inventory recommends for an item.
 */
data class Recommendation(
    val product: String?,
    val code: String,
    val totalCount: Int? = null,
    val items: List<ProductSummary>
)
