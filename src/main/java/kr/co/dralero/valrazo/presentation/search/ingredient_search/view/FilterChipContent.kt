/*
 * Shows the category filter trigger chip as a lazy list item. It shows the selected category's
 * label, or a default string when none is set, and a tap runs a ClearFilterAction built from the
 * three callbacks.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import kotlin.Unit
import kr.co.valrazo.designsystem.component.chip.Chip
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import chipstyle.ChipFill
import chipstyle.ChipSize
import chipstyle.ChipState
import chipstyle.ChipVariant
import model.IngredientCategory
import resources.R

private class FilterChipContent(
    private val selectedCategory: IngredientCategory?,
    private val sendCategoryFilterClick: () -> Unit,
    private val onChipClick: (Int) -> Unit,
    private val bottomSheetState: BottomSheetState,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        // A null selectedCategory and a null label both fall back to the string resource.
        val categoryText = selectedCategory?.label ?: stringResource(R.string.searchproduct_category)
        // The chip is Selected whenever a category is set, even if its label is null and only the
        // fallback text shows.
        Chip(
            text = categoryText,
            variant = ChipVariant.Trigger,
            fill = ChipFill.Line,
            size = ChipSize.S,
            state = if (selectedCategory != null) ChipState.Selected else ChipState.Enabled,
            onClick = remember(
                sendCategoryFilterClick,
                onChipClick,
                bottomSheetState
            ) {
                // remember keeps one ClearFilterAction across recompositions until one of the
                // three keys changes. selectedCategory is not a key because the action never reads
                // it.
                ClearFilterAction(
                    sendCategoryFilterClick,
                    onChipClick,
                    bottomSheetState
                )
            },
        )
    }
}
