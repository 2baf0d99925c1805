/*
 * Tests RandomBannerAdViewModel with RxJava's io scheduler replaced by a trampoline, so the use
 * case's request and the state update happen on the calling thread. One idle of the main looper
 * then settles the state. The teardown undoes the scheduler hook so it cannot leak into other
 * tests.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import android.os.Looper
import app.api.ApiClient
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kr.co.dralero.valrazo.domain.banner.model.BannerAdType
import kr.co.dralero.valrazo.domain.banner.usecase.GetBannerAdUseCase
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RandomBannerAdViewModelTest {
    /**
     * The server is not started here. The test starts it after installing the scheduler handler.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        server.shutdown()
    }

    @Test
    fun showsTheLoadedAdAndALoadWithoutAnAdClearsIt() {
        // Must be installed before the use case subscribes on io; the trampoline runs that work
        // synchronously.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server.start()
        val viewModel = RandomBannerAdViewModel(GetBannerAdUseCase(ApiClient.apiService(server.url("/").toString())))
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"imageUrl":"ad.png","landingLink":"https://x/ad","adTrackingId":"t1",""" +
                    """"adPurchaseIndex":4},"meta":{"success":true}}"""
            )
        )
        viewModel.loadRandomAd(BannerAdType.MY_PAGE)
        shadowOf(Looper.getMainLooper()).idle()
        // The MY_PAGE ad type is expected to request placement_id=2.
        assertEquals("/ad/display-ad/temp-banner/random-ad?placement_id=2", server.takeRequest().path)
        assertEquals("https://x/ad", viewModel.adState.value?.landingLink)
        assertEquals(4, viewModel.adState.value?.adPurchaseIndex)

        // An answer with null data clears adState to null rather than keeping the previous ad.
        server.enqueue(MockResponse().setBody("""{"data":null,"meta":{"success":true}}"""))
        viewModel.loadRandomAd(BannerAdType.MY_PAGE)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.adState.value)
    }
}
