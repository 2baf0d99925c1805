package vm

/**
 * A recommended entry: goods (with its options) when isGoods, else a product.
 */
data class Recommendation(
    val isGoods: Boolean,
    val goods: Goods?,
    val product: Product?
) {
    data class Goods(val id: Int, val options: List<Option>?)

    data class Option(val id: Int)

    data class Product(val id: Int)
}
