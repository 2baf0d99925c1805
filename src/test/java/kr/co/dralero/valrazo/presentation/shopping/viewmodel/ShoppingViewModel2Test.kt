/*
 * Tests ShoppingViewModel2 on hand-built fakes rather than a server. A dynamic Proxy stands in for
 * ApiService and answers only getShortcuts. An anonymous ShoppingRepository returns one banner and
 * one points entry, or throws, and the HomeRepository emits an empty list. Coroutines run on
 * Dispatchers.Unconfined, so load() can call loadShopping, idle the main looper once and then
 * require that the completion callback has run. The tests check the rolling banners, the points
 * banner and the shortcuts, including how a long shortcut list is cut and how a failing section
 * falls back.
 */
package kr.co.dralero.valrazo.presentation.shopping.viewmodel

import android.os.Looper
import app.api.ApiService
import ar.ShoppingUserAction
import banner.ShopBanner
import catalog.ProductAttribute
import hn.PointExpireBannerEntity
import home.HomeRepository
import io.reactivex.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kr.co.dralero.valrazo.domain.home.usecase.GetShortcutsUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.GetHomeFlowUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.GetShoppingItems
import kr.co.dralero.valrazo.domain.shopping.usecase.ShoppingRepositoryUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.ShortcutsFlowUseCase
import lj.ShoppingItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.ShoppingRepository
import response.ApiResponse
import response.Meta
import shop.MdPick
import shortcut.ShortcutItem

@RunWith(RobolectricTestRunner::class)
class ShoppingViewModel2Test {

    private val banner = ShoppingItem(1, "Sale", "https://img/1.png", "beautyapp.link://deal_event?id=3")
    private val points = PointExpireBannerEntity(1200, "2026-12-31", "beautyapp.link://point")

    private fun viewModel(shortcutCount: Int, bannersFail: Boolean = false, pointsFail: Boolean = false): ShoppingViewModel2 {
        // Shortcuts get ids 1..n and titles s1..sn, all of type SHOPPING; the titles are what the
        // assertions compare.
        val shortcuts = (1..shortcutCount).map { ShortcutItem(it, "SHOPPING", "s$it", "", "beautyapp.link://s$it", null) }
        // The API answers only the shopping shortcuts that the view model asks for.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
            check(method.name == "getShortcuts")
            ApiResponse(shortcuts, Meta(success = true))
        } as ApiService
        val repository = object : ShoppingRepository {
            override suspend fun getShoppingData(): List<ShopBanner> = emptyList()
            // error throws IllegalStateException here, making one section's source fail while the
            // others still answer.
            override suspend fun getShoppingItems(): PointExpireBannerEntity = if (pointsFail) error("points") else points
            override fun getShopping(): Single<List<MdPick>> = Single.just(emptyList())
            override fun observeGoods(id: Int): Flow<List<ProductAttribute>> = flowOf(emptyList())
            override suspend fun fetchShopping(): List<ShoppingItem> = if (bannersFail) error("banners") else listOf(banner)
        }
        return ShoppingViewModel2(
            ShoppingRepositoryUseCase(repository),
            ShortcutsFlowUseCase(GetShortcutsUseCase(api), GetHomeFlowUseCase(object : HomeRepository {
                override fun observeHome(): Flow<List<ShortcutItem>> = flowOf(emptyList())
            })),
            GetShoppingItems(repository),
            Dispatchers.Unconfined,
        )
    }

    private fun ShoppingViewModel2.load() {
        var finished = false
        // finished becomes true only if loadShopping calls back within this single idle.
        loadShopping { finished = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, finished)
    }

    @Test
    fun theHomeShowsItsSectionsAndMoreThanTenShortcutsAsNineAndMore() {
        val viewModel = viewModel(shortcutCount = 12)
        viewModel.load()

        assertEquals(listOf("beautyapp.link://deal_event?id=3"), viewModel.rollingBannersFlow.value.map { it.landingUrl })
        assertEquals(points, viewModel.pointExpireBannerFlow.value)
        val shortcuts = viewModel.shortcutsFlow.value
        // With twelve shortcuts, the first nine show, then one item titled 더보기 of type MORE: 9 + 1
        // = 10 items.
        assertEquals((1..9).map { "s$it" } + "더보기", shortcuts.map { it.title })
        assertEquals(ShoppingUserAction.MORE, shortcuts.last().type)

        // "More" shows all twelve and a "fold" item; folding goes back to nine and "more".
        viewModel.collapseShortcuts()
        // 13 is all twelve shortcuts plus one COLLAPSE item at the end.
        assertEquals(13, viewModel.shortcutsFlow.value.size)
        assertEquals(ShoppingUserAction.COLLAPSE, viewModel.shortcutsFlow.value.last().type)
        viewModel.expandShortcuts()
        // After folding, the list equals the first one, item for item.
        assertEquals(shortcuts, viewModel.shortcutsFlow.value)
    }

    @Test
    fun tenShortcutsShowInFullAndAFailingSectionLeavesTheOthers() {
        val viewModel = viewModel(shortcutCount = 10, bannersFail = true, pointsFail = true)
        viewModel.load()

        // Ten shortcuts show in full, with no MORE item added.
        assertEquals((1..10).map { "s$it" }, viewModel.shortcutsFlow.value.map { it.title })
        assertEquals(emptyList<Any>(), viewModel.rollingBannersFlow.value)
        // With both sources failing, the banners flow holds an empty list and the points flow
        // holds PointExpireBannerEntity.EMPTY, while the shortcuts still load.
        assertEquals(PointExpireBannerEntity.EMPTY, viewModel.pointExpireBannerFlow.value)
    }
}
