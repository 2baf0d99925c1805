package kr.co.dralero.valrazo.presentation.event.view

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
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
        MyPageScreens.idleUntil { url = webViews(screen.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }; url != null }
        assertEquals(server.baseUrl() + "events/total", url)
        val page = OkHttpClient().newCall(Request.Builder().url(url!!).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("Try the Aloe Soothing Toner") && page.contains("Half-price week"))
    }

    @Test
    fun anEventsOwnWebPageLoadsThatEventsPageAndConfirmsTheEventsNotice() {
        val notice = notice.EventNoticeConfirmTime(MyPageScreens.preferences)
        notice.record(0L)
        val screen = MyPageScreens.open(EventWebActivity::class.java,
            android.content.Intent(MyPageScreens.context, EventWebActivity::class.java).putExtra(EventWebActivity.EXTRA_ID, 3))
        var url: String? = null
        MyPageScreens.idleUntil { url = webViews(screen.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }; url != null }
        assertEquals(server.baseUrl() + "events/3/page", url)
        val page = OkHttpClient().newCall(Request.Builder().url(url!!).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("Points for your first review"))
        assertTrue(notice.get() > 0L)
    }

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
