package vo

/**
 * A recommended product as the recommendation carousels show it: [id] is the recommendation's
 * item id, [productId] the product that a tap opens. Prices are in won; a null rating, review
 * count or price is not shown.
 */
data class RecommendationItem(
    val id: String,
    val productId: Int,
    val name: String,
    val brand: String,
    val imageUrl: String,
    val rating: Float? = null,
    val reviewCount: Int? = null,
    val salePrice: Int? = null,
    val discountRate: Int? = null,
    /**
     * The item was recommended for a recently viewed product (the reason), and so is offered for an
     * ingredient comparison with it.
     */
    val isRecentReason: Boolean = false,
)
