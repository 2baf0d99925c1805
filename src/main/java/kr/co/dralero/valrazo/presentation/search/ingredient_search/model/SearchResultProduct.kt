package kr.co.dralero.valrazo.presentation.search.ingredient_search.model

/**
 * A product row of an ingredient search result; [similarity] only in a search by a product.
 */
data class SearchResultProduct(
    val productId: Int,
    val name: String,
    val brandName: String?,
    val imageUrl: String?,
    val rating: Float?,
    val reviewCount: Int?,
    val salePrice: Int?,
    val similarity: Double? = null,
) {
    val itemId: Int get() = productId
}
