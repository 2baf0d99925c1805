package wish

/** The answer to a wish added for goods: the new wish's [index]. */
data class WishResponse(val index: Int = 0)
