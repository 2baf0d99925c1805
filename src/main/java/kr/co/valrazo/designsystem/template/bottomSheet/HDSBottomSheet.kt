package kr.co.valrazo.designsystem.template.bottomSheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.Dp

/**
 * The design system's modal bottom sheet, open while state is visible. A tap outside hides it
 * through state; onVisibilityChange hears each change of state's visibility.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HDSBottomSheet(
    state: BottomSheetState,
    height: Dp? = null,
    onVisibilityChange: (Boolean) -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    LaunchedEffect(state.isVisible) { onVisibilityChange(state.isVisible) }
    if (state.isVisible) {
        BaseBottomSheet(sheetState = sheetState, height = height, onDismissRequest = { state.hide() }) { content() }
    }
}
