/*
 * Wraps the Material 3 modal bottom sheet so that, once open, it stays fixed: drags and scrolls
 * inside the content are swallowed before they can move the sheet, and only taps outside the
 * sheet's white area hide it. The drag handle is a white rounded strip with a transparent margin
 * above it. Tapping that margin, or any sheet area not covered by an inner click handler, hides
 * the sheet through one shared coroutine scope, then calls onDismissRequest. When a height is
 * given, the content column is shrunk by the handle height, and content is told it may fill it.
 */
package kr.co.valrazo.designsystem.template.bottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import colors.Gray
import colors.ScrimColors
import colors.White
import kotlinx.coroutines.launch

// - 내부 스크롤, 드래그가 시트 드래그랑 연동되면 안됨. 그래서 바텀시트가 올라와 있을 때에는 외부터치 누를 때 까지 고정.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseBottomSheet(
    sheetState: SheetState,
    height: Dp? = null,
    onDismissRequest: () -> Unit = {},
    content: @Composable ColumnScope.(fillContentsToHeight: Boolean) -> Unit
) {
    // Padding around the grey bar; its top and bottom values feed dragHandleHeight below.
    val dragHandlePaddings = PaddingValues(
        start = 10.dp,
        top = 12.dp,
        end = 10.dp,
        bottom = 16.dp
    )
    val dragHandleBarSize = DpSize(40.dp, 4.dp)
    // Transparent tap-to-dismiss margin above the white handle strip; it is not part of
    // dragHandleHeight.
    val dragHandleTopMargin = 100.dp
    // Height of the white handle strip alone: 4dp bar + 12dp top + 16dp bottom = 32dp.
    val dragHandleHeight = dragHandleBarSize.height + dragHandlePaddings.calculateTopPadding() + dragHandlePaddings.calculateBottomPadding()

    // With height 400dp the column gets 368dp, so the 32dp handle strip plus the column total
    // 400dp; with null the column wraps its content.
    val modifier = if (height != null) Modifier.height(height - dragHandleHeight) else Modifier.wrapContentHeight()
    // Shared by both dismiss handlers so the suspending hide() can run from a click.
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.composed {
            // Tap without ripple hides the sheet; the completion handler runs whether hide
            // finished or was cancelled, and onDismissRequest is called only if the sheet is no
            // longer visible at that point.
            clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ) { scope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) onDismissRequest() } }
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.Unspecified,
        contentColor = Color.Unspecified,
        scrimColor = ScrimColors.Default,
        dragHandle = {
            // 핸들 위쪽 여백을 누르면 시트를 닫고, 핸들 영역 터치는 무시
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .composed { clickable(indication = null, interactionSource = remember { MutableInteractionSource() }) { scope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) onDismissRequest() } } }
                    .padding(top = dragHandleTopMargin)
                    .composed { clickable(indication = null, interactionSource = remember { MutableInteractionSource() }) { } }
                    .background(White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .padding(dragHandlePaddings),
                contentAlignment = Alignment.Center
            ) {
                // The visible grey bar; 50 percent corners give it a pill shape.
                Box(
                    modifier = Modifier
                        .size(dragHandleBarSize)
                        .background(Gray, RoundedCornerShape(50))
                )
            }
        },
        contentWindowInsets = { WindowInsets.statusBars },
    ) {

        // Order matters: the empty clickable after background catches taps so they do not reach
        // the outer dismiss handler, and the no-op drag detector consumes vertical drags so the
        // sheet's own drag never starts.
        Column(
            modifier = Modifier
                .background(White)
                .then(modifier)
                .composed { clickable(indication = null, interactionSource = remember { MutableInteractionSource() }) { } }
                .pointerInput(Unit) { detectVerticalDragGestures { _, _ -> } }
                .nestedScroll(
                    // 남은 스크롤을 모두 소비해서 시트로 전달되지 않게 함
                    object : NestedScrollConnection {
                        // Offers nothing before the children scroll, so inner lists always scroll
                        // first.
                        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = Offset.Zero

                        // Reports all leftover scroll as consumed, so for example overscrolling
                        // past the top of an inner list does not pull the sheet down.
                        override fun onPostScroll(
                            consumed: Offset,
                            available: Offset,
                            source: NestedScrollSource
                        ): Offset = available
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // True only when a fixed height was given, letting content stretch to fill the sized
            // column.
            content(height != null)
        }
        // Adds navigation bar height below the column, since the sheet's contentWindowInsets cover
        // only the status bars.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
