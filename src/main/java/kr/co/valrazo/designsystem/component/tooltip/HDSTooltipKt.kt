/*
 * Tooltips are drawn in a shared HDSTooltipFrameLayout rather than where HDSTooltip is called. A
 * provider composable creates or receives that layout and publishes it through
 * LocalTooltipFrameLayout; the SubcomposeLayout variant also stacks the layout over the screen
 * content at the same size. Each HDSTooltip call resolves its colors and options, and
 * HDSTooltipImpl then builds a ComposeView holding the bubble, adds it to the frame layout and
 * registers a touch listener there, undoing both when it leaves composition. Anchors write their
 * window rects into the TooltipState through the tooltipAnchor modifiers. Those rects drive both
 * the bubble's position and getTooltipMaxWidth, which limits the bubble to the room beside the
 * anchor.
 */
package kr.co.valrazo.designsystem.component.tooltip

import tooltipoption.TooltipArrowAlignment
import android.graphics.Rect
import android.widget.FrameLayout
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import kotlin.math.max
import kotlin.math.min
import tooltipstyle.TooltipDirection
import tooltipstyle.TooltipPriority
import tooltipstyle.TooltipSize

/**
 * The default factory yields null, so HDSTooltipImpl returns without drawing anything unless a
 * provider above it has supplied a layout.
 */
internal val LocalTooltipFrameLayout =
    compositionLocalOf<HDSTooltipFrameLayout?>(defaultFactory = TooltipFrameLayoutProvider)

/**
 * This overload takes explicit colors. The other overload derives both colors from a
 * TooltipPriority. Some screens name the state tooltipState, the margin from the window's sides
 * margin or arrowMinPadding, the outside-tap dismissal autoDismiss and the enter transition
 * animSpec. The tip stays at its fixed place and height: arrowAlignment and arrowSpec change nothing.
 */
@Composable
fun HDSTooltip(
    text: String,
    state: TooltipState? = null,
    backgroundColor: Color,
    textColor: Color,
    direction: TooltipDirection = TooltipDirection.TopLeft,
    size: TooltipSize = TooltipSize.M,
    horizontalMargin: Dp = 0.dp,
    dismissOnClickOutside: Boolean = false,
    enterTransition: androidx.compose.animation.EnterTransition = androidx.compose.animation.EnterTransition.None,
    exitTransition: androidx.compose.animation.ExitTransition = androidx.compose.animation.ExitTransition.None,
    sizes: CommunityFilter = CommunityFilter(),
    tooltipState: TooltipState? = null,
    arrowMinPadding: Dp? = null,
    autoDismiss: Boolean? = null,
    animSpec: androidx.compose.animation.EnterTransition? = null,
    margin: TooltipMargin? = null,
    arrowAlignment: TooltipArrowAlignment? = null,
    arrowSpec: TooltipArrowSpec? = null,
) {
    // Each alias wins over its plain counterpart when it is non-null. If both state and
    // tooltipState are null, the function returns and nothing is shown. For the margin,
    // margin.horizontal beats arrowMinPadding, which beats horizontalMargin. For example, with
    // margin null, arrowMinPadding 12.dp and horizontalMargin 4.dp, 12.dp is used.
    HDSTooltipImpl(
        text = text,
        state = state ?: tooltipState ?: return,
        backgroundColor = backgroundColor,
        textColor = textColor,
        direction = direction,
        size = size,
        horizontalMargin = margin?.horizontal ?: arrowMinPadding ?: horizontalMargin,
        dismissOnClickOutside = autoDismiss ?: dismissOnClickOutside,
        typographies = FreeWriteComponents(),
        sizes = sizes,
        enterTransition = animSpec ?: enterTransition,
        exitTransition = exitTransition,
    )
}

/**
 * Same pipeline as the color overload, except that both colors come from TooltipColors for the
 * given priority, state is required and there are no alias parameters.
 */
