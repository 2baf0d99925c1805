/*
 * Draws one filter group inside a lazy list item: a titled header, then a flow of chips built from
 * the group's children. Chips found in selectedFilters are marked through BrandFlowRow, and taps
 * go back through onChipClick. The rowScope is used only to give the flow row its weight.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import typography.AppTypography
import typography.textStyle
import colors.TextColorTokens
import searchfilter.FilterChip
import kr.co.dralero.valrazo.presentation.search.view.BrandFlowRow

//selected 필터 뷰들
internal class ChipGroupItemContent(
    private val items: List<FilterChip>,
    private val selectedFilters: List<FilterChip>,
    private val rowScope: RowScope,
    private val onChipClick: (FilterChip) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A group with null children draws nothing at all, not even its title or spacers.
        items[index].children?.let { children ->
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = items[index].title,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 20.dp),
                style = AppTypography.body.textStyle(),
                color = TextColorTokens.textColor,
            )
            // The spacers set 16dp of space above the title and 8dp between the title and the
            // chips.
            Spacer(modifier = Modifier.height(8.dp))
            BrandFlowRow(filters = children,
                selectedFilters = selectedFilters,
                modifier = rowScope.run {
                    // weight(1f) must be applied inside the RowScope, which is why the modifier is
                    // built within rowScope.run.
                    Modifier
                        .fillMaxHeight()
                        .weight(1f)
                }
                    .padding(horizontal = 20.dp),
                onChipClick = onChipClick)
        }
    }
}
