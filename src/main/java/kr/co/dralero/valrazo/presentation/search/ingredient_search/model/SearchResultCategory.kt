package kr.co.dralero.valrazo.presentation.search.ingredient_search.model

/**
 * A product category that an ingredient search result can be narrowed to, with its sub-categories.
 */
data class SearchResultCategory(
    val code: String,
    val name: String,
    val children: List<SearchResultCategory> = emptyList(),
)
