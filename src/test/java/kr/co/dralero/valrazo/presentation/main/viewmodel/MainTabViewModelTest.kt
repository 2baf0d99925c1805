/*
 * Checks MainTabViewModel's tab labels and that selecting one tab deactivates the one selected
 * before it. The ShoppingRepository stub reports no tooltip and returns fetches that never emit,
 * so only tab loading and selection change the state.
 */
package kr.co.dralero.valrazo.presentation.main.viewmodel

import cj.PointItem
import io.reactivex.Single
import kj.SearchTrend
import kr.co.dralero.valrazo.domain.home.usecase.GetHomeBannerUseCase
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import rm.ShoppingRepository
import tooltip.Tooltip

@RunWith(RobolectricTestRunner::class)
class MainTabViewModelTest {

    /**
     * Single.never keeps every fetch pending, so no fetched result can change the tabs during the
     * test.
     */
    private val noTooltips = object : ShoppingRepository {
        override fun setWishTooltipShown(shown: Boolean) = Unit
        override fun isWishTooltipShown() = false
        override fun fetchTopItems(): Single<SearchTrend?> = Single.never()
        override fun fetchPage(page: Int, size: Int): Single<List<PointItem>> = Single.never()
        override fun getShopping(): Tooltip? = null
        override fun sendTooltip(tooltip: Tooltip) = Unit
    }

    @Test
    fun selectingATabMakesItTheOnlyActiveOne() {
        val viewModel = MainTabViewModel(noTooltips, GetHomeBannerUseCase())
        viewModel.loadTabs()
        // Runs work that loadTabs posted to the main looper before any tab is selected.
        ShadowLooper.idleMainLooper()

        // Home is selected first, so the assertion also shows that a later selection clears it.
        viewModel.selectTab(MainTab.HOME.position)
        viewModel.selectTab(MainTab.SHOPPING.position)

        val items = viewModel.tabItems.value
        assertEquals(listOf("카테고리", "혜택", "홈", "쇼핑", "마이"), items.map { it.text })
        // Exactly one index is active, the shopping position.
        assertEquals(listOf(MainTab.SHOPPING.position), items.indices.filter { items[it].active })
    }
}
