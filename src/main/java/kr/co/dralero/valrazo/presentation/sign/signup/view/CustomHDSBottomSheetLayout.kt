/*
 * Shows a Material modal bottom sheet whose visibility follows an external BottomSheetState, with
 * the caller's screen content drawn behind it. The public composable owns the
 * ModalBottomSheetState and keeps the two states in step. Changes to state.isVisible animate the
 * sheet. The back key, a drag handle tap and the sheet settling at Hidden in any other way all
 * lead to state.hide(). The private implementation lays out the sheet as a drag handle, an
 * optional title, the caller's content and an optional button group, and stops vertical drags and
 * leftover scroll in the content area from moving the sheet.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kr.co.valrazo.designsystem.component.button.BottomButtonGroup
import kr.co.valrazo.designsystem.component.title.DialogTitle
import kr.co.valrazo.designsystem.extentions.noRippleClickable
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.SpacingValues
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import buttongroup.BottomButtonGroupNumber
import buttongroup.BottomButtonGroupSize
import buttongroup.BottomButtonGroupType
import colors.AppColors
import colors.dragHandleColor
import colors.white
import textstyle.TitleSize
import titlestyle.TitleType

@Composable
fun CustomHDSBottomSheetLayout(
    title: AnnotatedString,
    state: BottomSheetState,
    height: Dp? = null,
    bottomButtonGroupType: BottomButtonGroupType = BottomButtonGroupType.Horizontal,
    bottomButtonGroupSize: BottomButtonGroupSize = BottomButtonGroupSize.XL,
    bottomButtonGroupNumber: BottomButtonGroupNumber? = null,
    sheetGesturesEnabled: Boolean = false,
    onStateChanged: (Boolean) -> Unit = {},
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    // The sheet always starts Hidden, never stops at half height, and accepts every requested
    // value change, so a scrim tap (or a swipe, when gestures are enabled) can move it to Hidden.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { true },
        skipHalfExpanded = true
    )

    val stateVisible = state.isVisible
    // currentValue is the settled value and targetValue is where an animation is heading; during a
    // show animation current is still Hidden while target is already Expanded.
    val sheetCurrentVisible = sheetState.currentValue != ModalBottomSheetValue.Hidden
    val sheetTargetVisible = sheetState.targetValue != ModalBottomSheetValue.Hidden

    // Back is intercepted only while the caller wants the sheet open; hiding the external state
    // lets the isVisible effect below animate the sheet closed.
    BackHandler(enabled = stateVisible) {
        state.hide()
    }

    CustomHDSBottomSheetLayoutImpl(
        title = title,
        sheetState = sheetState,
        height = height,
        bottomButtonGroupType = bottomButtonGroupType,
        bottomButtonGroupSize = bottomButtonGroupSize,
        bottomButtonGroupNumber = bottomButtonGroupNumber,
        sheetGesturesEnabled = sheetGesturesEnabled,
        sheetContent = {
            if (stateVisible || sheetCurrentVisible || sheetTargetVisible) {
                // Content is composed while the caller wants the sheet or the sheet is visible or
                // heading to a visible value, so it stays on screen through the hide animation and
                // is dropped only when all three are false.
                sheetContent()
            }
        },
        content = content,
        onDismissRequest = { state.hide() }
    )

    // Report the sheet's current visibility to the caller
    LaunchedEffect(sheetCurrentVisible) {
        // This also runs on first composition, so the caller receives false once before any show.
        onStateChanged(sheetCurrentVisible)
    }

    // Settling at Hidden pushes the external state to hidden only after the sheet has been visible
    // at least once; without this flag, the initial Hidden value would call state.hide() and
    // cancel a sheet requested at first composition before it opened.
    val sheetWasShown = remember { mutableStateOf(false) }
    // Catches dismissals that bypass state, such as a scrim tap or swipe, so state.isVisible does
    // not stay true for a closed sheet.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            if (sheetWasShown.value) state.hide()
        } else {
            sheetWasShown.value = true
        }
    }

    LaunchedEffect(state.isVisible) {
        // Keyed on state.isVisible, so a new value cancels a running show or hide and starts the
        // opposite animation.
        if (stateVisible) sheetState.show() else sheetState.hide()
    }
}

@Composable
private fun CustomHDSBottomSheetLayoutImpl(
    title: AnnotatedString,
    sheetState: ModalBottomSheetState,
    height: Dp?,
    bottomButtonGroupType: BottomButtonGroupType,
    bottomButtonGroupSize: BottomButtonGroupSize,
    bottomButtonGroupNumber: BottomButtonGroupNumber?,
    sheetGesturesEnabled: Boolean,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
    onDismissRequest: () -> Unit = {}
) {
    // Used to run the suspending hide() from the drag handle click.
    val coroutineScope = rememberCoroutineScope()
    val dragHandlePaddings = PaddingValues(
        start = 10.dp,
        top = 12.dp,
        end = 10.dp,
        bottom = 16.dp
    )
    val dragHandleBarSize = DpSize(40.dp, 4.dp)
    // The handle strip is the bar plus its vertical padding: 4 + 12 + 16 = 32dp.
    val dragHandleHeight = dragHandleBarSize.height +
            dragHandlePaddings.calculateTopPadding() +
            dragHandlePaddings.calculateBottomPadding()
    val fixedHeightModifier = if (height != null) {
        // Subtracting the handle strip makes handle plus content equal the requested height; for
        // height = 400dp the content column gets 368dp, with the navigation bar spacer added below
        // that.
        Modifier.height(height - dragHandleHeight)
    } else {
        Modifier.wrapContentHeight()  // 콘텐츠 높이에 따라 동적으로 조절
    }
    val fillContentsToHeight = height != null
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    val scrimColor = AppColors.gray
    val containerColor = white
    val contentColor = Color.Black

    // Inside the sheet the outer column is capped at the screen height minus 100dp, so a larger
    // requested height is clamped by that constraint.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = shape,
        sheetBackgroundColor = containerColor,
        sheetContentColor = contentColor,
        sheetGesturesEnabled = sheetGesturesEnabled,
        scrimColor = scrimColor,
        sheetContent = {
            val screenHeight = LocalConfiguration.current.screenHeightDp.dp
            Column(
                modifier = Modifier
                    .heightIn(max = screenHeight - 100.dp)
                    .background(containerColor)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .noRippleClickable { }
                        .noRippleClickable {
                            // 드래그 핸들 클릭 시 시트를 닫습니다.
                            coroutineScope.launch {
                                // hide() suspends until the animation ends; if it is cancelled the
                                // sheet may still be visible, and the completion check then skips
                                // onDismissRequest.
                                sheetState.hide()
                            }.invokeOnCompletion {
                                // 시트가 완전히 닫힌 후 onDismissRequest를 호출합니다.
                                if (!sheetState.isVisible) {
                                    onDismissRequest()
                                }
                            }
                        }
                        .padding(dragHandlePaddings),
                    contentAlignment = Alignment.Center
                ) {
                    // A 40x4dp bar; RoundedCornerShape(50) rounds each corner by half the bar's
                    // height, giving a pill.
                    Box(
                        modifier = Modifier
                            .size(dragHandleBarSize)
                            .background(dragHandleColor, RoundedCornerShape(50))
                    )
                }
                Column(
                    modifier = Modifier
                        .then(fixedHeightModifier)
                        .noRippleClickable { }
                        // 콘텐츠 영역의 세로 드래그와 남은 스크롤이 시트로 전달되지 않도록 소비합니다.
                        .pointerInput(Unit) {
                            detectVerticalDragGestures(
                                onVerticalDrag = { _, _ ->
                                }
                            )
                        }
                        .nestedScroll(
                            object : NestedScrollConnection {
                                override fun onPreScroll(
                                    available: Offset,
                                    source: NestedScrollSource
                                ): Offset = available.copy(x = 0f, y = 0f)

                                override fun onPostScroll(
                                    consumed: Offset,
                                    available: Offset,
                                    source: NestedScrollSource
                                ): Offset = available
                            }
                        )
                ) {
                    // A blank title is skipped, but the 16dp spacing below is always added.
                    if (title.isNotBlank()) {
                        DialogTitle(
                            text = title,
                            size = TitleSize.M,
                            type = TitleType.Sheet
                        )
                    }
                    Spacing(SpacingValues.SPACING_16)
                    // With a fixed height, fill is true and the content column stretches over the
                    // space left between title and buttons; otherwise it is weighted with fill
                    // false and may stay shorter than that space.
                    Column(
                        modifier = Modifier.weight(1f, fillContentsToHeight)
                    ) { sheetContent() }

                    // The button group appears only when a BottomButtonGroupNumber is given; its
                    // type and size default to Horizontal and XL in the public composable.
                    bottomButtonGroupNumber?.let {
                        BottomButtonGroup(
                            type = bottomButtonGroupType,
                            bottomButtonGroupNumber = it,
                            buttonSizeType = bottomButtonGroupSize,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
                // Adds the navigation bar inset at the bottom so the buttons are not drawn under
                // the system bar.
                Spacer(
                    modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)
                )
            }

        },
        content = content,
    )
}
