/*
 * Checks shopping home use cases against one mock server that stands in for both the general API
 * and the commerce API, with routes switched through answer. Shortcuts come from the general
 * shortcuts endpoint and fall back to the commerce home shortcuts when that fails. Sale goods,
 * order sorting and brand recommendations build the query strings asserted here. The shopping
 * fallback keeps its first successful answer.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kr.co.dralero.valrazo.data.shopping.point.repo.PointRepositoryImpl
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingLocalRepository
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingOrderRepositoryImpl
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl
import kr.co.dralero.valrazo.domain.home.usecase.GetShortcutsUseCase
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShoppingHomeUseCasesTest {
    private val server = MockWebServer().apply { start() }
    private val baseUrl = server.url("/").toString()

    @After
    fun tearDown() = server.shutdown()

    private fun answer(route: (RecordedRequest) -> MockResponse) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = route(request)
        }
    }

    @Test
    fun shoppingShortcutsFallBackToTheCommerceShortcutsWhenTheApiFails() = runBlocking {
        val webservice = ApiClient.commerceWebService(baseUrl)
        val commerce = ShoppingRepositoryImpl(
            webservice,
            Dispatchers.IO,
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("shop", Context.MODE_PRIVATE),
            PointIdExtractor(),
            PointUseCase(PointRepositoryImpl(webservice, Dispatchers.IO))
        )
        val useCase = ShortcutsFlowUseCase(GetShortcutsUseCase(ApiClient.apiService(baseUrl)), GetHomeFlowUseCase(commerce))
        answer {
            // The route tells the two APIs apart by path; while the shortcuts call succeeds, only
            // its item, id 1, is returned.
            if (it.path == "/shortcuts?type=SHOPPING")
                MockResponse().setBody("{\"data\":[{\"id\":1,\"type\":\"SHOPPING\",\"title\":\"Deals\"}],\"meta\":{}}")
            else MockResponse().setBody("{\"data\":[{\"id\":2,\"title\":\"Cart\"}],\"meta\":{}}")
        }
        assertEquals(listOf(1), useCase.shortcutsFlow().first().map { it.id })

        answer {
            if (it.path!!.startsWith("/shortcuts")) MockResponse().setResponseCode(500)
            else MockResponse().setBody("{\"data\":[{\"id\":2,\"title\":\"Cart\"}],\"meta\":{}}")
        }
        // With the shortcuts call failing, the single commerce item is used and its type becomes
        // SHOPPING even though its answer had no type.
        val fallback = useCase.shortcutsFlow().first().single()
        assertEquals(2, fallback.id)
        assertEquals("SHOPPING", fallback.type)
    }

    @Test
    fun saleGoodsAreAskedInTheJoinedSortOrdersAndBrandRecommendationsTenAtMost() {
        answer { MockResponse().setBody("{\"data\":[{\"id\":8}],\"meta\":{}}") }
        val repository = ShoppingOrderRepositoryImpl(ApiClient.commerceWebService(baseUrl))

        val weekly = GetCategoryProducts(repository).execute("C1").blockingGet()
        assertEquals(listOf(8), weekly.map { it.id })
        // The sort orders are joined with commas, which appear URL-encoded as %2C, and the limit
        // is 10.
        assertEquals(
            "/commerce/sale-goods?category_code=C1&sort=bap_desc%2Corder_in_week_desc%2Csale_goods_index&limit=10",
            server.takeRequest().path
        )

        // The given sort keys become the sort parameter, here goods_type, next to the product id.
        SendOrdersUseCase(repository).sendOrders(3, listOf(model.OrderItem.GOODS_TYPE)).blockingGet()
        assertEquals("/commerce/sale-goods?product_id=3&sort=goods_type", server.takeRequest().path)

        // fetchRecommendations is a suspending call, hence runBlocking; the request carries a
        // limit of 10.
        assertEquals(listOf(8), runBlocking { GetShoppingRecommendations(repository).fetchRecommendations(4) }.map { it.id })
        assertEquals("/commerce/brands/4/recommendations?limit=10", server.takeRequest().path)
    }

    @Test
    fun shoppingCategoriesAreKeptAfterTheFirstAnswerAndAFailureGivesAnEmptyResult() {
        val useCase = ShoppingFallbackUseCase(ShoppingLocalRepository(ApiClient.apiService(baseUrl)))
        answer { MockResponse().setResponseCode(500) }
        // A 500 gives a result with a null category instead of an error.
        assertNull(useCase.loadOrDefault().blockingGet().category)

        answer { MockResponse().setBody("{}") }
        // After one successful answer the next call does not reach the server: three calls, but
        // only the failed one and the first success were sent.
        useCase.loadOrDefault().blockingGet()
        useCase.loadOrDefault().blockingGet()
        assertEquals(2, server.requestCount)
    }
}
