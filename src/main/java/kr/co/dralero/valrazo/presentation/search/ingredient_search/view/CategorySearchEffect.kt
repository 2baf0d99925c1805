/*
 * Sends a SearchCategory event to IngredientSearchViewModel, combining the search mode and text
 * fixed at construction with the category selection read fresh on each call.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.runtime.MutableState
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel
import wq.IngredientCategory
import wq.ItemState

class CategorySearchEffect(
    private val viewModel: IngredientSearchViewModel,
    private val searchBy: ItemState,
    private val innerSelectedCategory: MutableState<IngredientCategory?>,
    private val searchText: String
) {
    suspend operator fun invoke() {
        val category = innerSelectedCategory.value
        // With no category selected, the event carries an empty key.
        val key = category?.key ?: ""
        viewModel.send(IngredientSearchViewModel.Event.SearchCategory(searchBy, key, searchText))
    }
}
