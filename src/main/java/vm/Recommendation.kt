package vm

/**
 * A recommended entry: goods (with its options) when isGoods, else a product.
 */
data class Recommendation(
    val isGoods: Boolean,
    val goods: Goods?,
    val product: Product?,
    /** The product as the recommendation's answer describes it (name, brand, price, ...). */
    val summary: entity.ProductSummary? = null,
) {
    companion object {
        /** A recommended product; one sold in the shop is its goods. */
        fun of(summary: entity.ProductSummary) = Recommendation(
            isGoods = summary.isBuyable == true && summary.goodsId != null,
            goods = summary.goodsId?.let { Goods(it, null) },
            product = Product(summary.productId),
            summary = summary,
        )
    }

    data class Goods(val id: Int, val options: List<Option>?)

    data class Option(val id: Int)

    data class Product(val id: Int)
}
