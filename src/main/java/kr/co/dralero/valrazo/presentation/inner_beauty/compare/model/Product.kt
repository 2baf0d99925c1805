package kr.co.dralero.valrazo.presentation.inner_beauty.compare.model

/**
 * A compared food: its brand, key information and the goods that sell it ([goods] the first of
 * them, null when none does; [hasMultipleGoods] when more than one does).
 */
data class Product(
    val id: Int,
    val name: String,
    val brand: Brand,
    val categoryName: String,
    val capacity: String,
    val rating: Double,
    val reviewCount: Int,
    val goods: Goods?,
    val hasMultipleGoods: Boolean,
) {
    /** A goods that sells the product, with its price. */
    data class Goods(val id: Int, val price: Int, val salePrice: Int, val discountRate: Int)
}
