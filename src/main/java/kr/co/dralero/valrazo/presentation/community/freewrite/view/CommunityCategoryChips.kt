/*
 * Renders a full-width group of outlined chips for choosing a vote category, led by a chip that
 * stands for no category at all. It keeps no state: the caller passes in the current selection and
 * gets every tap back through onSelect, where null means no category.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import theme.AppColors
import kr.co.valrazo.designsystem.component.buttons.chip.HDSChipGroup
import kr.co.valrazo.designsystem.component.chip.Chip
import chipstyle.ChipFill
import chipstyle.ChipSize
import chipstyle.ChipState
import chipstyle.ChipVariant
import vote.VoteCategory
import resources.StringResources

@Composable
fun CommunityCategoryChips(
    categories: List<VoteCategory>,
    selectedCategory: VoteCategory?,
    onSelect: (VoteCategory?) -> Unit,
    modifier: Modifier = Modifier,
) {
    HDSChipGroup(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.background),
    ) {
        // "All" chip clears the category selection
        item {
            // Shown selected only while selectedCategory is null, so it is never selected together
            // with a category chip.
            CommunityCategoryChip(
                text = stringResource(StringResources.all),
                isSelected = selectedCategory == null,
                onClick = { onSelect(null) },
            )
        }
        // A category chip is selected when it equals selectedCategory; if that value is not in
        // categories, no chip shows as selected.
        items(categories) { category ->
            CommunityCategoryChip(
                text = category.label(),
                isSelected = category == selectedCategory,
                onClick = { onSelect(category) },
            )
        }
    }
}

@Composable
private fun CommunityCategoryChip(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the state changes with selection, so every chip in the group looks the same apart from
    // that.
    Chip(
        text = text,
        variant = ChipVariant.Default,
        fill = ChipFill.Line,
        size = ChipSize.S,
        state = if (isSelected) ChipState.Selected else ChipState.Enabled,
        onClick = onClick,
        modifier = modifier
    )
}
