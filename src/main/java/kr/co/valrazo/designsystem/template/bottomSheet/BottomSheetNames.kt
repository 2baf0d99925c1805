package kr.co.valrazo.designsystem.template.bottomSheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// The bottom sheet and its state under the names that screens use; see HDSBottomSheet and BottomSheetState.

typealias HDSBottomSheetState = BottomSheetState
typealias BottomSheetController = BottomSheetState

@Composable
fun rememberHDSBottomSheetState(): BottomSheetState = rememberBottomSheetState()

@Composable
fun rememberDsBottomSheetState(): BottomSheetState = rememberBottomSheetState()

@Composable
fun rememberSheetState(): BottomSheetState = rememberBottomSheetState()

@Composable
fun BottomSheet(
    state: BottomSheetState? = null,
    height: Dp? = null,
    sheetState: BottomSheetState? = null,
    content: @Composable ColumnScope.() -> Unit,
) = HDSBottomSheet(state = state ?: sheetState, height = height, content = content)

/** The sheet no taller than maxHeight. */
@Composable
fun BottomSheetTemplate(state: BottomSheetState, maxHeight: Dp, content: @Composable ColumnScope.() -> Unit) =
    HDSBottomSheet(state = state, height = maxHeight, content = content)
