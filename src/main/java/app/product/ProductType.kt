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
    ;

    /** The type's name as the server and the compare box write it (cosmetic, food, ...). */
    val value: String get() = name.lowercase(java.util.Locale.ROOT)

    companion object {
        /** The type of a server value; UNKNOWN for one it does not know. */
        fun from(value: String?): ProductType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
