/*
 * Holds the goods filter that a page asks for, sent as a ViewIntent. Each field defaults to null,
 * an empty list or false, so a bare FilterIntent() sets none of them. Its fields match
 * ShoppingFilterEvent.FilterState one for one.
 */
package dq

import zp.ViewIntent

object ShoppingFilterIntent {
    /** The goods filter that a shopping page asks for. */
    data class FilterIntent(
        val categoryCode: String? = null,
        val subCategoryCode: String? = null,
        val categoryName: String? = null,
        val subCategoryName: String? = null,
        val attributeId: Int? = null,
        val brandIds: List<Int> = emptyList(),
        val brandNames: List<String> = emptyList(),
        val minPrice: Int? = null,
        val maxPrice: Int? = null,
        val orderType: String? = null,
        val onlyValrazo: Boolean = false,
        val onlyLimitedPrice: Boolean = false,
        val keyword: String? = null,
    ) : ViewIntent
}
