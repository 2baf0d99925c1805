/*
 * Runs SearchPagingSource and FilteredSearchPagingSource against a MockWebServer that serves both
 * the search calls and the expected-points call that enriches their items. The dispatcher answers
 * the points path with one fixed entry. Every other request is recorded and then given the current
 * searchAnswer, so each test sets the search reply and afterwards reads what the source sent.
 * Pages are loaded with a Refresh of size 10, and the results are checked for data, next key, the
 * page-key flow and errors.
 */
package kr.co.dralero.valrazo.data.search.datasource

import androidx.paging.PagingSource
import app.api.ApiClient
import fn.SearchParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kr.co.dralero.valrazo.data.shopping.point.repo.PointRepositoryImpl
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchPagingSourcesTest {
    /**
     * This is mutable so tests can swap the reply; the default is an empty page whose meta names
     * page 5 as next.
     */
    private var searchAnswer = MockResponse().setBody(page(""))
    private val searchRequests = mutableListOf<RecordedRequest>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/commerce/points/expected")) {
                    // Point 300 is keyed by expectedPoint 30, which is the pointId of the first
                    // search item below.
                    MockResponse().setBody("""{"data":[{"id":11,"point":300,"expectedPoint":30}],"meta":{"success":true}}""")
                } else {
                    searchRequests += request
                    searchAnswer
                }
        }
        start()
    }
    private val baseUrl = server.url("/").toString()
    /**
     * Both services share the one server, so points calls reach the dispatcher too.
     */
    private val webService = ApiClient.apiService(baseUrl)
    private val pointUseCase = PointUseCase(PointRepositoryImpl(ApiClient.commerceWebService(baseUrl), Dispatchers.IO))

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun page(items: String, nextPage: Int = 5) = """{"data":[$items],"meta":{"nextPage":$nextPage}}"""

    private fun <T : Any> load(source: PagingSource<Int, T>, key: Int? = null) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key = key, loadSize = 10, placeholdersEnabled = false))
    }

    private fun filtered(minPrice: Int?, maxPrice: Int?) = FilteredSearchPagingSource(
        webService = webService, initialPage = 1, limit = 10, minPrice = minPrice, maxPrice = maxPrice,
        orderType = "popular", searchWord = "toner", category = null,
        pointsEarnedIdUseCase = PointIdExtractor(), pointsEarnedUseCase = pointUseCase
    )

    @Test
    fun searchPageGetsExpectedPointsAndTheNextKey() {
        searchAnswer = MockResponse().setBody(
            page("""{"item":{"info":{"detail":{"id":11,"pointId":30}}}},{"item":{"info":{}}}""")
        )
        val source = SearchPagingSource(webService, SearchParams(initialPage = 2, pageSize = 20, query = "cica"), PointIdExtractor(), pointUseCase)

        val result = load(source) as PagingSource.LoadResult.Page

        // The item with pointId 30 looks up entry 30 and gets 300; the item without detail stays
        // null.
        assertEquals(300, result.data[0].info.detail!!.expectedPoints)
        assertNull(result.data[1].info.detail)
        // The load had no key, so it used initialPage 2, and the next key is 2 + 1 = 3; meta's
        // nextPage 5 goes only to pageKeyFlow.
        assertEquals(3, result.nextKey)
        assertEquals(5, source.pageKeyFlow.value)
        // The first load asks for initialPage, sized by the load and not by pageSize.
        val body = searchRequests.single().body.readUtf8()
        assertTrue(body, body.contains("\"page\":2") && body.contains("\"limit\":10") && body.contains("\"query\":\"cica\""))
    }

    @Test
    fun emptyPageEndsPagingAndFailuresBecomeErrors() {
        val source = SearchPagingSource(webService, SearchParams(initialPage = 1, pageSize = 10), PointIdExtractor(), pointUseCase)
        // The default reply has no items, so even at key 4 the page ends paging with a null next
        // key.
        assertNull((load(source, key = 4) as PagingSource.LoadResult.Page).nextKey)

        searchAnswer = MockResponse().setResponseCode(500)
        assertTrue(load(source) is PagingSource.LoadResult.Error)
        // The filtered source turns the same 500 into an Error as well.
        assertTrue(load(filtered(1000, null)) is PagingSource.LoadResult.Error)
    }

    @Test
    fun filteredSearchSendsThePriceBoundsThatAreSet() {
        val source = filtered(minPrice = 1000, maxPrice = null)
        val result = load(source) as PagingSource.LoadResult.Page
        assertNull(result.nextKey)
        // The filtered source sends its bounds as URL query parameters, unlike the JSON body of
        // the plain search.
        assertEquals("1000", searchRequests.last().requestUrl!!.queryParameter("minPrice"))

        load(filtered(minPrice = 1000, maxPrice = 5000))
        val url = searchRequests.last().requestUrl!!
        assertEquals("1000", url.queryParameter("minPrice"))
        assertEquals("5000", url.queryParameter("maxPrice"))
        assertEquals("toner", url.queryParameter("searchWord"))
    }
}
