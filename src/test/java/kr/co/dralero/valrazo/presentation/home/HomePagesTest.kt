/*
 * Opens home-tab web screens and checks what their WebView loads from a LocalServer started once
 * per class. Screens are opened either through the app's link handling or through a screen's own
 * intent factory. follow stores a signed-in user, hands a link to app.linkHandler from a Hilt host
 * activity, and returns the intent it started. open launches that intent, and loadedUrl pumps the
 * main looper until a WebView has a loaded URL. page then fetches that URL over OkHttp to check
 * its content. Every controller is recorded so that close can tear it down after each test.
 */
package kr.co.dralero.valrazo.presentation.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import ei.User2
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.curator.view.CuratorWebActivity
import kr.co.dralero.valrazo.presentation.home.view.ConceptPlanningWebActivity
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The home tab's web pages: opened by their links (as the banners and shortcuts open them) and loaded from the server. */
@RunWith(RobolectricTestRunner::class)
class HomePagesTest {
    private val app = ApplicationProvider.getApplicationContext<ValraZo>()
    /**
     * Controllers in the order they were built; close tears them down newest first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // runCatching keeps one failing teardown from skipping the rest.
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Runs the work that destroying posted, so it does not spill into the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen that the app's link manager opens for [link]. */
    private fun follow(link: String): Intent {
        // Uses the default shared-preferences file name (package name plus _preferences), so the
        // stored user lands in the app's default preferences.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(prefs, ApiClient.apiService()).setUser(User2("7", nickname = "reader", sessionId = "t"))
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().also { opened += it }
        app.linkHandler.handleIntentLink(host.get(), Intent(Intent.ACTION_VIEW, Uri.parse(link)), User2("7"))
        // Null if the link handler started nothing, which then fails inside open.
        return shadowOf(app).nextStartedActivity
    }

    private fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /**
     * Robolectric's WebView shadow records loaded URLs without fetching them, so page content is
     * checked separately through page.
     */
    private fun loadedUrl(activity: Activity): String {
        // Polls for up to 30 seconds, idling the main looper each round. If no WebView reports a
        // URL in time, url stays null and the !! below throws.
        val deadline = System.currentTimeMillis() + 30_000
        var url: String? = null
        while (url == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            url = webViews(activity.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
        }
        return url!!
    }

    /**
     * Depth-first walk over the view tree, so a WebView nested anywhere in the window is found.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Downloads the page directly from the local server, because the shadowed WebView never
     * downloads it.
     */
    private fun page(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    @Test
    fun aConceptPlanningLinkShowsItsPageWithItsTitleAndShare() {
        val url = server.baseUrl() + "concept-planning/1"
        val intent = follow("beautyapp.link://concept_planning?share_message=Calm&share_url=https%3A%2F%2Fbeautyapp.example%2Fc%2F1&url=$url")
        val screen = open(ConceptPlanningWebActivity::class.java, intent)
        assertEquals(url, loadedUrl(screen))
        assertTrue(page(url).contains("A calm skin week"))
        val toolbar = screen.findViewById<CustomToolbarWrapper>(app.resources.getIdentifier("toolbar", "id", app.packageName))
        assertEquals("Concept planning", toolbar.title)
        toolbar.getButton(CustomToolbarWrapper.ButtonType.SHARE)!!.performClick()
        // The share button starts an intent whose EXTRA_INTENT holds the share intent. The inner
        // intent's extras are then searched as text.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.extras.toString(), share.extras.toString().contains("https://beautyapp.example/c/1"))
    }

    @Test
    fun aCuratorLinkShowsTheCuratorsTab() {
        val screen = open(CuratorWebActivity::class.java, follow("beautyapp.link://curators_home?curator_id=1&tab_index=1"))
        val url = loadedUrl(screen)
        // curator_id 1 becomes the path segment and tab_index 1 the query of the loaded URL.
        assertEquals(server.baseUrl() + "curators/1?tab_index=1", url)
        assertTrue(page(url).contains("<h2>Sun care</h2>"))
        // The curators' list links each curator's page.
        assertTrue(page(server.baseUrl() + "curators").contains("/curators/2?tab_index=0"))
    }

    @Test
    fun theRankingRulePageExplainsTheRanking() {
        val url = server.baseUrl() + "rankings/introduction"
        // Opened through the screen's own intent factory rather than a link; the factory's title
        // argument is what the toolbar must show.
        val screen = open(ProductRankRuleActivity::class.java, ProductRankRuleActivity.RuleIntentFactory().create(app, url, "Award rules"))
        assertEquals(url, loadedUrl(screen))
        assertEquals("Award rules", screen.findViewById<CustomToolbarWrapper>(app.resources.getIdentifier("toolbar", "id", app.packageName)).title)
        assertTrue(page(url).contains("Skin care: first "))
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
            server.stop()
        }
    }
}
