package productmodel

/** The product that the product detail shows, handed on with its goods when a wish is added. */
data class Product(val productId: Int = 0)
