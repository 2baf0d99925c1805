package kr.co.dralero.valrazo.presentation.mypage

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.mypage.PointListActivity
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

/** The MY tab's point history, on the local server's data. */
@RunWith(RobolectricTestRunner::class)
class PointListTest {

    @Test
    fun theMyTabsPointButtonShowsTheMembersPointHistory() {
        val user = signIn(server, "pointy")
        call(server, "POST", "common/point-preset/1/save-point", "{}", user.sessionId)
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        tap(main, "Point")
        val points = follow(main, PointListActivity::class.java)

        var webView: WebView? = null
        idleUntil { webView = find(points.window.decorView); webView?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(webView!!).lastLoadedUrl
        assertEquals(server.baseUrl() + "mypage/points", url)
        val page = OkHttpClient().newCall(Request.Builder().url(url).header("Authorization", "Bearer ${user.sessionId}").build())
            .execute().use { it.body!!.string() }
        assertTrue(page, "Total: 10 P" in page && "Daily check-in 10 P" in page)
    }

    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
