package searchmodel

import entity.ProductSummary

/**
 * What one query finds of each kind, with the totals.
 */
data class SearchAllResult(
    val productsResult: List<ProductSummary>,
    val productsTotalCount: Int,
    val ingredients: List<String>,
    val ingredientsTotalCount: Int,
    val brands: List<String>,
    val brandsTotalCount: Int,
    val categories: List<ProductSummary>,
    val categoriesTotalCount: Int,
    val suggestion: String?
)
