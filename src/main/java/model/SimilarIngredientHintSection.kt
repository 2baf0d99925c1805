package model

/** A titled group of the products offered on the similar-ingredient search's landing. */
data class SimilarIngredientHintSection(
    val title: String,
    val products: List<SimilarIngredientHintProduct>,
)
