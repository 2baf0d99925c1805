package kr.co.dralero.valrazo.presentation.home

import android.content.Context
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab's top: the shortcuts below the banner, each opening its link, and the search trends. */
@RunWith(RobolectricTestRunner::class)
class HomeTopSectionsTest {

    /** The seed's tester, signed in as the sign-in keeps them. */
    @Before
    fun signIn() {
        val user = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "auth/signin")
            .post("""{"email":"tester@localhost","password":"test1234"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        val context: Context = ApplicationProvider.getApplicationContext()
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(user["userId"].asString, nickname = "tester", sessionId = user["token"].asString))
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Taps the innermost clickable node that shows [text]. */
    private fun tap(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> tap(view.semanticsOwner.rootSemanticsNode, text)
        is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        else -> false
    }

    private fun tap(node: SemanticsNode, text: String): Boolean {
        if (node.children.any { tap(it, text) }) return true
        val click = node.config.getOrNull(SemanticsActions.OnClick)?.action
        return click != null && texts(node).any { it.contains(text) } && click()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theShortcutsShowTheHomeOnesAndATapOpensItsLink() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                idleUntil { texts(root).contains("Awards") }
                val shown = texts(root)
                // The home shortcuts in their order, with the badge of one; none of the shopping tab's.
                assertTrue(shown.toString(), shown.indexOf("Ranking") < shown.indexOf("Events") && shown.indexOf("Events") < shown.indexOf("Awards"))
                assertTrue(shown.toString(), "NEW" in shown && "Coupons" !in shown)
                assertTrue(tap(root, "Awards"))
                assertEquals("beautyapp.link://valrazo_award", shadowOf(activity).nextStartedActivity.dataString)
            }
        }
    }

    @Test
    fun theSearchTrendsRollThroughThePopularKeywordsAndATapSearchesForTheOneShown() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val application = shadowOf(activity.application)
                // The most searched first: the seed's keywords, in their order while none is searched.
                // The search bar may show the keyword first: the trends are in once their rank shows too.
                idleUntil { texts(root).containsAll(listOf("1", "toner")) }
                assertTrue(texts(root).containsAll(listOf("1", "toner")))
                assertTrue(tap(root, "toner"))
                idleUntil { application.peekNextStartedActivity() != null }
                assertEquals("toner", application.nextStartedActivity.getStringExtra("searchTrendGroup"))
                // It rolls on to the next keyword, which a tap then searches for; the arrow opens the search.
                val deadline = System.currentTimeMillis() + 30_000
                while (!texts(root).contains("sunscreen") && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                }
                // A tap while it slides in is not taken; the slide takes 1.2 s.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
                assertTrue(tap(root, "sunscreen"))
                idleUntil { application.peekNextStartedActivity() != null }
                assertEquals("sunscreen", application.nextStartedActivity.getStringExtra("searchTrendGroup"))
            }
        }
    }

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
        fun stopServer() {
            server.stop()
        }
    }
}
