/*
 * Adds a closable chip showing the selected ingredient category's label to a lazy list; tapping it
 * sets the shared selection state to null, which every other view holding the same MutableState
 * then sees.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kr.co.valrazo.designsystem.component.chip.Chip
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import rr.ChipFill
import chipstyle.ChipIcon
import rr.ChipSize
import rr.ChipState
import rr.ChipVariant
import wq.IngredientCategory

class CategoryChipGroup(private val innerSelectedCategory: MutableState<IngredientCategory?>) {
    fun renderChipGroup(lazyListScope: LazyListScope, it: (Any?) -> Unit) {
        // No item is emitted while nothing is selected.
        if (innerSelectedCategory.value != null) {
            lazyListScope.item {
                val category = innerSelectedCategory.value!!
                // Remembered per state object, so recompositions reuse one reset lambda instead of
                // handing Chip a new one each time.
                val onReset = remember(innerSelectedCategory) { { innerSelectedCategory.value = null } }
                Chip(
                    text = category.label,
                    rightIcon = ChipIcon.Icon(icon = IconSet.ValrazoIcons.Close),
                    size = ChipSize.S,
                    variant = ChipVariant.Default,
                    fill = ChipFill.Solid,
                    state = ChipState.Selected,
                    onClick = onReset
                )
            }
        }
    }

}
