package kj

/**
 * The keywords most searched in the shop, in rank order.
 */
data class SearchTrend(val keywords: List<String>)

fun List<String>.toSearchTrend() = SearchTrend(this)
