package kr.co.dralero.valrazo.presentation.view.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [columns] columns of equal width side by side; [content] fills the column of the given index. */
@Composable
fun ColumnGrid(columns: Int, modifier: Modifier = Modifier, content: @Composable (Int) -> Unit) {
    Row(modifier = modifier) {
        for (column in 0 until columns) {
            Column(modifier = Modifier.weight(1f)) { content(column) }
        }
    }
}
