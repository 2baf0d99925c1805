/*
 * Tests how InfinitePagerState maps a page of a pager with Int.MAX_VALUE pages to an index among
 * count real pages.
 */
package kr.co.dralero.valrazo.presentation.view.compose.pager

import androidx.compose.foundation.pager.PagerState
import org.junit.Assert.assertEquals
import org.junit.Test

class InfinitePagerStateTest {

    private fun state(count: Int) = InfinitePagerState(PagerState(currentPage = InfinitePagerState.START_PAGE) { Int.MAX_VALUE }) { count }

    @Test
    fun everyCountStartsOnItsFirstPage() {
        // START_PAGE is expected to map to 0 for every count from 1 to 16, so the pager opens on
        // the first real page.
        for (count in 1..16) assertEquals(0, state(count).realPage(InfinitePagerState.START_PAGE))
    }

    @Test
    fun pagesGoRoundTheRealPages() {
        val state = state(3)
        // With 3 real pages, START_PAGE+3 wraps to 0 and START_PAGE-1 wraps to 2. A count of 0 is
        // expected to give 0.
        assertEquals(listOf(0, 1, 2, 0, 2), listOf(0, 1, 2, 3, -1).map { state.realPage(InfinitePagerState.START_PAGE + it) })
        assertEquals(0, state(0).realPage(5))
    }
}
