package kr.co.dralero.valrazo.presentation.view.compose.pager

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * A pager that goes round: the underlying pager has a very large number of pages and starts in
 * the middle, on a page whose index is a multiple of the real page count, so that page index
 * modulo [realPageCount] is the real page.
 */
@Stable
class InfinitePagerState internal constructor(
    val pagerState: PagerState,
    private val realPageCountProvider: () -> Int,
) {
    /** The number of real pages. */
    val realPageCount: Int get() = realPageCountProvider()

    /** The number of real pages, under the name a pager's count goes by. */
    val pageCount: Int get() = realPageCount

    /** The underlying (unbounded) index of the current page. */
    val currentPage: Int get() = pagerState.currentPage

    val currentPageOffsetFraction: Float get() = pagerState.currentPageOffsetFraction

    /** The real page that [index] shows. */
    fun realPage(index: Int): Int = realPageCount.let { if (it > 0) Math.floorMod(index, it) else 0 }

    companion object {
        /** Divisible by every count from 1 to 16, so every such count starts on its first page. */
        const val START_PAGE = 720_720_000
    }
}

@Composable
fun rememberInfinitePagerState(pageCount: () -> Int): InfinitePagerState {
    val currentCount by rememberUpdatedState(pageCount)
    val pagerState = rememberPagerState(initialPage = InfinitePagerState.START_PAGE) {
        if (currentCount() > 0) Int.MAX_VALUE else 0
    }
    return remember(pagerState) { InfinitePagerState(pagerState) { currentCount() } }
}

/** An [InfinitePagerState] pager whose [content] gets the real page index. */
@Composable
fun InfiniteHorizontalPager(
    state: InfinitePagerState,
    modifier: Modifier = Modifier,
    autoScroll: Boolean = false,
    autoScrollInterval: Long = DEFAULT_INTERVAL,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSpacing: Dp = 0.dp,
    durations: LongArray? = null,
    scrollAnimationDuration: Long = DEFAULT_ANIMATION,
    onPageSwiped: ((realPage: Int, page: Int) -> Unit)? = null,
    content: @Composable (page: Int) -> Unit,
) = InfiniteHorizontalPagerInfiniteIndex(
    state, modifier, autoScroll, autoScrollInterval, contentPadding, pageSpacing, durations,
    scrollAnimationDuration, onPageSwiped,
) { index -> content(state.realPage(index)) }

/**
 * An [InfinitePagerState] pager whose [content] gets the underlying index. With [autoScroll] it
 * moves on by itself after each real page's duration ([durations], else [autoScrollInterval]),
 * and not while the user drags; [onPageSwiped] hears of pages that the user swiped to.
 */
@Composable
fun InfiniteHorizontalPagerInfiniteIndex(
    state: InfinitePagerState,
    modifier: Modifier = Modifier,
    autoScroll: Boolean = false,
    autoScrollInterval: Long = DEFAULT_INTERVAL,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSpacing: Dp = 0.dp,
    durations: LongArray? = null,
    scrollAnimationDuration: Long = DEFAULT_ANIMATION,
    onPageSwiped: ((realPage: Int, page: Int) -> Unit)? = null,
    content: @Composable (index: Int) -> Unit,
) {
    val pagerState = state.pagerState
    val dragged by pagerState.interactionSource.collectIsDraggedAsState()
    val swiped by rememberUpdatedState(onPageSwiped)

    LaunchedEffect(autoScroll, dragged, pagerState.settledPage, state.realPageCount) {
        if (!autoScroll || dragged || state.realPageCount < 2) return@LaunchedEffect
        val page = pagerState.settledPage
        delay(durations?.getOrNull(state.realPage(page)) ?: autoScrollInterval)
        pagerState.animateScrollToPage(page + 1, animationSpec = tween(scrollAnimationDuration.toInt()))
    }
    LaunchedEffect(pagerState) {
        var draggedToPage = false
        snapshotFlow { pagerState.isScrollInProgress to pagerState.settledPage }.collect { (scrolling, page) ->
            if (scrolling && dragged) draggedToPage = true
            if (!scrolling && draggedToPage) {
                draggedToPage = false
                swiped?.invoke(state.realPage(page), page)
            }
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSpacing = pageSpacing,
    ) { index -> content(index) }
}

/** One dot for each real page, the current one darker. */
@Composable
fun PagerIndicator(state: InfinitePagerState, modifier: Modifier = Modifier) {
    val current = state.realPage(state.currentPage)
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        repeat(state.realPageCount) { page ->
            Box(
                Modifier
                    .size(6.dp)
                    .background(if (page == current) Color(0xFF333333) else Color(0xFFD0D0D0), CircleShape)
            )
        }
    }
}

private const val DEFAULT_INTERVAL = 3000L
private const val DEFAULT_ANIMATION = 300L
