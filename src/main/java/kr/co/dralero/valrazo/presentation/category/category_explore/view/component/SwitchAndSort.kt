/*
 * Renders a full-width bar with a purchasable switch on the left and a sort selector on the right.
 * Every user action becomes a ViewIntent passed to dispatchIntent; nothing is changed locally.
 * SwitchAndSort lays out the row. PurchasableSwitch draws the switch and, when given non-empty
 * tooltip text, shows the tooltip once after layout and reports when it starts to hide. Sort shows
 * the current option's title and a sheet of all options, mapping the picked index back to a
 * SortOption. The checked state and the selected option come in as parameters, so the caller must
 * feed updated values back for the UI to change.
 */
package kr.co.dralero.valrazo.presentation.category.category_explore.view.component

import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.category.category_explore.viewmodel.CategoryExploreContract.CategoryExploreIntent
import kr.co.dralero.valrazo.presentation.productexplore.model.Sort
import kr.co.valrazo.designsystem.component.tooltip.HDSTooltip
import kr.co.valrazo.designsystem.component.tooltip.TooltipState
import kr.co.valrazo.designsystem.component.tooltip.trackTooltipBounds
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.template.bottomSheet.rememberSheetState
import resources.StringResources
import mvi.ViewIntent
import categorymodel.CategoryExploreState
import sortmodel.SortOption
import typography.AppTypography
import typography.textStyleOf
import colors.AppColors
import colors.IconTintColor
import colors.PointColor
import colors.SurfaceColor
import colors.TextColorTokens
import colors.TrackOffColor
import tooltipstyle.TooltipColor
import tooltipstyle.TooltipPlacement
import tooltipstyle.TooltipSize

/**
 * Stateless container that passes the same dispatchIntent and category to both children, so every
 * intent they send carries this category.
 */
@Composable
internal fun SwitchAndSort(
    category: CategoryExploreState,
    purchasable: Boolean,
    sorts: List<SortOption>,
    sort: SortOption,
    tooltip: String,
    dispatchIntent: (ViewIntent) -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = SurfaceColor)
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PurchasableSwitch(
            category = category,
            purchasable = purchasable,
            tooltip = tooltip,
            modifier = Modifier
                .padding(start = 20.dp)
                .wrapContentWidth()
                .padding(vertical = 10.dp),
            dispatchIntent = dispatchIntent
        )
        // The weighted spacer takes all leftover width, keeping Sort against the end edge however
        // wide the switch label is.
        Spacer(modifier = Modifier.weight(1f))
        Sort(
            category,
            sorts = sorts,
            sort = sort,
            modifier = Modifier
                .padding(end = 20.dp)
                .wrapContentWidth()
                .padding(vertical = 12.dp),
            dispatchIntent = dispatchIntent
        )
    }
}

/**
 * Shows a label and a switch whose checked value always equals purchasable, plus an optional
 * one-time tooltip anchored to the switch.
 */
