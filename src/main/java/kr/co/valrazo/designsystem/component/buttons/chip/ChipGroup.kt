package kr.co.valrazo.designsystem.component.buttons.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A scrolling row of chips, 8dp apart and 20dp in from the sides; content gets the row's scroll state. */
@Composable
fun HDSChipGroup(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.(LazyListState) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content(state)
    }
}

/** A scrolling row of chips; see [HDSChipGroup]. */
@Composable
fun ChipRow(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    HDSChipGroup(modifier = modifier) { content() }
}

/** A chip that shows whether it is selected. */
@Composable
fun Chip(text: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    kr.co.valrazo.designsystem.component.chip.Chip(text = text, modifier = modifier, selected = selected, onClick = onClick)
}
