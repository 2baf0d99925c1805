package fn

/**
 * A shop product; only point targets earn expected points.
 */
data class ShoppingProduct(val id: Int, val isPointTarget: Boolean)
