package ranking

/**
 * A product's place in a category ranking: the ranking's [name], its category's [categoryCode],
 * the ranking's id ([productId], the id its details are asked by) and the product's [rank].
 */
data class ProductRanking(val name: String, val categoryCode: String, val productId: Int, val rank: Int)
