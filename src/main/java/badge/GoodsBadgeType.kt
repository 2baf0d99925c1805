package badge

/** The badges a goods item can carry: the [value] the server and the logs name it by, the text it shows. */
enum class GoodsBadgeType(val value: String, val displayText: String) {
    LOWEST_PRICE("LOWEST_PRICE", "Lowest price"),
    LIMITIED_PRICE("LIMITED_PRICE", "Limited price"),
    FREE_DELIVERY("FREE_DELIVERY", "Free delivery"),
}
