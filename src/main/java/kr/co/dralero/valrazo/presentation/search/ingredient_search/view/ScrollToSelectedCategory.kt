/*
 * Scrolls a lazy list to the expanded category after waiting expandDuration. It flattens the
 * categories into those that can hold sub-lists and picks the last one whose key is contained in
 * the expanded key. It then turns that category's position into a list index by counting the items
 * each earlier category takes.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import wq.IngredientCategory

class ScrollToSelectedCategory(
    private val categories: List<IngredientCategory>,
    private val expandedCategory: MutableState<IngredientCategory?>,
    private val expandDuration: Long,
    private val scrollState: LazyListState,
    private val topPaddingPx: Float
) {

    suspend operator fun invoke() {
        if (expandedCategory.value == null) {
            return
        }

        // Top-level categories are always kept; deeper ones only when they have children of their
        // own.
        val allCategories = categories.flatMap { collectNonEmptyCategories(it) }

        // expandedCategory의 key에 포함되는 key를 가진 마지막 카테고리를 찾음
        val selectedCategory = allCategories.findLast { expandedCategory.value!!.key.contains(it.key) }
            ?: return

        // 해당 카테고리의 index를 기준으로 실제 스크롤 위치를 계산
        var scrollIndex = 0
        val index = allCategories.indexOf(selectedCategory)

        for (i in 0 until index) {
            val category = allCategories[i]
            // 하위 카테고리가 모두 자식이 없으면 2칸, 아니면 1칸
            scrollIndex += if (category.children.all { it.children.isEmpty() }) {
                2
            } else {
                1
            }
        }

        if (scrollIndex > -1) {
            delay(expandDuration)

            scrollState.scrollToItem(index = scrollIndex, scrollOffset = topPaddingPx.toInt())
        }
    }

    companion object {
        fun collectNonEmptyCategories(category: IngredientCategory): List<IngredientCategory> {
            val nonEmptyChildren = category.children.filter { it.children.isNotEmpty() }
            val nestedChildren = nonEmptyChildren.flatMap { collectNonEmptyCategories(it) }
            return listOf(category) + nestedChildren
        }
    }
}
