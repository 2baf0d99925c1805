package entity

/**
 * A product's detail: the pair it was read from and the summaries of the products it sells.
 */
data class ProductDetailResult(
    val attributes: List<String>?,
    val product: ProductResponse.Product,
    val goods: ProductResponse.Goods?,
    val summaries: List<ProductSummary>,
    val ingredients: Ingredients = Ingredients()
)
