/*
 * Builds the category-picker rows of a lazy list and keeps two shared states up to date.
 * selectedCategories holds the path of chosen categories, with one slot per depth starting at
 * depthOffset. selectedFilters holds the applied filter chips. A category tap rewrites the path
 * and scrolls the list. A filter tap toggles a chip and then asks fetchSearchCount for a new
 * result count.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import searchfilter.FilterChip
import searchfilter.withParent
import kr.co.dralero.valrazo.presentation.search.view.CategoryFilterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

//카테고리 선택뷰
internal class CategoryLazyColumnBuilder(
    private val categories: List<FilterChip>,
    private val selectedFilters: MutableState<List<FilterChip>>,
    private val fetchSearchCount: (List<FilterChip>) -> Unit,
    private val selectedCategories: MutableState<List<FilterChip>>,
    private val depthOffset: Int,
    private val scope: CoroutineScope,
    private val scrollState: LazyListState,
) {

    /**
     * Adds one row per category to the given list scope, so it must be called from a LazyColumn
     * content block.
     */
    operator fun invoke(lazyColumn: LazyListScope) {
        // Rows have no key, so Compose tracks them by position; reordering categories reuses row
        // state by index.
        lazyColumn.items(count = categories.size,
            key = null,
            contentType = { null }) { index ->
            val category = categories[index]
            // Each row reads both state values, so it recomposes whenever either list is replaced.
            CategoryFilterItem(
                category,
                selectedCategories.value,
                selectedFilters.value,
                { category, titleOffset ->
                    val filter = selectedCategories.value.getOrNull(
                        category.depth - depthOffset
                    )
                    // An empty slot means the tapped depth is one past the current path (getOrNull
                    // also yields null for a negative index), so the category is appended.
                    // Example: offset 1, path [A], tapping a depth-2 item X gives [A, X].
                    val newSelectedCategories = if (filter == null) {
                        val filters = (selectedCategories.value.toMutableList())
                        filters + category
                    } else {
                        // Tapping the current last category deselects it: [A, B] with B tapped
                        // gives [A].
                        if (selectedCategories.value.lastOrNull()?.depth == category.depth && selectedCategories.value.lastOrNull() == category) {
                            (selectedCategories.value - category).toMutableList()
                        } else if (selectedCategories.value.lastOrNull()?.depth?.let { it > category.depth } == true && selectedCategories.value
                                .contains(
                                    category
                                )
                        ) {
                            // take(n) keeps only the slots above the tapped one, so tapping a
                            // selected ancestor drops it and everything below it: [A, B] with A
                            // tapped (depth 1, offset 1) gives [].
                            selectedCategories.value.take(
                                category.depth - depthOffset
                            ).toMutableList()
                        } else if (selectedCategories.value.lastOrNull()?.depth?.let {
                                it > category.depth
                            } == true && selectedCategories.value.contains(category)
                                .not()
                        ) {
                            // A new category at a shallower depth than the last one replaces that
                            // level and drops the deeper levels: [A, B] with C tapped at depth 1
                            // gives [C].
                            selectedCategories.value.take(
                                category.depth - depthOffset
                            ).plus(category).toMutableList()
                        } else {
                            // Otherwise the slot at this depth is overwritten, which swaps a
                            // sibling at the same level as the last selection.
                            selectedCategories.value.toMutableList().apply {
                                this[category.depth - depthOffset] = category
                            }
                        }
                    }
                    selectedCategories.value = newSelectedCategories
                    // There is no scroll when the path became empty.
                    if (selectedCategories.value.isNotEmpty()) {
                        scope.launch {
                            // The list scrolls by the tapped title's vertical offset, which brings
                            // that title toward the top.
                            scrollState.animateScrollBy(value = titleOffset.y)
                        }
                    }
                },
                { filter, parentName ->
                    val newFilter = filter.withParent(parentName)
                    // Tapping a chip that is already selected removes it. Adding a chip first
                    // drops every chip keyed "selectedCategoryCode", whatever key the new chip
                    // has.
                    val final =
                        if (selectedFilters.value.contains(newFilter)) selectedFilters
                            .value
                            .filter { it != newFilter }
                        else selectedFilters
                            .value
                            .filter { it.key != "selectedCategoryCode" }
                            .plus(newFilter)
                    selectedFilters.value = final
                    // The new list is passed along to count results with the updated filters.
                    fetchSearchCount(selectedFilters.value)
                },
            )
        }
    }
}
