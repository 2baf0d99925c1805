package ranking

/**
 * A product's place in one category ranking (and attribute, when the ranking has one), as the
 * product detail's ranking and award sheet lists it.
 */
data class RankingByCategoryEntity(
    val categoryId: Int,
    val categoryCode: String,
    val categoryName: String,
    val attributeName: String,
    val productAttributeId: Int,
    val rank: Int,
    val imageUrl: String? = null,
    /** The ranking's id, which its details are asked by. */
    val rankingId: Int = 0,
)
