package uk

/**
 * The offset of the last page load and its failure, if any.
 */
data class PageLoadState(val offset: Int, val error: Throwable?)
