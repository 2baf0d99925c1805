/*
 * Emits one small solid chip per category into a FlowRow scope. The chip whose id matches the
 * selected category is marked Selected, and each chip is wired to a ChipClickAction that holds its
 * state.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import kotlin.Unit
import kr.co.valrazo.designsystem.component.chip.Chip
import chipstyle.ChipFill
import chipstyle.ChipSize
import chipstyle.ChipState
import chipstyle.ChipVariant
import model.IngredientCategory

internal class ChipRowContent(
    private val chips: List<IngredientCategory>,
    private val selectedCategory: IngredientCategory?,
    private val onChipClick: (IngredientCategory?) -> Unit
) : @Composable FlowRowScope.() -> Unit {

    @Composable
    override fun invoke(p1: FlowRowScope) {
        // Matching is by id, so a selected category with the same id selects the chip even if it
        // is a different object. With no selection, only a chip whose own id is null would match.
        chips.forEach { child ->
            val chipState = if (child.id == selectedCategory?.id) {
                ChipState.Selected
            } else {
                ChipState.Enabled
            }
            Chip(
                text = child.name,
                variant = ChipVariant.Default,
                fill = ChipFill.Solid,
                size = ChipSize.S,
                state = chipState,
                onClick = ChipClickAction(chipState, onChipClick, child),
            )
        }
    }
}
