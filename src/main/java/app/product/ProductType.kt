package app.product

/**
 * The kind of a product.
 */
enum class ProductType {
    COSMETIC,
    FOOD,
    DEVICE,
    TOOL,
    GOODS,
    UNKNOWN
}
