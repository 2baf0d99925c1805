package goods

/** A sale goods as a search row shows it: its id, name and review count. */
data class Goods(
    val id: Int,
    val name: String,
    val reviewCount: Int = 0,
    val isSample: Boolean = false,
    val badges: List<Badge> = emptyList(),
    val promotionStamp: PromotionStamp? = null,
) {
    /** A badge of the goods (its value, such as a sale's name). */
    data class Badge(val value: String)

    /** The promotion stamp on the goods' image. */
    data class PromotionStamp(val id: Int)
}
