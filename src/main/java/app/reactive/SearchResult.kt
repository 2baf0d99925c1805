package app.reactive

/**
 * A ranking feed read at once.
 */
class SearchResult