@Composable
private fun PurchasableSwitch(
    category: CategoryExploreState,
    purchasable: Boolean,
    tooltip: String,
    dispatchIntent: (ViewIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = IconSet.ValrazoIcons.PointFill.painterResource(),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 4.dp)
                .size(20.dp),
            tint = PointColor
        )
        Text(
            text = stringResource(StringResources.accumulate_possible),
            modifier = Modifier.wrapContentWidth(),
            style = textStyleOf(AppTypography.switchLabel, TextColorTokens.primary)
        )
        val tooltipState = remember { TooltipState() }
        // Keyed on tooltip, so new text re-arms the pending flag; an empty string means it starts
        // false and the tooltip is never auto-shown.
        var needTooltipShow by remember(tooltip) { mutableStateOf(tooltip.isNotEmpty()) }
        // Bounds are tracked only while the tooltip is still pending; after show() clears the
        // flag, the next recomposition drops this modifier.
        val tooltipModifier = if (needTooltipShow) Modifier
            .trackTooltipBounds(tooltipState) else Modifier
        // Comparing currentState with targetState of this transition tells whether the tooltip is
        // steady, appearing or on its way out.
        val tooltipTransition = updateTransition(tooltipState.visibleState, label = "needTooltipShow")
        val switchColors = SwitchDefaults.colors(
            checkedThumbColor = SurfaceColor,
            checkedTrackColor = AppColors.accent,
            checkedTrackAlpha = 1f,
            uncheckedThumbColor = SurfaceColor,
            uncheckedTrackColor = TrackOffColor,
            uncheckedTrackAlpha = 1f
        )
        Box(
            Modifier
                .wrapContentWidth()
                .padding(start = 8.dp)
                .background(switchColors.trackColor(true, purchasable).value, RoundedCornerShape(50))
                .onGloballyPositioned {
                    // On the first layout with a pending tooltip it is handled once; later, a tooltip leaving the screen is reported
                    if (needTooltipShow && !tooltipTransition.targetState) {
                        // The flag is cleared before show() so later layout passes take neither
                        // branch for showing again.
                        needTooltipShow = false
                        tooltipState.show()
                    } else if (tooltipTransition.currentState && !tooltipTransition.targetState) {
                        dispatchIntent.invoke(CategoryExploreIntent.TooltipClicked(category))
                    }
                }
                .then(tooltipModifier)
        ) {
            // Toggling does not flip the switch itself; it only dispatches PurchasableChanged with
            // the new value, and the switch moves when the caller passes the updated purchasable
            // back in.
            Switch(
                checked = purchasable,
                onCheckedChange = {
                    dispatchIntent.invoke(
                        CategoryExploreIntent.PurchasableChanged(
                            category,
                            it
                        )
                    )
                },
                modifier = Modifier.wrapContentWidth(),
                colors = switchColors
            )
        }

        // Uses the same tooltipState that show() above changes, so the switch box and the tooltip
        // stay in sync.
        HDSTooltip(
            tooltip,
            tooltipState,
            TooltipPlacement.BottomLeft,
            TooltipColor.Primary,
            TooltipSize.S,
            4.dp,
            true
        )
    }
}

/**
 * Clickable row that opens the sort sheet, and the sheet itself, whose choice is reported by
 * index.
 */
@Composable
private fun Sort(
    category: CategoryExploreState,
    sorts: List<SortOption>,
    sort: SortOption,
    dispatchIntent: (ViewIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val bottomSheetProperties = rememberSheetState()
    // Despite its name, this is the row's click handler. It dispatches SortSheetDismissed first
    // and then opens the sheet. Keying on dispatchIntent and the sheet state keeps the lambda
    // stable across recompositions.
    val onDismiss = remember(dispatchIntent, bottomSheetProperties) {
        {
            dispatchIntent.invoke(
                CategoryExploreIntent.SortSheetDismissed
            )
            bottomSheetProperties.show()
        }
    }
    Row(
        modifier
            .clickable(onClick = onDismiss),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(IconSet.ValrazoIcons.ArrayFilter.iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(IconTintColor)
        )
        Text(
            text = sort.title,
            modifier = Modifier.padding(start = 2.dp),
            style = textStyleOf(AppTypography.sortLabel, TextColorTokens.secondary)
        )
    }
    // Each entry keeps its position in sorts as its index, so a sheet index maps straight back
    // into the list. The selection is sorts.indexOf(sort), which is -1 when sort is not in the
    // list. Example: sorts [A, B, C] with sort B gives 1.
    SortList(
        bottomSheetProperties,
        sorts.mapIndexed { index, sortOption ->
            Sort(
                index,
                sortOption.title,
                if (sortOption.tooltip.isNotBlank()) {
                    Sort.ToolTip(
                        stringResource(StringResources.bap_sort_by),
                        sortOption.tooltip
                    )
                } else {
                    null
                }
            )
        },
        sorts.indexOf(sort)
    ) {
        // The picked index is resolved against the same sorts list used to build the entries.
        // Example: picking 2 from [A, B, C] dispatches SortClicked with C.
        dispatchIntent.invoke(
            CategoryExploreIntent.SortClicked(
                category,
                sorts[it]
            )
        )
    }
}
