package product

/**
 * A text search's counts: how many products match, whether the last page has come, and the
 * words the result rows highlight ([searchInfo], a pattern; none: no highlight).
 */
data class SearchMetadata(val totalCount: Int, val isEnd: Boolean, val searchInfo: String? = null)

/** What the product tab says when nothing matched: a title and an HTML description. */
data class NoResultMessage(val title: String, val content: String)

/** A product's expected points, by the goods id that the point list names. */
typealias GoodsPoint = Int
