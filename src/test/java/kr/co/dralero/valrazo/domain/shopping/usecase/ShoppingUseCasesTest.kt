/*
 * Checks two shopping calls against a MockWebServer: the cart count use case and the business
 * information use case. Both are built on one ApiClient service pointed at the server's root. Each
 * test queues a canned response, runs the call, and reads back the recorded request to confirm the
 * path it hit. The count is delivered on the main thread, so it is read through onMainThread,
 * which idles the Robolectric main looper until the value arrives.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import android.os.Looper
import app.api.ApiClient
import io.reactivex.Single
import kr.co.dralero.valrazo.data.home.repo.BusinessInformationRepositoryImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShoppingUseCasesTest {
    /**
     * The server starts when the class is constructed. JUnit builds a new instance for each test,
     * so each test gets its own server, and tearDown shuts it down.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The service's base URL is the server root, so request paths seen by takeRequest are the full
     * API paths.
     */
    private val webService = ApiClient.apiService(server.url("/").toString())

    @After
    fun tearDown() {
        server.shutdown()
    }

    /** The count is handed to the main thread, so the main looper runs until it arrives. */
    private fun <T : Any> Single<T>.onMainThread(): T {
        val observer = test()
        val deadline = System.currentTimeMillis() + 30_000
        // Polls until a value arrives or 30 seconds pass; if nothing arrives, single() below
        // throws instead of returning.
        while (observer.values().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return observer.values().single()
    }

    @Test
    fun cartCountComesFromTheServerAndAFailureCountsZero() {
        server.enqueue(MockResponse().setBody("""{"count":3}"""))
        assertEquals(3, FetchCountUseCase(webService).createCount().onMainThread())
        // takeRequest returns the requests in order, so this reads the call made for the first
        // response only.
        assertEquals("/commerce/users/me/cart-count", server.takeRequest().path)

        server.enqueue(MockResponse().setResponseCode(401))
        // A 401 is turned into a count of 0 rather than an error reaching the observer.
        assertEquals(0, FetchCountUseCase(webService).createCount().onMainThread())
    }

    @Test
    fun businessInformationWithoutShopEmailShowsAnEmptyOne() {
        server.enqueue(MockResponse().setBody(
            """{"businessInformation":{"businessName":"V","companyCeo":"Kim","companyAddress":"Seoul",
               "companyServicecenter":"1588","companyServicecenterTime":"9-18","companyBusinesslicense":"123",
               "companyEmail":"help@example.com","companyMailsellinglicense":"2020"}}"""
        ))

        val information = GetBusinessInformation(BusinessInformationRepositoryImpl(webService))
            .fetchBusinessInformation().blockingGet()

        assertEquals("/contents/home/license", server.takeRequest().path)
        assertEquals("Kim", information.companyCeo)
        // The body has companyEmail but no companyShopemail, and the mapping gives the missing
        // field as an empty string.
        assertEquals("", information.companyShopemail)
    }
}
