package fn

/**
 * What a paged product search asks for: the first page, the page size and the search itself.
 */
data class SearchParams(
    val initialPage: Int,
    val pageSize: Int,
    val query: String? = null,
    val orderType: String? = null,
    val includedIngredientIds: List<Int> = emptyList(),
    val excludedIngredientIds: List<Int> = emptyList()
)
