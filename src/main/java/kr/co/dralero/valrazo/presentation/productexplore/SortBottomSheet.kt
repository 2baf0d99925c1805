package kr.co.dralero.valrazo.presentation.productexplore

import androidx.compose.runtime.Composable
import kr.co.dralero.valrazo.presentation.category.category_explore.view.component.SortList
import kr.co.dralero.valrazo.presentation.productexplore.model.Sort
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

/**
 * The sort choice in a bottom sheet: the sorts, the selected one marked; a pick is handed to
 * [onSortSelected].
 */
@Composable
fun SortBottomSheet(sheetState: BottomSheetState, sorts: List<Sort>, selectedIndex: Int, onSortSelected: (Sort) -> Unit) {
    SortList(sheetState, sorts, selectedIndex) { index -> onSortSelected(sorts[index]) }
}
