/*
 * Immutable product record with ratings, an optional price, capacity, match score and ingredient
 * details; as a data class, its equality and copy cover all thirteen fields.
 */
package app.similarproduct

internal data class SimilarIngredientProductEntity(
    val id: Int,
    val encryptedProductId: String,
    val name: String,
    val brandName: String,
    val imageUrl: String?,
    val reviewRatings: Float,
    val reviewCount: Int,
    val matchScore: Float?,
    val price: Int?,
    val capacity: String?,
    val representGoods: RepresentGoods?,
    val mainIngredients: List<Ingredient>?,
    val matchedIngredientInfo: MatchedIngredientInfo?,
)
