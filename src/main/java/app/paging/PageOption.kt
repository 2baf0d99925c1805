package app.paging

/**
 * How a feed page is loaded.
 */
data class PageOption(val pageSize: Int)
