package kr.co.dralero.valrazo.presentation.search.ingredient_search.model

/**
 * A product put aside to compare the ingredients of.
 */
data class CompareProduct(
    val itemId: Int,
    val name: String,
    val brandName: String,
    val imageUrl: String?,
)
