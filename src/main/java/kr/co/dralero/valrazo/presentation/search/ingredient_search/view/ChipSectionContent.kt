/*
 * Lays out a category's child chips as wrapping rows beneath its header, indented by depth, and
 * passes the FlowRow's own scope to ChipRowContent to fill them. A fixed spacer follows so the
 * next header sits below the section.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.SpacingSize
import model.IngredientCategory

private class ChipSectionContent(
    private val depth: Int,
    private val chips: List<IngredientCategory>,
    private val selectedCategory: IngredientCategory?,
    private val onChipClick: (IngredientCategory?) -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        Column(modifier = Modifier) {
            // The two start paddings add up, so depth 1 gives 40dp on the start side and 20dp on
            // the end. Chips sit 8dp apart both across and down.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(start = 20.dp * depth),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                ChipRowContent(chips, selectedCategory, onChipClick).invoke(this)
            }
            // The gap stays below the section even when chips is empty.
            Spacing.Spacer(SpacingSize.SPACING_20)
        }
    }
}
