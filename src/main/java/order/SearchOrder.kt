package order

/**
 * An order of the search results: its id (what the server sorts by), its name, the tooltip that
 * the sort sheet shows for it, and whether the server offers it first.
 */
data class SearchOrder(
    val id: String,
    val name: String,
    val tooltip: String = "",
    val isDefault: Boolean = false,
) {
    /** The id, as the goods search sends it. */
    val value: String get() = id

    /** An order as the server lists it. */
    data class Option(val id: String, val name: String, val tooltip: String? = null, val default: Boolean = false) {
        fun isDefault() = default
    }

    companion object {
        val defaultProductOrder = SearchOrder("rank", "\ub7ad\ud0b9\uc21c", isDefault = true)
        val defaultGoodsOrder = SearchOrder("popular", "\uc778\uae30\uc21c", isDefault = true)

        fun defaultOrder() = defaultProductOrder

        fun default() = defaultGoodsOrder

        /** A goods search's order, named by its value. */
        fun from(order: cj.GoodsSearchResponse.Order) = SearchOrder(order.value, order.value, isDefault = order.isDefault())

        fun from(option: Option) = SearchOrder(option.id, option.name, option.tooltip.orEmpty(), option.isDefault())
    }
}
