package app.ranking

/**
 * A ranking block that combines products, or brands with their product groups.
 */
sealed class CombineItem {
    data class CombineBrand(val groups: List<Group>) : CombineItem()

    data class CombineProduct(val items: List<Item>) : CombineItem()

    data class Group(val items: List<Item>)

    /** A ranked product; goods is set when it is sold in the shop. */
    data class Item(val goods: Goods?)

    data class Goods(val id: Int)
}
