/*
 * Checks that when a page opens a new window, `CustomWebChromeClient` accepts it and supplies a
 * `WebView` through the message's transport. A main-frame load in that window is then handed to an
 * outside activity with the URL as its data.
 */
package kr.co.dralero.valrazo.presentation.custom

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomWebChromeClientTest {

    /**
     * A real activity is needed as the client's context and as the `WebView`'s.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aWindowThePageOpensGoesToTheBrowser() {
        val page = WebView(activity)
        val transport = page.WebViewTransport()
        // The message's `obj` carries the transport that the client fills with the new window's
        // `WebView`.
        val message = Message.obtain(Handler(Looper.getMainLooper())).apply { obj = transport }

        // The arguments say it is not a dialog and comes from a user gesture; true means the
        // client takes the window.
        assertTrue(CustomWebChromeClient(activity).onCreateWindow(page, false, true, message))

        val window = transport.webView
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://partner.example/offer")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // True means the window itself does not load the page; the URL leaves for the activity
        // started below.
        assertTrue(shadowOf(window).webViewClient.shouldOverrideUrlLoading(window, request))
        assertEquals(Uri.parse("https://partner.example/offer"), shadowOf(activity.application).nextStartedActivity?.data)
    }
}
