/*
 * Renders the bottom category tab's composable with real view models wired to a per-test local
 * server. It then checks which events reach the host when a sub-category and a top menu are
 * tapped. Events from the category view model are collected on an Unconfined scope that starts
 * before the content, so each one is appended as it is emitted. The top bar and banner view models
 * are built by hand, with lambdas that return plain Intents for news, cart and search.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.banner.usecase.GetBannerAdUseCase
import kr.co.dralero.valrazo.domain.home.usecase.GetStatusLandingUseCase
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.CategoryTabEvent
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.CategoryTabViewModel
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.MenuClickEvent
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.SubMenuClickEvent
import kr.co.dralero.valrazo.presentation.event.viewmodel.RandomBannerAdViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel
import localserver.LocalServer
import notice.NoticeConfirmTimeStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopping.ShoppingRepository

@RunWith(RobolectricTestRunner::class)
class BottomCategoryScreenTest {

    @get:Rule
    val rule = createComposeRule()

    /**
     * JUnit creates a new instance for each test, so each test gets its own server, which tearDown
     * stops along with the collecting scope.
     */
    private val server = LocalServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun theTabShowsTheCategoriesAndHandsOnTheTappedMenuAndSubCategory() {
        val api = ApiClient.apiService(server.baseUrl())
        val preferences = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("category-screen-test", Context.MODE_PRIVATE)
        val categoryViewModel = CategoryTabViewModel(api)
        val events = mutableListOf<CategoryTabEvent>()
        scope.launch { categoryViewModel.uiEvent().collect { events += it } }
        rule.setContent {
            BottomCategoryScreen(
                bottomCategoryViewModel = categoryViewModel,
                topBarViewModel = TopBarViewModel(
                    GetStatusLandingUseCase(api), NoticeConfirmTimeStore(preferences), ShoppingRepository(api),
                    { Intent("news") }, { Intent("cart") }, { _, _, _, _ -> Intent("search") },
                ),
                adViewModel = RandomBannerAdViewModel(GetBannerAdUseCase(api)),
                onValraZoWeekClick = {},
            )
        }
        // This waits for the categories to arrive from the server before any node is tapped.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Makeup").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("Serum").performClick()
        // More than one node shows Makeup, so the first is taken; the event check below confirms
        // it is the third top menu.
        rule.onAllNodesWithText("Makeup")[0].performClick()
        rule.waitForIdle()

        val menus = categoryViewModel.menuState.value.menus
        // Serum's sub-menu carries a category_explore link for category id 3, matching the
        // category tab test's data.
        assertEquals("beautyapp.link://category_explore?category_id=3", (events[0] as SubMenuClickEvent).subMenu.link)
        // Events keep tap order: the sub-menu tap first, then the menu tap.
        assertEquals(MenuClickEvent(menus[2]), events[1])
    }
}
