/*
 * Holds the goods filter as the screen has applied it, sent as a ViewEvent. FilterState has the
 * same thirteen fields as ShoppingFilterIntent.FilterIntent, but none of them has a default, so a
 * caller must give every one.
 */
package dq

import zp.ViewEvent

object ShoppingFilterEvent {
    /** The goods filter as the screen applies it. */
    data class FilterState(
        val categoryCode: String?,
        val subCategoryCode: String?,
        val categoryName: String?,
        val subCategoryName: String?,
        val attributeId: Int?,
        val brandIds: List<Int>,
        val brandNames: List<String>,
        val minPrice: Int?,
        val maxPrice: Int?,
        val orderType: String?,
        val onlyValrazo: Boolean,
        val onlyLimitedPrice: Boolean,
        val keyword: String?,
    ) : ViewEvent
}
