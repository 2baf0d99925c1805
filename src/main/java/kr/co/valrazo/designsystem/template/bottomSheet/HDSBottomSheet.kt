package kr.co.valrazo.designsystem.template.bottomSheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.Dp

/**
 * The design system's modal bottom sheet, open while state is visible. A tap outside hides it
 * through state; onVisibilityChange hears each change of state's visibility. Some screens pass the
 * state as sheetState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HDSBottomSheet(
    state: BottomSheetState? = null,
    height: Dp? = null,
    onVisibilityChange: (Boolean) -> Unit = {},
    sheetState: BottomSheetState? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    @Suppress("NAME_SHADOWING") val state = state ?: sheetState ?: return
    val modalState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    LaunchedEffect(state.isVisible) { onVisibilityChange(state.isVisible) }
    if (state.isVisible) {
        BaseBottomSheet(sheetState = modalState, height = height, onDismissRequest = { state.hide() }) { content() }
    }
}
