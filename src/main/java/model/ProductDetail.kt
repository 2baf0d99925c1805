package model

/**
 * What the product detail shows: the product, its goods (null when it is not sold), the products
 * that the goods sell, its sample info, and its ingredients' groups, allergens and cautions.
 */
data class ProductDetail(
    val ingredientGroups: List<String>,
    val product: Product,
    val goods: Goods?,
    val products: List<ProductItem>,
    val sampleInfo: SampleInfo,
    val allergens: String,
    val cautions: String,
    /** Whether the wish button's tooltip is offered (the user has not seen it yet). */
    val showWishTooltip: Boolean = false
) {
    val name: String get() = product.name

    val isSample: Boolean get() = goods?.isSample == true

    /** Whether the product is sold here (it has goods). */
    val isGoods: Boolean get() = goods != null

    /** A request to correct the product's info is offered for products that are not sold here. */
    val isCorrectRequestVisible: Boolean get() = !isGoods

    /** The product's places in the category rankings. */
    val rankingDescriptions get() = product.rankingDescriptions
}
