/*
 * A wheel-style year picker for a bottom sheet. It shows 1, 3, 5 or 7 rows of 48dp, chosen by
 * available height, behind a highlighted middle band, and snaps scrolling so a row's center
 * settles on the viewport center. BirthYearPickerBottomSheetContent picks the row count and wraps
 * the caller's callback with a clock-tick haptic. YearPicker owns the list state, recenters on the
 * initial year, and watches layout to report whichever year is nearest the center. It also reports
 * the first centered year once on start, not only after user scrolls.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.isHapticFeedbackDisabled
import kr.co.dralero.valrazo.common.extension.isVibrationDisabled
import kr.co.valrazo.designsystem.extentions.noRippleClickable
import kr.co.valrazo.designsystem.extentions.scrollToCenterItem
import palette.TextColorTokens
import palette.highlightBackground
import typography.AppTypography
import typography.textStyle
import kotlin.math.abs

@Composable
fun BirthYearPickerBottomSheetContent(
    years: ImmutableList<Int>,
    initialYear: Int,
    onYearPicked: (Int) -> Unit = {},
) {
    val context = LocalContext.current
    val view = LocalView.current
    BoxWithConstraints(modifier = Modifier) {
        val availableHeight = maxHeight
        // Odd counts keep one row in the middle of the picker
        val fittingItemCount = (availableHeight / 48.dp).toInt()
        // For example, a 300dp maxHeight gives 6.25, truncated to 6 fitting rows, so 5 rows are
        // shown and the picker is 240dp tall.
        val visibleItemCount = when {
            fittingItemCount >= 7 -> 7
            fittingItemCount >= 5 -> 5
            fittingItemCount >= 3 -> 3
            else -> 1
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // The wrapper is remembered with no keys, so it keeps the context, view and
            // onYearPicked of the first composition; each pick ticks the haptic before forwarding
            // the year.
            YearPicker(
                years = years,
                initialYear = initialYear,
                visibleItemCount = visibleItemCount,
                modifier = Modifier
                    .height(48.dp * visibleItemCount),
                onYearSelected = remember {
                    { year: Int ->
                        performYearPickHaptic(context, view)
                        onYearPicked(year)
                    }
                },
            )
        }
        // Drawn after the Column, so this 24dp white fade sits over the bottom rows.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(24.dp)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(Color.Transparent, Color.White),
                    ),
                ),
        )
    }
}

@Composable
fun YearPicker(
    years: ImmutableList<Int>,
    initialYear: Int,
    visibleItemCount: Int,
    modifier: Modifier = Modifier,
    onYearSelected: (Int) -> Unit = {},
) {
    // indexOfFirst gives -1 when the year is absent, which is coerced to index 0; with duplicate
    // years the first match wins.
    val initialIndex = years.indexOfFirst { it == initialYear }.coerceAtLeast(0)
    val itemHeight = 48.dp
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
    // Center snapping makes a fling end with the nearest row's center on the viewport center,
    // matching the highlight band.
    val snapLayoutInfoProvider = remember(listState) { SnapLayoutInfoProvider(listState, SnapPosition.Center) }
    val flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider)
    // Half of the height not taken by the middle row pads each end. With 5 rows: (240 − 48) / 2 =
    // 96dp, so the first and last years can still reach the middle band.
    val contentPadding = (itemHeight * visibleItemCount - itemHeight) / 2
    val scope = rememberCoroutineScope()

    // The list starts with initialIndex as its first visible item, and this effect then runs
    // scrollToCenterItem once for that index.
    LaunchedEffect(Unit) {
        listState.scrollToCenterItem(initialIndex)
    }

    Box(
        modifier = modifier,
    ) {
        // Drawn before the LazyColumn so the one-row highlight stays behind the scrolling text.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .height(itemHeight)
                .padding(horizontal = 20.dp)
                .background(
                    color = highlightBackground(),
                    shape = RoundedCornerShape(8.dp),
                ),
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(rememberNestedScrollInteropConnection()),
            state = listState,
            flingBehavior = flingBehavior,
            contentPadding = PaddingValues(vertical = contentPadding),
        ) {
            itemsIndexed(
                items = years,
                key = { index, year -> "${index}_$year" },
            ) { index, year ->
                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                        .noRippleClickable {
                            scope.launch {
                                // With the top content padding, scrolling an index to the list
                                // start places it in the middle band.
                                listState.animateScrollToItem(index = index)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = year.toString(),
                        style = textStyle(AppTypography.body(), TextColorTokens.primary()),
                    )
                }
            }
        }
    }

    // Every layout change recomputes the visible item whose center is closest to the viewport
    // center. For example, a viewport from 0 to 240 has center 120, and an item at offset 96 with
    // size 48 also has center 120, giving distance 0.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo }
            .map { layoutInfo ->
                val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
                layoutInfo.visibleItemsInfo
                    .minByOrNull { item ->
                        abs(item.offset + item.size / 2 - viewportCenter)
                    }
                    ?.index
            }
            .distinctUntilChanged()
            .filterNotNull()
            .collect { closestIndex ->
                years.getOrNull(closestIndex)?.let(onYearSelected)
            }
    }
}

private fun performYearPickHaptic(context: Context, view: View) {
    // The tick plays only when neither the haptic-feedback setting nor the vibration setting is
    // disabled.
    if (!context.isHapticFeedbackDisabled() && !context.isVibrationDisabled()) {
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }
}
