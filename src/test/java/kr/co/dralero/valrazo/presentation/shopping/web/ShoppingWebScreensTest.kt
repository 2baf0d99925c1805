/*
 * Opens each shopping web screen in Robolectric and checks the URL its web view loads, built on
 * the local server's address, which is set once for the class. open builds the activity through
 * setup. It then idles the main looper until the web view's shadow reports a loaded URL or 30 s
 * pass, and returns that URL. Two screens take their input from an Intent, made by their own
 * factory methods.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShoppingWebScreensTest {

    private fun <A : ShoppingWebBaseActivity> open(screen: Class<A>, intent: Intent? = null): String {
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        // The page loads once the screen has what it asks for: waited for, up to 30 s on a loaded machine.
        val deadline = System.currentTimeMillis() + 30_000
        // The do-while idles at least once before the first check and stops at the first loaded
        // URL, so later loads are not awaited.
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (shadowOf(activity.webView).lastLoadedUrl == null && System.currentTimeMillis() < deadline)
        return shadowOf(activity.webView).lastLoadedUrl
    }


    @Test
    fun theCartShowsTheCommerceCartPageWithTheRecommendationFlags() {
        val url = open(CartActivity::class.java)
        // Only the prefix and the final flag are fixed; the value of recommend_cart_deliverybundle
        // between them is not checked.
        assertTrue(url, url.startsWith(server.baseUrl() + "order/cart?recommend_cart_deliverybundle="))
        assertTrue(url, url.endsWith("&show_recommend_cart_suggestion=false"))
    }

    @Test
    fun aGoodsSellerShowsTheSellersPage() {
        val url = open(PartnerInfoActivity::class.java, PartnerInfoActivity.createIntent(ApplicationProvider.getApplicationContext(), "no=101"))
        assertEquals(server.baseUrl() + "goods/view/partner-info?no=101", url)
        // A plain OkHttp client fetches the page itself to confirm the server returns the seller's
        // name on it.
        val page = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("Aloe Lab"))
    }

    @Test
    fun myOrdersShowTheOrderListPage() {
        assertEquals(server.baseUrl() + "mypage/order_catalog", open(OrderCatalogActivity::class.java))
    }

    @Test
    fun theCouponBoxOpensOnItsTabWithRemoteConfigsCouponFlag() {
        val intent = CouponBoxActivity.CouponBoxIntentFactory()
            .create(ApplicationProvider.getApplicationContext(), "download")
        // The tab passed to the intent factory becomes mainTab in the URL, and the coupon flag is
        // expected to be true.
        assertEquals(server.baseUrl() + "mypage/coupons?mainTab=download&canUseCoupon=true", open(CouponBoxActivity::class.java, intent))
    }

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts: its network client and web domain read the server's address once. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared so the address doesn't carry into other test classes.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
