package ek

/**
 * A product of an award list; goods is set when the product is sold in the shop.
 */
data class AwardProduct(
    val goods: Goods?,
    val rank: Int = 0,
    val product: award.AwardProductsResponse.Product? = null,
    val brand: Brand? = null,
) {
    data class Goods(val id: Int)

    /** The product's brand (its id). */
    data class Brand(val id: Int)
}
