package filter

import order.SearchOrder

/**
 * A chip of the product search's filters. A filter group ([children] its options) has the key that
 * the search sends ("selectedCategoryCode", "brands", "ingredient_folders", ...); an option carries
 * that key and its [value]. [isChecked] marks a chosen option, [isInclude] whether an ingredient
 * folder is to be included (or excluded).
 */
data class FilterChip(
    val key: String,
    val value: String,
    val label: String,
    val type: FilterChipType = FilterChipType.TRIGGER,
    val isChecked: Boolean = false,
    val isInclude: Boolean = true,
    val children: List<FilterChip> = emptyList(),
)

/** A trigger chip opens its group in the filter sheet; a unique chip is an option of its own. */
enum class FilterChipType { TRIGGER, UNIQUE }

/** The search parameters of the chosen options: their values by key. */
fun toFilterParams(selected: List<FilterChip>): Map<String, List<String>> =
    selected.groupBy({ it.key }, { it.value })

/** What the filter request asks for. */
data class SearchOption(val includeFilters: Boolean, val includeOrders: Boolean, val includeCategories: Boolean)

/** The server's filters and orders for a keyword. */
data class ProductFilterOptions(val filters: List<FilterChip>?, val orders: List<SearchOrder.Option>?) {
    val filterOptions: List<FilterChip> get() = filters.orEmpty()
    val orderOptions: List<SearchOrder.Option> get() = orders.orEmpty()
}
