package model

/** A product that the similar-ingredient search can start from. */
data class SimilarIngredientHintProduct(
    val productId: Int,
    val name: String,
    val brand: String?,
    val imageUrl: String?,
)