@Composable
fun HDSTooltip(
    text: String,
    state: TooltipState,
    direction: TooltipDirection = TooltipDirection.TopLeft,
    priority: TooltipPriority = TooltipPriority.Primary,
    size: TooltipSize = TooltipSize.M,
    horizontalMargin: Dp = 0.dp,
    dismissOnClickOutside: Boolean = false,
    enterTransition: androidx.compose.animation.EnterTransition = androidx.compose.animation.EnterTransition.None,
    exitTransition: androidx.compose.animation.ExitTransition = androidx.compose.animation.ExitTransition.None,
    sizes: CommunityFilter = CommunityFilter(),
) {
    val colors = TooltipColors()

    HDSTooltipImpl(
        text = text,
        state = state,
        backgroundColor = colors.backgroundColor(priority),
        textColor = colors.textColor(priority),
        direction = direction,
        size = size,
        horizontalMargin = horizontalMargin,
        dismissOnClickOutside = dismissOnClickOutside,
        typographies = FreeWriteComponents(),
        sizes = sizes,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
    )
}

/**
 * The content is measured with the incoming constraints and alone decides the box size. The
 * tooltip slot is then forced to exactly that width and height, so the tooltip layer covers the
 * content one to one. Each slot must emit at least one layout node, because first() throws on an
 * empty list, and only the first measurable of each slot is placed.
 */
@Composable
fun HDSTooltipBoxLayout(
    content: @Composable () -> Unit,
    tooltipBox: @Composable () -> Unit,
) {
    SubcomposeLayout { constraints ->
        val placeable = subcompose(TooltipLayoutSlot.CONTENT, content)
            .map { it.measure(constraints) }
            .first()
        val contentSize = IntSize(placeable.width, placeable.height)

        // 툴팁 영역은 컨텐츠와 같은 크기로 측정
        val tooltipPlaceable = subcompose(TooltipLayoutSlot.TOOLTIP, tooltipBox)
            .map {
                it.measure(
                    constraints.copy(
                        minWidth = contentSize.width,
                        maxWidth = contentSize.width,
                        minHeight = contentSize.height,
                        maxHeight = contentSize.height,
                    ),
                )
            }
            .first()

        // The layout takes the content's size, so the tooltip layer can never enlarge it.
        layout(
            contentSize.width,
            contentSize.height,
            placementBlock = PlaceTooltipAndContent(placeable, tooltipPlaceable),
        )
    }
}

/**
 * The frame layout is remembered without keys, so recompositions keep the same instance and every
 * tooltip view already added to it. It is both provided to descendants and hosted over the content
 * by TooltipBoxContent, inset by contentPadding.
 */
@Composable
fun HDSTooltipBoxProvider(
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable () -> Unit,
) {
    val context = LocalView.current.context
    val frameLayout = remember { HDSTooltipFrameLayout(context) }

    CompositionLocalProvider(
        LocalTooltipFrameLayout provides frameLayout,
    ) {
        HDSTooltipBoxLayout(
            content = content,
            tooltipBox = {
                TooltipBoxContent(
                    contentPadding = contentPadding,
                    frameLayout = frameLayout,
                )
            },
        )
    }
}

/**
 * Only publishes a caller-owned frame layout and does not attach it to any view hierarchy, so the
 * caller has to host it for tooltips to appear.
 */
@Composable
fun HDSTooltipBoxProvider(
    hdsTooltipFrameLayout: HDSTooltipFrameLayout,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalTooltipFrameLayout provides hdsTooltipFrameLayout,
    ) {
        content()
    }
}

/**
 * The bubble lives in its own ComposeView inside the frame layout, not in the caller's layout, so
 * it is drawn across the whole frame wherever the call sits.
 */
