/*
 * Lays out brand chips in a wrapping row with 8 dp gaps both ways. A chip is shown as selected
 * when the selected filters hold an entry under the "brands" key with the same id. Each chip's
 * click goes through BrandChipClickAction, which hands that brand back to onClick.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chipstyle.ChipFill
import chipstyle.ChipSize
import chipstyle.ChipState
import chipstyle.ChipVariant
import kr.co.valrazo.designsystem.component.chip.Chip
import searchfilter.FilterChip

@Composable
fun BrandFlowRow(
    brands: List<FilterChip>,
    selectedFilters: List<FilterChip>,
    modifier: Modifier = Modifier,
    onClick: (FilterChip) -> Unit
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A match needs both the key and the id, so an entry with an equal id under another filter
        // key leaves the chip Enabled.
        brands.forEach { brand ->
            val isSelected = selectedFilters.any { it.filterKey == "brands" && it.id == brand.id }

            Chip(
                text = brand.name,
                variant = ChipVariant.Default,
                fill = ChipFill.Solid,
                size = ChipSize.S,
                state = if (isSelected) ChipState.Selected else ChipState.Enabled,
                onClick = BrandChipClickAction(onClick, brand)
            )
        }
    }
}
