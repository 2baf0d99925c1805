package categorymodel

import entity.ProductSummary

/**
 * The products of a category search and the facets to narrow it.
 */
data class SearchCategoryResult(val facets: List<String>?, val product: List<ProductSummary>)
