/*
 * Checks that TermsActivity and ValraZoSimpleWebActivity load pages served by the LocalServer. It
 * also checks that the web activity loads a new address handed to it while it is running. The
 * loaded URL is read from the shadow of any WebView in the window. page fetches the same URL
 * without a token to check its text.
 */
package kr.co.dralero.valrazo.presentation.mypage

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.api.ApiClient
import androidx.test.platform.app.InstrumentationRegistry
import app.navigation.LaunchIntentFactory
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.TermsActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ValraZoSimpleWebActivity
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

/** The terms and a simple web page load the server's pages. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @Test
    fun theTermsAndASimpleWebPageLoadTheServersPages() {
        // Opened without an intent; the terms address comes from the server base set before the
        // class ran.
        val terms = MyPageScreens.open(TermsActivity::class.java)
        val termsPage = loadedUrl(terms)
        assertEquals(server.baseUrl() + "terms/app/terms-of-use.html", termsPage)
        // The text is checked on a separate fetch, because the WebView's shadow records only the
        // URL.
        assertTrue(page(termsPage).contains("Terms of use"))

        val privacy = server.baseUrl() + "terms/app/privacy-policy.html"
        val web = MyPageScreens.open(ValraZoSimpleWebActivity::class.java, ValraZoSimpleWebActivity.IntentBuilder()
            .create(MyPageScreens.context, privacy, "Privacy", null, null, LaunchIntentFactory.LaunchMode.PAGE))
        assertEquals(privacy, loadedUrl(web))
        assertTrue(page(privacy).contains("Privacy policy"))
    }

    @Test
    fun aSimpleWebPageGivenANewAddressLoadsIt() {
        val privacy = server.baseUrl() + "terms/app/privacy-policy.html"
        val terms = server.baseUrl() + "terms/app/terms-of-use.html"
        val pages = ValraZoSimpleWebActivity.IntentBuilder()
        val web = MyPageScreens.open(ValraZoSimpleWebActivity::class.java,
            pages.create(MyPageScreens.context, privacy, "Privacy", null, null, LaunchIntentFactory.LaunchMode.PAGE))
        assertEquals(privacy, loadedUrl(web))
        // Delivers the second intent to the activity already running instead of starting another
        // one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(web,
            pages.create(MyPageScreens.context, terms, "Terms", null, null, LaunchIntentFactory.LaunchMode.PAGE))
        var url: String? = null
        // Waits until the loaded URL is the new one, since the first page's URL is already set.
        idleUntil { url = webViews(web.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }; url == terms }
        assertEquals(terms, url)
    }

    /**
     * Returns the first WebView's last loaded URL once any WebView in the window has one; the !!
     * relies on the wait having ended with a URL.
     */
    private fun loadedUrl(activity: Activity): String {
        var url: String? = null
        idleUntil { url = webViews(activity.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }; url != null }
        return url!!
    }

    /**
     * Collects every WebView in the tree depth-first; an empty list means none is attached yet.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A plain GET with no token, reading the whole body and closing the call.
     */
    private fun page(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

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
