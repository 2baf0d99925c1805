/*
 * Opens StarterMissionHomeWebActivity under Robolectric against a LocalServer that the whole class
 * shares. Before any test runs, the server's URL is set as the ApiClient.BASE_URL_PROPERTY system
 * property. The test signs a member in and saves points through a preset. It then opens the screen
 * and waits until a WebView in its view tree has loaded a URL. The shadowed WebView only records
 * that URL, so the test fetches the page itself with the member's session to check the mission
 * texts, then presses back.
 */
package kr.co.dralero.valrazo.presentation.startermission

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

/** The starter mission page: the member's starter missions, each done or still to do; back leaves it. */
@RunWith(RobolectricTestRunner::class)
class StarterMissionHomeWebActivityTest {

    @Test
    fun theStarterMissionPageShowsTheMembersMissionsAndBackClosesIt() {
        val member = MyPageScreens.signIn(server, "starter")
        // Saving points through preset 1 is what the page should then show as "Get your first
        // points: done".
        MyPageScreens.call(server, "POST", "common/point-preset/1/save-point", "{}", member.sessionId)
        val screen = MyPageScreens.open(StarterMissionHomeWebActivity::class.java,
            StarterMissionHomeWebActivity.IntentFactory().create(MyPageScreens.context))
        var url: String? = null
        // The assignment sits inside the condition, so url holds the loaded address once the wait
        // ends. firstNotNullOfOrNull picks the first WebView that has loaded anything.
        MyPageScreens.idleUntil { url = webViews(screen.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }; url != null }
        assertEquals(server.baseUrl() + "starter-mission", url)
        // The page is asked for with the member's session id as a Bearer token, so it lists that
        // member's missions.
        val page = OkHttpClient().newCall(Request.Builder().url(url!!).header("Authorization", "Bearer ${member.sessionId}").build())
            .execute().use { it.body!!.string() }
        assertTrue(page, page.contains("Get your first points: done") && page.contains("Write your first review: to do"))
        assertTrue(MyPageScreens.texts(screen).toString(), MyPageScreens.texts(screen).contains("Starter mission"))

        // Back goes through the activity's dispatcher, and the screen should then start finishing.
        screen.onBackPressedDispatcher.onBackPressed()
        MyPageScreens.idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    /**
     * Collects every WebView in the tree, depth first. Views that are neither a WebView nor a
     * ViewGroup add nothing.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Closes every screen MyPageScreens opened, so no activity carries into the next test.
     */
    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for the class and stopped in stopServer. The system property lets
            // screens that build their own API client reach this server.
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
