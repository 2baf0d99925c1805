package badge

/** The badges a goods item can carry. */
enum class GoodsBadgeType {
    LOWEST_PRICE,
    LIMITIED_PRICE,
    FREE_DELIVERY,
}
