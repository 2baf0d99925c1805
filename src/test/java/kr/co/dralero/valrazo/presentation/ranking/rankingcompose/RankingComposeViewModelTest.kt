/*
 * Builds RankingComposeViewModel by hand, with every use case sharing one ApiService for a given
 * base URL, and checks its selectedRanking, pageState and productsState after polling. The server
 * is started once per class, and no system property is set, because the URL reaches the view model
 * only through its constructor. The first test loads in two steps: load with an id picks a
 * ranking, then load with that ranking fetches its page and products. The failure test points the
 * view model at a server that has already stopped.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import android.os.Looper
import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kr.co.dralero.valrazo.data.shopping.point.repo.PointRepositoryImpl
import kr.co.dralero.valrazo.domain.ranking.CombineRankingBrandsUseCase
import kr.co.dralero.valrazo.domain.ranking.CombineRankingGoodsUseCase
import kr.co.dralero.valrazo.domain.ranking.CombineRankingProductsUseCase
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shortcut.RankingShortcutsUseCase
import themedetail.RankingThemeDetailUseCase

@RunWith(RobolectricTestRunner::class)
class RankingComposeViewModelTest {

    @Test
    fun anUnknownRankingOpensTheFirstShortcutOnItsOwnCategory() {
        val viewModel = viewModel(server.baseUrl())
        // Ranking 99 is expected not to exist, so the view model falls back to the first shortcut.
        viewModel.load(99, 0)
        waitFor { viewModel.selectedRanking.value != null }
        // The overload that takes the picked ranking loads its products. The wait below depends on
        // this call.
        viewModel.load(viewModel.selectedRanking.value!!)
        waitFor { viewModel.productsState.value is ProductsState.Success }

        assertEquals("Skin care", viewModel.selectedRanking.value?.title)
        // The cast throws ClassCastException if the page is in any state other than Success.
        val page = viewModel.pageState.value as PageState.Success
        assertEquals(1, page.categoryId)
        // The fallback ranking is expected to show six products in the list layout variant.
        assertEquals(6, (viewModel.productsState.value as ProductsState.Success.ListLayout).data.products.size)
    }

    @Test
    fun aFailedLoadShowsTheErrorState() {
        // The stopped server leaves a URL where every request fails.
        val stopped = LocalServer.start(0).also { it.stop() }
        val viewModel = viewModel(stopped.baseUrl())
        viewModel.load(1, 0)
        waitFor { viewModel.pageState.value is PageState.Error }

        assertTrue(viewModel.pageState.value is PageState.Error)
        // On failure no ranking is picked.
        assertEquals(null, viewModel.selectedRanking.value)
    }

    /**
     * The point use case uses commerceWebService on the same base URL with Dispatchers.IO, so all
     * requests go to one server.
     */
    private fun viewModel(baseUrl: String): RankingComposeViewModel {
        val api = ApiClient.apiService(baseUrl)
        return RankingComposeViewModel(
            RankingShortcutsUseCase(api), RankingThemeDetailUseCase(api), CombineRankingProductsUseCase(api),
            CombineRankingGoodsUseCase(api), CombineRankingBrandsUseCase(api), PointIdExtractor(),
            PointUseCase(PointRepositoryImpl(ApiClient.commerceWebService(baseUrl), Dispatchers.IO)),
        )
    }

    /**
     * Pumps the main looper and sleeps until the condition holds or 30 seconds pass, without
     * failing on its own.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // No property is set here, because the view model is given its URL directly.
            server = LocalServer.start(0)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
