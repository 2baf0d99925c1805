/*
 * Renders a horizontally scrolling row of filter chips plus one tooltip whose anchor comes from
 * the chips that report hasTooltip(). Selection and clicks are decided entirely by the caller's
 * isSelected and onChipClick lambdas, so the row itself holds only tooltip state. A true
 * showTooltip opens the tooltip, and once it has been seen visible and then hides,
 * onTooltipDismiss is called once so the caller can reset its request.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.component.chip.Chip
import kr.co.valrazo.designsystem.component.tooltip.HDSTooltipWithPriority
import kr.co.valrazo.designsystem.component.tooltip.TooltipState
import kr.co.valrazo.designsystem.component.tooltip.onTooltipPositioned
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import filter.FilterChip
import filter.FilterChipType
import chip.ChipFill
import chipstyle.ChipIcon
import chip.ChipSize
import chip.ChipState
import chip.ChipVariant
import tooltip.TooltipPosition
import tooltip.TooltipPriority
import tooltip.TooltipSize
import resources.StringResources

/**
 * 상품 필터 UI (Pure UI Component)
 */
@Composable
fun ProductFilterRow(
    filters: List<FilterChip>,
    showTooltip: Boolean,
    onTooltipDismiss: () -> Unit,
    isSelected: (FilterChip) -> Boolean,
    onChipClick: (FilterChip) -> Unit, // 전달된 값만 그대로 호출
) {
    // Remembered across recompositions and shared between the chips that call onTooltipPositioned
    // and the HDSTooltipWithPriority at the end.
    val tooltipState = remember { TooltipState() }
    // Guards against calling onTooltipDismiss on the first run, when the tooltip starts hidden and
    // was never shown.
    var hasBeenTooltipShown by remember { mutableStateOf(false) }

    // 외부에서 툴팁 표시 요청
    LaunchedEffect(showTooltip) {
        // Only opens the tooltip; a false showTooltip does nothing here, so hiding is left to the
        // tooltip component.
        if (showTooltip) tooltipState.show()
    }

    // 툴팁 상태 변화 관리
    LaunchedEffect(tooltipState.isVisible) {
        if (tooltipState.isVisible) {
            hasBeenTooltipShown = true
        } else if (hasBeenTooltipShown && !tooltipState.isVisible) {
            onTooltipDismiss()
            hasBeenTooltipShown = false
        }
    }

    LazyRow(
        modifier = Modifier
            .background(Color.White)
            .padding(vertical = 10.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // No key is passed, so chips are identified by position in the list.
        items(filters) { filter ->
            if (filter.type == FilterChipType.UNIQUE) {
                // UNIQUE chips use the Default variant with a point icon and never serve as the
                // tooltip anchor.
                Chip(
                    text = filter.title,
                    variant = ChipVariant.Default,
                    fill = ChipFill.Line,
                    size = ChipSize.S,
                    state = if (isSelected(filter)) ChipState.Selected else ChipState.Enabled,
                    leadingIcon = ChipIcon.Icon(IconSet.Fill.PointFill),
                    onClick = { onChipClick(filter) }
                )
            } else {
                Chip(
                    text = filter.title,
                    variant = ChipVariant.Trigger,
                    fill = ChipFill.Line,
                    size = ChipSize.S,
                    modifier = if (filter.hasTooltip()) {
                        // Every chip with hasTooltip() hands the same tooltipState to
                        // onTooltipPositioned.
                        Modifier.onTooltipPositioned(tooltipState)
                    } else {
                        Modifier
                    },
                    state = if (isSelected(filter)) ChipState.Selected else ChipState.Enabled,
                    onClick = { onChipClick(filter) }
                )
            }
        }
    }

    val tooltipString = stringResource(StringResources.text_search_result_ingredient_tooltip)
    // isTooltipActive is fixed to true, so whether the tooltip shows depends only on tooltipState.
    HDSTooltipWithPriority(
        tooltipText = tooltipString,
        tooltipState = tooltipState,
        tooltipPosition = TooltipPosition.BottomRight,
        tooltipPriority = TooltipPriority.Primary,
        tooltipSize = TooltipSize.S,
        isTooltipActive = true
    )
}