@Composable
internal fun HDSTooltipImpl(
    text: String,
    state: TooltipState,
    backgroundColor: Color,
    textColor: Color,
    direction: TooltipDirection,
    size: TooltipSize,
    horizontalMargin: Dp,
    dismissOnClickOutside: Boolean,
    typographies: FreeWriteComponents,
    sizes: CommunityFilter,
    enterTransition: androidx.compose.animation.EnterTransition,
    exitTransition: androidx.compose.animation.ExitTransition,
) {
    // Without a provider, the default null ends the call here, and no view or listener is
    // registered.
    val tooltipFrameLayout = LocalTooltipFrameLayout.current ?: return
    val context = LocalView.current.context

    // Keyed only on text. A new text builds a new ComposeView, and because both effects below are
    // keyed on view, the old view and listener are swapped for new ones. Other changed arguments
    // keep the content captured by the first view.
    val view = remember(text) {
        ComposeView(context).apply {
            setContent {
                // 툴팁 클릭 시 리플이 보이지 않도록 투명색 사용
                CompositionLocalProvider(
                    LocalIndication provides ripple(color = Color(0x00FFFFFF)),
                ) {
                    TooltipImplContent(
                        state = state,
                        enterTransition = enterTransition,
                        exitTransition = exitTransition,
                        layout = tooltipFrameLayout,
                        direction = direction,
                        horizontalMargin = horizontalMargin,
                        typographies = typographies,
                        size = size,
                        sizes = sizes,
                        backgroundColor = backgroundColor,
                        text = text,
                        textColor = textColor,
                    )
                }
            }
        }
    }

    DisposableEffect(view) {
        // -1 is MATCH_PARENT in both directions, so the ComposeView covers the whole frame layout
        // whose window bounds the offset and width calculations use.
        tooltipFrameLayout.addView(view, FrameLayout.LayoutParams(-1, -1))
        TooltipLayoutDisposable(tooltipFrameLayout, view)
    }

    // Keyed on the same view as the effect above, so the listener is registered and removed
    // together with the view. It keeps the state and dismissOnClickOutside captured when it was
    // created.
    DisposableEffect(view) {
        // 툴팁 외부 터치 이벤트 리스너
        val touchListener = TooltipTouchListener(
            state = state,
            layout = tooltipFrameLayout,
            dismissOnClickOutside = dismissOnClickOutside,
        )
        tooltipFrameLayout.addTouchEventListener(touchListener)
        TooltipListenerDisposable(
            layout = tooltipFrameLayout,
            listener = touchListener,
        )
    }
}

/**
 * Returns the widest the bubble may be, from the room between the anchor and the frame layout's
 * edges in window coordinates. It is composable only because it reads LocalDensity. Each space is
 * truncated to whole pixels before conversion to dp. Except in the Relative branches, the result
 * never goes below 48.dp.
 */
