/*
 * Renders one chip per search trend into a lazy list, marking the chip whose classification equals
 * the selected one and forwarding clicks only from chips that are not selected. The class is
 * itself a function of a list scope and a callback, so it can be passed wherever such a lambda is
 * expected, and invoke just delegates to renderChips.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.lazy.LazyListScope
import kr.co.valrazo.designsystem.component.chip.Chip
import chipstyle.ChipFill
import chipstyle.ChipSize
import chipstyle.ChipState
import chipstyle.ChipVariant
import searchtrend.SearchTrend

internal class ClassificationChipGroup(
    private val searchTrends: List<SearchTrend>,
    private val selectedClassification: String,
    private val onClassificationClick: (String) -> Unit,
) : (LazyListScope, (Any?) -> Unit) -> Unit {
    fun renderChips(lazyListScope: LazyListScope, it: (Any?) -> Unit) {
        searchTrends.forEach { trend ->
            val selected = trend.classification == selectedClassification
            lazyListScope.item {
                Chip(
                    text = trend.classification,
                    variant = ChipVariant.Default,
                    fill = ChipFill.Line,
                    size = ChipSize.S,
                    state = if (selected) ChipState.Selected else ChipState.Enabled,
                    onChipClick = {
                        if (selected.not()) {
                            // Tapping the chip that is already selected does nothing, so the
                            // handler fires only when the classification would change.
                            onClassificationClick(trend.classification)
                        }
                    },
                )
            }
        }
    }

    override fun invoke(lazyListScope: LazyListScope, it: (Any?) -> Unit) {
        renderChips(lazyListScope, it)
    }
}
