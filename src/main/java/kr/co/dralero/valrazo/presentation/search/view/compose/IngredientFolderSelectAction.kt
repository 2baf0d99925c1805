/*
 * Turns the ingredient dialog's interest or avoidance choice into an ingredient_folders chip,
 * closes the dialog, and leaves exactly one valued chip selected.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.runtime.MutableState
import filter.FilterChip

class IngredientFolderSelectAction(
    private val item: FilterChip,
    private val ingredientSelectDialogStatus: MutableState<Boolean?>,
    private val selectedFilters: MutableState<List<FilterChip>>
): (Boolean) -> Unit {
    override fun invoke(isInterest: Boolean) {
        // Setting null closes the dialog, the same reset DismissIngredientDialogAction performs.
        ingredientSelectDialogStatus.value = null

        var value = "avoidance"

        // false gives "avoidance" and true gives "interest".
        if (isInterest) {
            value = "interest"
        }

        val chip = item.copy(
            key = "ingredient_folders",
            value = value
        )


        // 값이 있는 필터가 있으면 그 필터들을 새 선택으로 교체
        if (selectedFilters.value.none { it.value != null }) {
            selectedFilters.value = selectedFilters.value.plus(chip)
        } else {
            // For example, [A(null), B("interest")] becomes [A, new chip]. Chips without a value
            // keep their order.
            val updated = selectedFilters.value.filter { it.value == null }.plus(chip)
            selectedFilters.value = updated
        }
    }
}
