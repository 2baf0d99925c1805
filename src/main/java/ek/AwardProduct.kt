package ek

/**
 * A product of an award list; goods is set when the product is sold in the shop.
 */
data class AwardProduct(val goods: Goods?) {
    data class Goods(val id: Int)
}
