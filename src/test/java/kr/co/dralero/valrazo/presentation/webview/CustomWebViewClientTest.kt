/*
 * Robolectric tests of CustomWebViewClient installed on a ValraZoWebView in the order
 * setUpLikeTheFragment uses. The client's three callbacks record into alarmAnswers, intents and
 * dialogsShown, and the view's progress reports go into progress. The tests show three things: the
 * client still sends links through the web view's own handling, a push-setting link either answers
 * or asks for a dialog depending on the notification setting, and a load error hides the loading
 * view.
 */
package kr.co.dralero.valrazo.presentation.webview

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zp.LoadingIntent
import zp.ViewIntent

@RunWith(RobolectricTestRunner::class)
class CustomWebViewClientTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val webView = ValraZoWebView(activity)
    private val progress = mutableListOf<Int>()
    private val alarmAnswers = mutableListOf<Boolean>()
    private val intents = mutableListOf<ViewIntent>()
    private var dialogsShown = 0

    /**
     * A minimal main-frame GET request with a gesture and no headers, built by hand because the
     * client's callbacks take a WebResourceRequest.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /** The fragment's order: setup with a configurer, then the screen's client. */
    private fun setUpLikeTheFragment(): CustomWebViewClient {
        webView.setOnProgressChangeListener { progress += it }
        webView.setup(activity.activityResultRegistry, {}, activity.lifecycle, false, DefaultWebViewConfigurer(), WeakReference(activity))
        val client = CustomWebViewClient(activity, { alarmAnswers += it }, { intents += it }, { dialogsShown++ })
        // Setting the client after setup replaces any WebViewClient that setup installed, and the
        // tests then check that link handling and progress still work.
        webView.webViewClient = client
        return client
    }

    @Test
    fun configuredWebViewKeepsItsLinkHandlingAndProgress() {
        val client = setUpLikeTheFragment()

        // The client is expected to take a tel: link and open it outside as ACTION_VIEW with the
        // same URI, just as ValraZoWebView does alone.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:0101234")))
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("tel:0101234", started.dataString)

        // Progress from the chrome client that setup installed reaches the listener, and
        // onPageFinished is expected to report 100, giving 42 and then 100.
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 42)
        client.onPageFinished(webView, "https://shop.example/")
        assertEquals(listOf(42, 100), progress)
    }

    @Test
    fun pushSettingLinkAnswersWhenNotificationsAreOnElseAsksForTheDialog() {
        val client = setUpLikeTheFragment()

        // Notifications start enabled here, so the link answers true and no dialog is shown.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("beautyapp.link://push_setting")))
        assertEquals(listOf(true), alarmAnswers)
        assertEquals(0, dialogsShown)

        val notifications = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With notifications off, no answer is added and the dialog callback runs once instead.
        shadowOf(notifications).setNotificationsEnabled(false)
        assertTrue(client.shouldOverrideUrlLoading(webView, request("beautyapp.link://push_setting")))
        assertEquals(listOf(true), alarmAnswers)
        assertEquals(1, dialogsShown)
        // Nothing was opened outside for the push-setting link.
        assertEquals(null, shadowOf(activity.application).nextStartedActivity)
    }

    @Test
    fun failedPageEndsTheLoading() {
        val client = setUpLikeTheFragment()
        // A host-lookup error on the main frame is expected to dispatch LoadingIntent.Hide and
        // nothing else.
        client.onReceivedError(webView, request("https://shop.example/"), object : android.webkit.WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "host lookup"
        })
        assertEquals(listOf<ViewIntent>(LoadingIntent.Hide), intents)
    }
}
