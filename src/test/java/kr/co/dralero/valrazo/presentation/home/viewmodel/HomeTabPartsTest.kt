/*
 * Exercises two home-tab helpers without Android: the app-bar view model, whose expanded flow and
 * state follow offset events, and the rolling-banner tracker, which hands each banner to its
 * callback with a position and the list size.
 */
package kr.co.dralero.valrazo.presentation.home.viewmodel

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import rollingbanner.HomeRollingBanner

class HomeTabPartsTest {

    @Test
    fun theAppBarCountsAsExpandedOnlyAtOffsetZero() = runBlocking {
        val viewModel = AppBarViewModel()
        assertEquals(true, viewModel.expanded.first())
        // Offset -40 within a range of 120 leaves the bar collapsed, and the state keeps both
        // numbers exactly as sent.
        viewModel.onEvent(AppBarViewModel.Event.OffsetChanged(-40, 120))
        assertEquals(false, viewModel.expanded.first())
        assertEquals(AppBarViewModel.AppBarState(-40, 120), viewModel.appBarState.value)
    }

    @Test
    fun eachRollingBannerIsReportedOnceWhateverPageShowsIt() {
        val banners = listOf(HomeRollingBanner(1, "a", null), HomeRollingBanner(2, "b", "x://y"))
        val shown = mutableListOf<Triple<Int, Int, Int>>()
        val tracker = RollingBannerTracker(banners) { banner, position, count -> shown += Triple(banner.id, position, count) }
        // The three scroll calls still yield one report per banner, in order: id 1 at position 0
        // and id 2 at position 1, each with size 2.
        tracker.onScrolled(0, 0)
        tracker.onScrolled(0, 1)
        tracker.onScrolled(2, 3)
        assertEquals(listOf(Triple(1, 0, 2), Triple(2, 1, 2)), shown)
    }
}
