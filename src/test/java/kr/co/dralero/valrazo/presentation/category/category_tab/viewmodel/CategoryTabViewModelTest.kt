/*
 * Checks how the category tab view model turns the server's category tree into top menus and one
 * flat sub-menu list. It also covers how failed first loads and failed reloads are handled, and
 * which event each intent produces. A fresh local server and view model are set up before each
 * test, and stopping the server mid-test makes later requests fail. Loads are started with
 * emit(FetchCategories) and awaited with waitFor, which idles the main looper until menuState
 * stops loading or 30 seconds pass.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel

import android.os.Looper
import app.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import localserver.LocalServer
import menu.DividerMenu
import menu.HeaderSubMenu
import menu.SingleMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryTabViewModelTest {
    private lateinit var server: LocalServer
    private lateinit var viewModel: CategoryTabViewModel
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun setUp() {
        server = LocalServer.start(0)
        viewModel = CategoryTabViewModel(ApiClient.apiService(server.baseUrl()))
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theTopCategoriesBecomeMenusAndTheirSectionsOneSubMenuList() {
        // Loading is already true before the first fetch is emitted.
        assertTrue(viewModel.menuState.value.isLoading)
        viewModel.emit(FetchCategories)
        waitFor { !viewModel.menuState.value.isLoading }

        val state = viewModel.menuState.value
        assertEquals(listOf("Skin care", "Sun care", "Makeup"), state.menus.map { it.name })
        // subMenuStartIndex points into subMenus. Skin care takes indexes 0 to 4 (heading, three
        // items, divider), Sun care takes 5 to 7, and Makeup takes 8 and 9 with no divider because
        // it is last.
        assertEquals(listOf(0, 5, 8), state.menus.map { it.subMenuStartIndex })
        // Each section: the category's heading, its sub-categories, and a line unless it is the last.
        val skinCare = state.subMenus.subList(0, 5)
        assertEquals(HeaderSubMenu(1, "Skin care", null, "beautyapp.link://category_explore?category_id=1"), skinCare[0])
        assertEquals(listOf("Toner", "Serum", "Cream"), skinCare.subList(1, 4).map { (it as SingleMenu).name })
        assertTrue(skinCare[4] is DividerMenu)
        assertEquals(SingleMenu(8, "Lip", "beautyapp.link://category_explore?category_id=8"), state.subMenus.last())
        // A menu's items are its own slice of subMenus, heading included: for Makeup, indexes 8
        // and 9.
        assertEquals(state.subMenus.subList(8, 10), state.menus.last().items)
    }

    @Test
    fun aFailedFirstLoadShowsNoMenusAndAFailedReloadKeepsTheShownOnes() {
        viewModel.emit(FetchCategories)
        waitFor { !viewModel.menuState.value.isLoading }
        val shown = viewModel.menuState.value
        // From here on, requests from either view model in this test fail, including the fresh one
        // built below.
        server.stop()

        viewModel.emit(FetchCategories)
        // A reload shows the menus meanwhile, not the skeleton, and says that it failed.
        assertFalse(viewModel.menuState.value.isLoading)
        waitFor { viewModel.snackBar.value != null }
        assertEquals(shown, viewModel.menuState.value)

        // With nothing shown yet, the same failure ends with no menus and no snack bar.
        val fresh = CategoryTabViewModel(ApiClient.apiService(server.baseUrl()))
        fresh.emit(FetchCategories)
        waitFor { !fresh.menuState.value.isLoading }
        assertTrue(fresh.menuState.value.menus.isEmpty())
        assertEquals(null, fresh.snackBar.value)
    }

    @Test
    fun tapsSelectionsByScrollAndSubMenuTapsReachTheFragmentAsTheirEvents() {
        viewModel.emit(FetchCategories)
        waitFor { !viewModel.menuState.value.isLoading }
        val menus = viewModel.menuState.value.menus
        val events = mutableListOf<CategoryTabEvent>()
        scope.launch { viewModel.uiEvent().collect { events += it } }

        // MenuSelectIntent yields a MenuClickEvent, while MenuClickIntent yields a
        // MenuAutoClickEvent; the list below pins this mapping.
        viewModel.emit(MenuSelectIntent(menus[1]))
        viewModel.emit(MenuClickIntent(menus[2]))
        viewModel.emit(SubMenuClickIntent(menus[2].items[1]))
        // No wait comes before this check, because the collector runs on Unconfined and has to
        // have received all three events by the time the emits return.
        assertEquals(
            listOf(MenuClickEvent(menus[1]), MenuAutoClickEvent(menus[2]), SubMenuClickEvent(menus[2].items[1])),
            events,
        )

        val scrollTop = viewModel.scrollTop.value
        viewModel.onAction(ScrollToTop)
        // Only a change of value is checked, so any new scrollTop value passes.
        assertTrue(viewModel.scrollTop.value != scrollTop)
    }
}
