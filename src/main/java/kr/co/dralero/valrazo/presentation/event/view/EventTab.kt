/*
 * Compose wrappers that show event states as a chip group and event categories as a fixed-width
 * tab row. Each takes its data and selection as lambdas, so each recomposition and each click
 * reads the current values. Both highlight the entry whose index equals the selected index and
 * forward a click, with the name and index, only when it is on an unselected entry.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import event.EventState
import kr.co.valrazo.designsystem.component.buttons.chip.HDSChipGroup
import kr.co.valrazo.designsystem.component.chip.HDSChip
import kr.co.valrazo.designsystem.component.tab.HDSTabRow
import kr.co.valrazo.designsystem.component.tab.TabItem
import kr.co.valrazo.designsystem.component.tab.TabStyle
import kr.co.valrazo.designsystem.component.tab.TabWidth
import chip.ChipFill
import chip.ChipSize
import chip.ChipState
import chip.ChipVariant

@Composable
internal fun EventStateChip(
    eventStates: () -> List<EventState>,
    selectedIndex: () -> Int,
    chipClick: (String, Int) -> Unit,
) {
    HDSChipGroup(
        content = {
            eventStates().forEachIndexed { index: Int, state: EventState ->
                item {
                    // One chip is built per state in list order, so the chip index matches the
                    // list index used for selection.
                    HDSChip(
                        text = state.stateName,
                        variant = ChipVariant.Default,
                        fill = ChipFill.Solid,
                        size = ChipSize.S,
                        state = if (selectedIndex() == index) ChipState.Selected else ChipState.Enabled,
                        onClick = {
                            if (selectedIndex() != index) {
                                // Clicking the chip that is already selected does nothing.
                                chipClick(state.stateName, index)
                            }
                        }
                    )
                }
            }
        }
    )
}

@Composable
internal fun EventTab(
    selectedIndex: () -> Int,
    tabNames: () -> List<String>,
    tabClick: (String, Int) -> Unit,
) {
    // The selected index is read once when the row is composed; the click handler reads it again
    // to compare with the tapped index.
    HDSTabRow(
        modifier = Modifier.fillMaxWidth(),
        tabNames = tabNames().map {
            TabItem(it)
        },
        selectedIndex = selectedIndex(),
        style = TabStyle.SECONDARY_M,
        width = TabWidth.FIXED,
        showDivider = true,
        onTabClick = { index ->
            if (selectedIndex() != index) {
                // The tab list is read again at click time, so the reported name comes from the
                // current list rather than the one used to build the tabs.
                tabClick(tabNames()[index], index)
            }
        }
    )
}
