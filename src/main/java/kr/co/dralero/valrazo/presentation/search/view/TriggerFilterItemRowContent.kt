/*
 * Lays out one chip per filter item inside a flow row. Chips whose item is in selectedItems are
 * marked Selected and all others Enabled.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import searchmodel.SearchFilterGroup.SearchFilter
import kr.co.valrazo.designsystem.component.chip.Chip
import chipstyle.ChipFill
import chipstyle.ChipSize
import chipstyle.ChipState
import chipstyle.ChipVariant

class TriggerFilterItemRowContent(
    private val items: List<SearchFilter>,
    private val selectedItems: List<SearchFilter>,
    private val onClickItem: (SearchFilter) -> Unit,
) : @Composable FlowRowScope.() -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        scope.run {
            // Chips follow the order of items, and all of them share the default variant, solid
            // fill and small size.
            items.forEach { item ->
                Chip(
                    text = item.title,
                    variant = ChipVariant.Default,
                    fill = ChipFill.Solid,
                    size = ChipSize.S,
                    state = if (selectedItems.contains(item)) {
                        ChipState.Selected
                    } else {
                        ChipState.Enabled
                    },
                    onClick = ItemClickAction(onClickItem, item),
                )
            }
        }
    }
}