@Composable
internal fun getTooltipMaxWidth(
    state: TooltipState,
    direction: TooltipDirection,
    tipOffsetCorrectorDp: Dp,
    horizontalMargin: Dp,
    layout: HDSTooltipFrameLayout,
): Dp {
    // Builds the frame's window rect from its window location plus its measured size, as
    // TooltipOffsetModifier does, so both compare against anchorBounds in one coordinate space.
    val layoutBound = Rect()
    val layoutLocation = IntArray(2)
    layout.getLocationInWindow(layoutLocation)
    layoutBound.set(
        layoutLocation[0],
        layoutLocation[1],
        layout.measuredWidth + layoutLocation[0],
        layoutLocation[1] + layout.measuredHeight,
    )
    val frameBounds = layoutBound.toComposeRect()

    val leftSpace = with(LocalDensity.current) { (state.anchorBounds.left - frameBounds.left).toInt().toDp() }
    val rightSpace = with(LocalDensity.current) { (frameBounds.right - state.anchorBounds.right).toInt().toDp() }
    val anchorWidth = with(LocalDensity.current) { state.anchorBounds.width.toInt().toDp() }
    val minWidth = 48.dp

    // Side directions get the space on that side minus the margin. For example, leftSpace 100.dp
    // with horizontalMargin 8.dp gives 92.dp, while leftSpace 50.dp gives 42.dp, which is raised
    // to 48.dp.
    return when (direction) {
        TooltipDirection.LeftTop,
        TooltipDirection.Left,
        TooltipDirection.LeftBottom,
        -> Dp(max((leftSpace - horizontalMargin).value, minWidth.value))

        TooltipDirection.RightTop,
        TooltipDirection.Right,
        TooltipDirection.RightBottom,
        -> Dp(max((rightSpace - horizontalMargin).value, minWidth.value))

        // A centred bubble may reach only as far as the narrower side allows, on both sides. For
        // example, leftSpace 100.dp, rightSpace 60.dp, anchor 40.dp and margin 8.dp give 60*2 + 40
        // - 16 = 144.dp.
        TooltipDirection.Top,
        TooltipDirection.Bottom,
        -> {
            val narrowSpace = Dp(min(leftSpace.value, rightSpace.value))
            Dp(max((narrowSpace * 2f + anchorWidth - horizontalMargin * 2f).value, minWidth.value))
        }

        // Left-aligned bubbles grow rightward. In Relative mode the limit is the anchor width plus
        // the space to its right, minus the margin, with no 48.dp floor.
        TooltipDirection.TopLeft,
        TooltipDirection.BottomLeft,
        -> {
            if (state.positionMode == TooltipState.PositionMode.Relative) {
                rightSpace + anchorWidth - horizontalMargin
            } else {
                // Otherwise the width runs from the anchor centre to the right edge, plus
                // tipOffsetCorrectorDp. overflow removes the part of tipOffsetCorrectorDp that
                // exceeds the room left of the centre. For example, leftSpace 0, anchor 20.dp
                // (centre 10.dp) and tipOffsetCorrectorDp 16.dp give an overflow of 6.dp, so the
                // result is rightSpace + 10 + 16 - 6 - margin.
                val halfAnchorWidth = anchorWidth / 2
                val anchorCenter = leftSpace + halfAnchorWidth
                val overflow = if (tipOffsetCorrectorDp > anchorCenter) tipOffsetCorrectorDp - anchorCenter else 0.dp
                Dp(
                    max(
                        (rightSpace + halfAnchorWidth + tipOffsetCorrectorDp - overflow - horizontalMargin).value,
                        minWidth.value,
                    ),
                )
            }
        }

        // Mirror of the left-aligned case, with leftSpace and rightSpace swapped.
        TooltipDirection.TopRight,
        TooltipDirection.BottomRight,
        -> {
            if (state.positionMode == TooltipState.PositionMode.Relative) {
                leftSpace + anchorWidth - horizontalMargin
            } else {
                val halfAnchorWidth = anchorWidth / 2
                val anchorCenter = rightSpace + halfAnchorWidth
                val overflow = if (tipOffsetCorrectorDp > anchorCenter) tipOffsetCorrectorDp - anchorCenter else 0.dp
                Dp(
                    max(
                        (leftSpace + halfAnchorWidth + tipOffsetCorrectorDp - overflow - horizontalMargin).value,
                        minWidth.value,
                    ),
                )
            }
        }
    }
}

/**
 * Makes one node both the placement anchor and the tap target for the same state.
 */
fun Modifier.tooltipAnchor(state: TooltipState): Modifier {
    return tooltipAnchorBounds(state).tooltipAnchorClick(state)
}

/**
 * clickBounds is the node's unclipped window rect. TooltipTouchListener tests window-space touches
 * against it, while the tap handler compares local tap coordinates with its size. pointerInput is
 * keyed on state, so a new state restarts detection with a handler bound to it.
 */
fun Modifier.tooltipAnchorClick(state: TooltipState): Modifier {
    return onGloballyPositioned { coordinates ->
        state.clickBounds = androidx.compose.ui.geometry.Rect(
            coordinates.positionInWindow(),
            coordinates.size.toSize(),
        )
    }.pointerInput(state) {
        detectTapGestures(onTap = TooltipPointerHandler(state))
    }
}

/**
 * visibleBounds is clipped to what shows in the window, and TooltipOffsetModifier dismisses the
 * tooltip when its width or height is zero. anchorBounds is the full unclipped rect used for
 * placement and the max width.
 */
fun Modifier.tooltipAnchorBounds(state: TooltipState): Modifier {
    return onGloballyPositioned { coordinates ->
        state.visibleBounds = coordinates.boundsInWindow()
        state.anchorBounds = androidx.compose.ui.geometry.Rect(
            coordinates.positionInWindow(),
            coordinates.size.toSize(),
        )
    }
}
