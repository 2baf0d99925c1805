/*
 * Robolectric tests of how ValraZoWebView.handleUrlLoading routes a URL: true means the view took
 * the link, and false lets the page load it. The view first loads a shop.example page, and the
 * tests expect that host to count as the view's own. A screen listener is asked first, app links
 * go to onAppLink or open outside, and other schemes and intent: links start activities, which
 * nextStarted reads. withTempSessionId is expected to add a temp_session_id query only when that
 * option is on and no session_id is present.
 */
package kr.co.dralero.valrazo.presentation.view

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ValraZoWebViewTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val webView = ValraZoWebView(app).apply { loadUrl("https://shop.example/cart") }

    /**
     * Removes and returns the next activity intent the application started, or null when there is
     * none, so each call consumes one intent.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Records each question it is asked in asked and answers with fixed values, so a test can
     * check both which calls were made and their order.
     */
    private class Listener(private val override: Boolean = false, private val handle: Boolean = false) :
        ValraZoWebView.UrlLoadingListener {
        val asked = mutableListOf<String>()
        override fun shouldOverrideUrl(url: String): Boolean = override.also { asked += "override:$url" }
        override fun onPageLoaded(url: String) {}
        override fun handleUrl(url: String): Boolean = handle.also { asked += "handle:$url" }
    }

    @Test
    fun screenListenerDecidesFirst() {
        val listener = Listener(override = true)
        webView.setOverrideUrlLoadingListener(listener)

        // The listener answers true to shouldOverrideUrl, so routing ends there: handleUrl is
        // never asked and no activity starts for the tel: link.
        assertTrue(webView.handleUrlLoading("tel:0101234"))
        assertEquals(listOf("override:tel:0101234"), listener.asked)
        assertNull(nextStarted())
    }

    @Test
    fun appLinksGoToTheScreenOrOpenOutside() {
        var received: Uri? = null
        webView.onAppLink = { received = it }

        // With onAppLink set, the beautyapp link is handed to it as a Uri and counts as handled.
        assertTrue(webView.handleUrlLoading("beautyapp://product?id=3"))
        assertEquals("beautyapp://product?id=3", received.toString())

        // With sendDeepLinkEvent off, the same kind of link is expected to open outside as an
        // intent that carries its Uri.
        webView.sendDeepLinkEvent = false
        assertTrue(webView.handleUrlLoading("beautyapp://product?id=4"))
        assertEquals(Uri.parse("beautyapp://product?id=4"), nextStarted()?.data)
    }

    @Test
    fun otherAppsSchemesLeaveThePage() {
        // With no listener set, a tel: link is expected to open outside as an ACTION_VIEW intent.
        assertTrue(webView.handleUrlLoading("tel:0101234"))
        assertEquals(Intent.ACTION_VIEW, nextStarted()?.action)
    }

    @Test
    fun intentLinksOpenOnlyBrowsableActivities() {
        // This intent: URI names both an explicit component and a selector component.
        val link = "intent://open#Intent;scheme=shop;component=kr.co.dralero.valrazo/.In;SEL;component=a.b/.Sel;end"
        assertTrue(webView.handleUrlLoading(link))
        val started = nextStarted()!!
        // The started intent is expected to have its component and selector cleared and
        // CATEGORY_BROWSABLE added, so only browsable activities can take the link.
        assertNull(started.component)
        assertNull(started.selector)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun webLinksLoadInPlaceUnlessExternalOrHandled() {
        // The page's own host loads in place, while another host opens outside as long as
        // isLinkToExternal is on, which the test expects to be its default.
        assertFalse(webView.handleUrlLoading("https://shop.example/order"))

        assertTrue(webView.handleUrlLoading("https://other.example/news"))
        assertEquals(Uri.parse("https://other.example/news"), nextStarted()?.data)

        // With isLinkToExternal off, a link to another host also loads in place.
        webView.isLinkToExternal = false
        assertFalse(webView.handleUrlLoading("https://other.example/news"))

        webView.setOverrideUrlLoadingListener(Listener(handle = true))
        // A listener that returns true from handleUrl takes even a link to the view's own host.
        assertTrue(webView.handleUrlLoading("https://shop.example/order/settle"))
    }

    @Test
    fun tempSessionIdIsAddedOnlyWhenAskedAndMissing() {
        // The option is off by default, so the URL comes back unchanged.
        assertEquals("https://shop.example/a", webView.withTempSessionId("https://shop.example/a"))

        webView.appendQueryParamTempSessionIdWhenSessionIdEmpty = true
        val added = Uri.parse(webView.withTempSessionId("https://shop.example/a?x=1"))
        assertEquals("1", added.getQueryParameter("x"))
        // The added value is only checked to be non-empty, and existing parameters such as x are
        // kept.
        assertTrue(!added.getQueryParameter("temp_session_id").isNullOrEmpty())
        // A URL that already has a session_id is returned as it is.
        assertEquals(
            "https://shop.example/a?session_id=s1",
            webView.withTempSessionId("https://shop.example/a?session_id=s1")
        )
    }
}
