/*
 * Checks GoodsAskViewModel's goods queries against a LocalServer that the class starts once.
 * withViewModel launches the detail of product 1, hands the activity-scoped view model to the
 * check and closes the screen afterwards. fetch starts fetchGoodsAsk, then alternates idling the
 * main looper with short sleeps until goodsAsk's value meets the condition, and fails after 30
 * seconds. One test compares goods 101's entity field by field, and the other checks that goods
 * 999 then yields the empty entity and no text.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.domain.shopping.usecase.GoodsAskEntity
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A goods' ask, notify, return guide and partner page queries, as the component's view model reads them. */
@RunWith(RobolectricTestRunner::class)
class GoodsAskViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The component's view model, on a screen. */
    private fun withViewModel(check: (GoodsAskViewModel) -> Unit) {
        val intent = ProductDetailActivity.ProductDetailIntentFactory().create(context, 1, null, null, false)
        // use closes the scenario once the check returns or throws.
        ActivityScenario.launch<ProductDetailActivity>(intent).use { scenario ->
            scenario.onActivity { check(ViewModelProvider(it)[GoodsAskViewModel::class.java]) }
        }
    }

    private fun GoodsAskViewModel.fetch(goodsId: Int, until: (GoodsAskEntity?) -> Boolean) {
        fetchGoodsAsk(goodsId)
        val deadline = System.currentTimeMillis() + 30_000
        // goodsAsk.value is read on each pass and passed to until, which decides when the wait
        // ends.
        while (!until(goodsAsk.value)) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Idling delivers results that the query has posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives the query's background work time between idles.
            Thread.sleep(20)
        }
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aGoodsPagesAreQueriedByItsIdAndPriceInfo() = withViewModel {
        // The wait skips null and the empty entity, so it ends only once goods 101's answer has
        // arrived.
        it.fetch(101) { ask -> ask != null && ask != GoodsAskEntity.empty() }
        // The expected entity is the id "101" followed by four "no=101" values.
        assertEquals(GoodsAskEntity("101", "no=101", "no=101", "no=101", "no=101"), it.requireGoodsAsk())
    }

    @Test
    fun anUnknownGoodsHasNoAsk() = withViewModel {
        // Loading goods 101 first means the empty value awaited next can only come from the query
        // for 999.
        it.fetch(101) { ask -> ask != null && ask != GoodsAskEntity.empty() }
        it.fetch(999) { ask -> ask == GoodsAskEntity.empty() }
        // An empty ask leaves the view model reporting no text.
        assertFalse(it.hasText())
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // The property is set before withViewModel launches any screen, so the app's client
            // uses this server.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing the property keeps the address from carrying over into later test classes.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
