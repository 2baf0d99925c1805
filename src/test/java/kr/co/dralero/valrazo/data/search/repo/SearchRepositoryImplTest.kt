/*
 * Checks SearchRepositoryImpl against a MockWebServer and a SharedPreferences file: keyword search
 * parsing, the recent-keyword list, inventory recommendations and the filtered product count. Each
 * network test queues one reply and then reads the request the repository made. The same "search"
 * preferences file backs both the repository and its tooltip data store.
 */
package kr.co.dralero.valrazo.data.search.repo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kr.co.dralero.valrazo.data.search.datastore.SearchProductTooltipDataStore
import kr.co.dralero.valrazo.data.shopping.point.repo.PointRepositoryImpl
import kr.co.dralero.valrazo.data.user.UserDataManager
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SearchRepositoryImplTest {
    private val server = MockWebServer().apply { start() }
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("search", Context.MODE_PRIVATE)
    /**
     * Both services take the server's base URL, so point lookups hit the same server as the search
     * calls.
     */
    private val repository = server.url("/").toString().let { baseUrl ->
        SearchRepositoryImpl(
            ApiClient.apiService(baseUrl),
            preferences,
            UserDataManager(),
            Dispatchers.IO,
            PointIdExtractor(),
            PointUseCase(PointRepositoryImpl(ApiClient.commerceWebService(baseUrl), Dispatchers.IO)),
            SearchProductTooltipDataStore(preferences)
        )
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun keywordSearchTakesTheBodyAndTheTotalsOfEachKind() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"data":{"products":[{"product":{"productId":1,"name":"Toner"}}],"ingredients":[{"name":"Cica"}],
               "brands":[{"name":"B"}],"categories":[],"suggestion":{"text":"toners"}},
               "meta":{"total":{"products":12,"ingredients":3,"brands":1,"categories":0}}}"""
        ))

        // first() takes only the flow's first emission.
        val result = repository.searchProductsByKeyword("toner").first()

        assertEquals("/search?query=toner", server.takeRequest().path)
        assertEquals(listOf("Toner"), result.productsResult.map { it.name })
        // Totals come from meta.total, not from the sizes of the lists: one product is listed, but
        // 12 are counted.
        assertEquals(12, result.productsTotalCount)
        assertEquals(listOf("Cica"), result.ingredients)
        assertEquals(3, result.ingredientsTotalCount)
        assertEquals("toners", result.suggestion)
    }

    @Test
    fun recentKeywordsKeepTheLatestFirstAndOnce() {
        repository.addRecentKeyword("toner")
        repository.addRecentKeyword("cream")
        // Adding an existing keyword moves it to the front instead of storing it twice.
        repository.addRecentKeyword("toner")
        assertEquals(listOf("toner", "cream"), repository.getRecentKeywords())

        repository.removeRecentKeyword("toner")
        assertEquals(listOf("cream"), repository.getRecentKeywords())

        repository.clearRecentKeywords()
        assertTrue(repository.getRecentKeywords().isEmpty())
    }

    @Test
    fun onlyTheAddToCartInventoryMayRecommendNothing() = runBlocking {
        // This is a data-less reply whose meta code is filled in by format(), so each call gets a
        // reply naming its own inventory.
        val empty = """{"data":[],"meta":{"item":{"value":"3"},"code":"%s"}}"""
        server.enqueue(MockResponse().setBody(empty.format("product-addcart2")))
        assertTrue(repository.searchInventoryProducts("product-addcart2", 3, "product", null).first().items.isEmpty())

        server.enqueue(MockResponse().setBody(empty.format("product-detail")))
        // The same empty reply for another inventory fails with IllegalArgumentException, which
        // runCatching captures from first().
        val failure = runCatching { repository.searchInventoryProducts("product-detail", 3, "product", null).first() }
        assertTrue(failure.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun productCountJoinsEachFilterAndCountsNothingWithoutData() {
        // The reply has meta and no data field.
        server.enqueue(MockResponse().setBody("""{"meta":{"success":true}}"""))

        // test() subscribes a TestObserver, and awaitDone blocks up to 30 seconds for the Single
        // to finish.
        val count = repository.searchProductsRx("toner", mapOf("brand" to listOf("1", "2")))
            .test().awaitDone(30, TimeUnit.SECONDS).values().single()

        // Missing data counts as 0 rather than as an error.
        assertEquals(0, count)
        // The brand values 1 and 2 travel as one comma-joined query parameter.
        assertEquals("1,2", server.takeRequest().requestUrl!!.queryParameter("brand"))
    }
}
