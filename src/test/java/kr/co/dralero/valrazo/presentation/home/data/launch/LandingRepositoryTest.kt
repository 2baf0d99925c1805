/*
 * Checks that LandingRepository loads the landing status from /status/landing into its landingData
 * flow, and that a failed request leaves that flow holding null. A MockWebServer answers the two
 * load calls in queue order: first a wrapped JSON body, then a 500.
 */
package kr.co.dralero.valrazo.presentation.home.data.launch

import app.api.ApiClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LandingRepositoryTest {
    private val server = MockWebServer()

    @Test
    fun keepsTheLandingDataAndCountsAFailedRequestAsNone(): Unit = runBlocking {
        server.start()
        val repository = LandingRepository(ApiClient.apiService(server.url("/").toString()))
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"isUpdateRequired":true,"message":"Update","marketLink":"market://x",""" +
                    """"payload":{"isEnabled":true,"imageUrl":"s.png","backgroundColor":"#000000"}},""" +
                    """"meta":{"success":true}}"""
            )
        )
        repository.load()
        // first() reads the current value; the !! fails the test if the successful load left null.
        val landing = repository.landingData.first()!!
        // takeRequest returns the earliest recorded request, which is the one the first load sent.
        assertEquals("/status/landing", server.takeRequest().path)
        assertEquals(true, landing.isUpdateRequired)
        assertEquals("s.png", landing.payload?.imageUrl)

        // The second load replaces the earlier value: a 500 yields null rather than keeping the
        // stale landing.
        server.enqueue(MockResponse().setResponseCode(500))
        repository.load()
        assertNull(repository.landingData.first())
        server.shutdown()
    }
}
