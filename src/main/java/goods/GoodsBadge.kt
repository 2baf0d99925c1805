package goods

/** A badge on a goods' image or below its price. */
enum class GoodsBadge(val displayText: String) {
    LOWEST_PRICE("Lowest price"),
}
