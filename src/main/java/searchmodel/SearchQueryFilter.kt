package searchmodel

/**
 * The filters of a product search, by filter name.
 */
data class SearchQueryFilter(val filters: Map<String, List<String>>) {
    /** Each filter's values comma-joined, as the API takes them. */
    fun toQueryMap(): Map<String, String> = filters.mapValues { it.value.joinToString(",") }
}
