/*
 * Builds the category list inside a LazyColumn by handing addCategoryList the current expanded and
 * selected categories, plus callbacks that write back into the two shared MutableStates.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import wq.IngredientCategory

class CategoryListContent(
    private val expandDuration: Long,
    private val categories: List<IngredientCategory>,
    private val innerSelectedCategory: MutableState<IngredientCategory?>,
    private val expandedCategory: MutableState<IngredientCategory?>
) : (LazyListScope) -> Unit {
    /**
     * Both state values are read when the content runs, so the list is built from whatever they
     * hold at that moment.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        addCategoryList(
            lazyColumn = lazyColumn,
            expandDuration = expandDuration,
            expandedCategory = expandedCategory.value,
            categories = categories,
            selectedCategory = innerSelectedCategory.value,
            onCategoryClick = { category -> expandedCategory.value = category },
            onChipClick = { category -> innerSelectedCategory.value = category }
        )
    }
}
