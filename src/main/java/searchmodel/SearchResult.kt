package searchmodel

import entity.ProductSummary

/**
 * A page of a review search and the cursor of the next page ("" at the end).
 */
data class SearchResult(val cursor: String, val product: List<ProductSummary>)
