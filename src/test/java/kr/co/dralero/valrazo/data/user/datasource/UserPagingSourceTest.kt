/*
 * Runs the review-point stats paging source against a mock HTTP server and checks both the page it
 * returns and the state it exposes. A refresh load with no key asks for offset 0 with the
 * configured page size. A short page ends paging. A missing data field or an HTTP failure comes
 * back as an error page and is also published in state. The provider test checks that a fresh
 * source is handed out once the previous one is invalidated.
 */
package kr.co.dralero.valrazo.data.user.datasource

import androidx.paging.PagingSource
import app.api.ApiClient
import kr.co.dralero.valrazo.data.user.PagingSourceProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserPagingSourceTest {
    /**
     * The server starts at construction, so each test instance gets its own server, and tearDown
     * shuts it down.
     */
    private val server = MockWebServer().apply { start() }
    private val source = UserPagingSource(ApiClient.apiService(server.url("/").toString()), pageSize = 20)

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun load() = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key = null, loadSize = 20, placeholdersEnabled = false))
    }

    @Test
    fun shortPageEndsPagingAndClearsTheError() {
        // Two items against a page size of 20 is a short page, so nextKey must be null and offset
        // stays at the first page.
        server.enqueue(MockResponse().setBody("""{"data":[{},{}],"meta":{"success":true}}"""))

        val page = load() as PagingSource.LoadResult.Page

        assertEquals(2, page.data.size)
        assertNull(page.nextKey)
        assertEquals(
            "/users/me/stats/review-points?limit=20&offset=0&withTotalCount=false",
            server.takeRequest().path
        )
        assertEquals(0, source.state.value.offset)
        assertNull(source.state.value.error)
    }

    @Test
    fun missingDataAndHttpFailuresBecomeErrorPagesAndErrorState() {
        server.enqueue(MockResponse().setBody("""{"meta":{"success":true}}"""))
        val missing = load() as PagingSource.LoadResult.Error
        assertTrue(missing.throwable is IllegalStateException)

        server.enqueue(MockResponse().setResponseCode(500))
        val failed = load() as PagingSource.LoadResult.Error
        assertTrue(failed.throwable is retrofit2.HttpException)
        assertEquals(failed.throwable, source.state.value.error)
    }

    @Test
    fun theProviderHandsANewSourceAfterTheLastOneIsInvalidated() {
        val provider = PagingSourceProvider(source)
        provider().invalidate()
        assertFalse(provider().invalid)
    }
}
