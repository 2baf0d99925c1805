/*
 * Routes the deal event links through the app's link handler and shows the resulting
 * `DealEventActivity` under Robolectric against a class-wide local server. `route` stores a
 * signed-in user, runs the handler from a host activity and collects every intent it started.
 * `show` builds the screen and polls until its `WebView` has loaded a URL, then hands the screen,
 * view and URL to the test. The tests fetch that page's HTML from the server, follow a goods link
 * back through `route` and send the view model's back event.
 */
package kr.co.dralero.valrazo.presentation.dealevent.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import ei.User2
import java.net.URL
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.dealevent.viewmodel.DealEventViewModel
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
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

/** A deal event's own screen, opened by its links (deal_event, deal_event_preview) as LaunchActivity hands them on. */
@RunWith(RobolectricTestRunner::class)
class DealEventActivityTest {
    private val app = ApplicationProvider.getApplicationContext<ValraZo>()

    /**
     * Five rounds of draining the main looper, 20 ms apart.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** Every screen that a link's intent starts, signed in, as LaunchActivity hands it on. */
    private fun route(link: Intent): List<Intent> {
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(prefs, ApiClient.apiService()).setUser(User2("7", nickname = "reader", sessionId = "t"))
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        app.linkHandler.handleIntentLink(host.get(), link, User2("7"))
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        host.close()
        return started
    }

    /** The deal event screen that the link starts. */
    private fun open(link: String): Intent =
        route(Intent(Intent.ACTION_VIEW, Uri.parse(link))).single { it.component?.className == DealEventActivity::class.java.name }

    /**
     * A main-frame GET with a user gesture, as a tap on a page link would be.
     */
    private fun tap(link: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * Depth-first search for the first `WebView` under `view`, or null.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** Shows the screen and waits (up to 30 s on a loaded machine) for its page to be loaded. */
    private fun show(intent: Intent, job: (DealEventActivity, WebView?, String) -> Unit) {
        val controller = Robolectric.buildActivity(DealEventActivity::class.java, intent).setup()
        try {
            val deadline = System.currentTimeMillis() + 30_000
            var url: String? = null
            while (url == null && System.currentTimeMillis() < deadline) {
                idle()
                url = webView(controller.get().window.decorView)?.let { shadowOf(it).lastLoadedUrl }
            }
            job(controller.get(), webView(controller.get().window.decorView), url.orEmpty())
        } finally {
            controller.close()
            idle()
        }
    }

    @Test
    fun aDealEventLinkOpensTheEventsPageWhoseGoodsOpenTheirPageAndBackClosesIt() {
        show(open("beautyapp.link://deal_event?id=4&active_anchor=coupons")) { screen, webView, url ->
            assertEquals(server.baseUrl() + "deal-events/4?anchor=coupons", url)
            val html = URL(url).readText()
            assertTrue(html, html.contains("Half-price week") && html.contains("id=\"coupons\""))
            // The deal's goods: those sold below their price (the toner, 101, first; the cream at its price is not one).
            val goodsLink = Regex("href=\"(beautyapp\\.link://goods_view\\?no=\\d+)\">Aloe Soothing Toner").find(html)!!.groupValues[1]
            assertTrue(html, !html.contains("Aloe Barrier Cream"))
            // A tap on it goes out as the app's link, which opens the goods' page.
            assertTrue(shadowOf(webView!!).webViewClient.shouldOverrideUrlLoading(webView, tap(goodsLink)))
            // The intent the `WebView` client started is routed like any other link; the goods
            // screen is the last one started.
            val goods = route(shadowOf(app).nextStartedActivity).last()
            assertEquals(ProductDetailActivity::class.java.name, goods.component?.className)
            // 101 comes from the goods link's `no`; 0 would mean the extra is missing.
            assertEquals(101, goods.getIntExtra("goods_id", 0))

            // `ViewModelProvider` on the same activity returns the instance the screen already
            // uses, so the event reaches the screen.
            ViewModelProvider(screen)[DealEventViewModel::class.java].onEvent(DealEventViewModel.Event.Back)
            idle()
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun aPreviewLinkAsksForThePreviewOfItsPart() {
        show(open("beautyapp.link://deal_event_preview?id=2&component_code=banner")) { _, _, url ->
            assertEquals(server.baseUrl() + "deal-events/2?component_code=banner&preview=true", url)
        }
    }

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts: its network client reads the server's address once. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer.start(0)
            // The app's network client reads its base URL from this property once, so it is set
            // before the app starts.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
