/*
 * Checks that the whole-event screen and a single event's screen each load the server's page into
 * a WebView, and that a failing event shows an error dialog instead. Both tests find the WebView
 * by walking the window's view tree, then read its last loaded URL. They fetch that URL again over
 * HTTP to check the page content, because Robolectric's WebView records URLs but renders nothing.
 * One local server serves the whole class, and its address is set before any screen opens.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The events' web pages: the whole-event page of all events, and an event's own page. */
@RunWith(RobolectricTestRunner::class)
class TotalEventWebActivityTest {

    @Test
    fun theWholeEventPageListsTheServersEvents() {
        val screen = MyPageScreens.open(TotalEventWebActivity::class.java,
            TotalEventWebActivity.IntentFactory().create(MyPageScreens.context))
        var url: String? = null
        // Polls until any WebView in the window has loaded a URL. The lambda stores the URL it
        // found in url as a side effect.
        MyPageScreens.idleUntil { url = webViews(screen.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }; url != null }
        assertEquals(server.baseUrl() + "events/total", url)
        // Fetches the page the screen loaded with a separate client, so the content check reads
        // what the server actually returned.
        val page = OkHttpClient().newCall(Request.Builder().url(url!!).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("Try the Aloe Soothing Toner") && page.contains("Half-price week"))
    }

    @Test
    fun anEventsOwnWebPageLoadsThatEventsPageAndConfirmsTheEventsNotice() {
        val notice = notice.EventNoticeConfirmTime(MyPageScreens.preferences)
        // Sets the confirmation time to zero first. The later check for a positive value then
        // proves that opening the page recorded a new time.
        notice.record(0L)
        val screen = MyPageScreens.open(EventWebActivity::class.java,
            android.content.Intent(MyPageScreens.context, EventWebActivity::class.java).putExtra(EventWebActivity.EXTRA_ID, 3))
        var url: String? = null
        MyPageScreens.idleUntil { url = webViews(screen.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }; url != null }
        assertEquals(server.baseUrl() + "event-pages/3", url)
        val page = OkHttpClient().newCall(Request.Builder().url(url!!).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("Points for your first review"))
        assertTrue(notice.get() > 0L)

        // An event that can't be loaded shows no page and says so.
        val missing = MyPageScreens.open(EventWebActivity::class.java,
            android.content.Intent(MyPageScreens.context, EventWebActivity::class.java).putExtra(EventWebActivity.EXTRA_ID, 99))
        // The failure is reported in an AlertDialog, so the test waits until the latest dialog is
        // one and is showing.
        MyPageScreens.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val failed = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(missing.getString(kr.co.dralero.valrazo.R.string.data_receive_fail), failed.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // No WebView in the failed screen has loaded any URL.
        assertTrue(webViews(missing.window.decorView).none { shadowOf(it).lastLoadedUrl != null })
    }

    /**
     * Collects WebViews depth first. A WebView is itself a ViewGroup, so its case must come first;
     * otherwise the walk would descend into its children and miss it.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
