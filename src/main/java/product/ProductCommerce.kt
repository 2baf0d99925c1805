package product

/** A product as its shopping info card shows it: names, image, price, discount and reviews. */
data class ProductCommerce(
    val name: String? = null,
    val brandName: String? = null,
    val sellerName: String? = null,
    val imageUrl: String? = null,
    val price: Int = 0,
    val discountRate: Int = 0,
    val rating: Float = 0f,
    val reviewCount: Int = 0,
    val isSale: Boolean = false,
)
