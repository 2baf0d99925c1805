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
    /** As the section of a recommendation sheet: its title, and its header's subtitle and "more". */
    val title: String = "",
    val header: Header = Header(),
) {
    /** The header of a sheet's section; "more" follows [link] when there is one, else opens the inventory's hub. */
    data class Header(val subtitle: String? = null, val hasMore: Boolean = false, val link: String? = null) {
        fun link(): String? = link
    }

    fun item(): Header = header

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
