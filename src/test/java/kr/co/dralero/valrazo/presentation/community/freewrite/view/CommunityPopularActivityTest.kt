/*
 * Follows the popular-posts page from a deep link, through the board list's banner, to the web
 * page it loads from a local server. The companion points ApiClient's base URL property at the
 * server before any test. bannerOn and bannerOff put a Remote Config default in and take it out
 * around each test. The test passes each started intent on to the next screen, and then reads the
 * loaded URL's HTML directly.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The popular posts' page, as the board list opens it when Remote Config shows its banner. */
@RunWith(RobolectricTestRunner::class)
class CommunityPopularActivityTest {
    /**
     * An empty rule launches nothing itself; it finds the Compose content of whatever screens
     * ActivityScenario starts.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Reaches the private defaults map of the shared FirebaseRemoteConfig instance by reflection,
     * so a test can set a value without a fetch; the cast takes that map to hold strings.
     */
    @Suppress("UNCHECKED_CAST")
    private fun remoteValues() = FirebaseRemoteConfig::class.java.getDeclaredField("defaults")
        .apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) as HashMap<String, String>

    @Before
    fun bannerOn() {
        remoteValues()["show_community_popular_banner"] = "true"
    }

    /**
     * Removing the key after each test keeps the banner out of other classes that share the same
     * FirebaseRemoteConfig instance.
     */
    @After
    fun bannerOff() {
        remoteValues().remove("show_community_popular_banner")
    }

    /**
     * Searches the view tree depth-first and returns the first WebView it meets, or null while
     * none is attached.
     */
    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theBoardsBannerOpensThePostsWithTheMostReadersFirst() {
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        ApplicationProvider.getApplicationContext<ValraZo>().linkHandler.openLink(host.get(), "beautyapp.link://votes_detail")
        // The link handler only starts an activity; the shadow records that intent, which is taken
        // here before the host closes.
        val board = shadowOf(host.get()).nextStartedActivity
        host.close()
        val popular = ActivityScenario.launch<CommunityBoardListActivity>(board).use { scenario ->
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Popular posts").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Popular posts").performClick()
            rule.waitForIdle()
            var started: android.content.Intent? = null
            // The started intent is read inside onActivity, on the activity's own thread; the !!
            // below fails the test if the banner started nothing.
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            started!!
        }
        assertEquals(CommunityPopularActivity::class.java.name, popular.component?.className)

        ActivityScenario.launch<CommunityPopularActivity>(popular).use { scenario ->
            var url: String? = null
            // Polls until a WebView exists and the shadow has recorded a URL passed to it.
            rule.waitUntil(30_000) {
                scenario.onActivity { url = find(it.window.decorView)?.let { web -> shadowOf(web).lastLoadedUrl } }
                url != null
            }
            assertEquals(server.baseUrl() + "community/popular", url)
            // The seed's posts and question: 12 readers and a comment, 3 readers, a vote and a comment.
            val page = OkHttpClient().newCall(Request.Builder().url(url!!).build()).execute().use { it.body!!.string() }
            // indexOf gives -1 for a missing title, so every position must be at least 0 and in
            // ascending order; positions 120, 480, 900 pass, while 480, 120, 900 fail and print
            // the page.
            val order = listOf("My winter routine", "Serum or essence first?", "Toner pad or cotton pad?").map { page.indexOf(it) }
            assertTrue(page, order.all { it >= 0 } && order == order.sorted())
        }
    }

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
            // Clearing the property after the server stops leaves later classes to set their own
            // base URL.
            server.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
