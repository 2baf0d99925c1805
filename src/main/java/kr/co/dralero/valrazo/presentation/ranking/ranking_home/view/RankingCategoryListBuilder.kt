/*
 * LazyList content builder that forwards its settings to RankingTypeChips together with the
 * current expandedCategory value and two callbacks: ExpandedCategoryToggle, which writes back to
 * that state, and CategorySelectHandler, which handles selection.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetController
import ranking.RankingCategory
import ranking.RankingType

class RankingCategoryListBuilder(
    private val expandDuration: Long,
    private val rankingTypeC: RankingType,
    private val selectedCategory: RankingCategory,
    private val expandedCategory: MutableState<RankingCategory?>,
    private val onCategoryChange: (RankingCategory) -> Unit,
    private val bottomSheetState: BottomSheetController,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // expandedCategory.value is read on each invoke and new handler objects are created each
        // time, so a rebuild sees the latest state.
        RankingTypeChips(
            lazyListScope,
            expandDuration,
            rankingTypeC,
            selectedCategory,
            expandedCategory.value,
            ExpandedCategoryToggle(expandedCategory),
            CategorySelectHandler(selectedCategory, onCategoryChange, bottomSheetState),
        )
    }
}
