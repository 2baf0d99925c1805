/*
 * Lists the sorts in a bottom sheet, one row each with its title and, when present, its tooltip
 * text. The selected row is found by comparing each sort's own index with selectedIndex, not by
 * its position in the list. A tap reports that index and then hides the sheet.
 */
package kr.co.dralero.valrazo.presentation.category.category_explore.view.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.dralero.valrazo.presentation.productexplore.model.Sort
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import kr.co.valrazo.designsystem.template.bottomSheet.HDSBottomSheet

/** The sort sheet: one line an order, the selected one in bold; a tap hands on its index and closes it. */
@Composable
internal fun SortList(state: BottomSheetState, sorts: List<Sort>, selectedIndex: Int, onClick: (Int) -> Unit) {
    HDSBottomSheet(state = state) {
        sorts.forEach { sort ->
            Column(
                modifier = Modifier.fillMaxWidth().clickable {
                    // onClick runs before hide, so the caller gets the chosen index as the sheet
                    // starts to close.
                    onClick(sort.index)
                    state.hide()
                }.padding(horizontal = 20.dp, vertical = 14.dp),
            ) {
                Text(sort.title, fontWeight = if (sort.index == selectedIndex) FontWeight.Bold else FontWeight.Normal)
                sort.toolTip?.let { Text(it.description, fontSize = 12.sp) }
            }
        }
    }
}
