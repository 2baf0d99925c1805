/*
 * Runs the editor page under Robolectric against a LocalServer shared by the class. A reader who
 * signs up opens an editor's page from the subscribed-editors screen, sees only that editor's
 * contents, opens one and subscribes, while a guest's subscription ends in a restart. The checks
 * read the server back over OkHttp with the reader's token, and waitFor polls the screen between
 * steps, idling the main looper.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus

import android.content.Context
import org.junit.After
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusEditorDetailActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SubscribingEditorActivity
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ei.User2

@RunWith(RobolectricTestRunner::class)
class ValraZoPlusEditorDetailActivityTest {

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Application context: its default preferences hold the signed-in user, and its strings give
     * the expected toast.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val http = OkHttpClient()

    @Test
    fun anEditorsPageListsTheirContentsMarksAnOpenedOneReadAndSubscribes() {
        val token = signUp("reader")
        // An editor tapped in my page's subscribed editors opens their page (the component's factory).
        val editors = Robolectric.buildActivity(SubscribingEditorActivity::class.java).setup()
        // The factory comes from the subscribed-editors screen, and it must target the editor page
        // for editor 1.
        val intent = editors.get().createValraZoPlusEditorDetailIntent.create(editors.get(), Editor(1, "Editor Kim"))
        editors.close()
        assertEquals(ValraZoPlusEditorDetailActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<ValraZoPlusEditorDetailActivity>(intent).use { scenario ->
            // The editor's own contents only.
            val list = waitFor(scenario) { it.binding.recyclerView.takeIf { l -> l.childCount > 0 } }
            // Each row is a TextView with a content title, and editor 1 has exactly one.
            assertEquals(listOf("How to calm red skin"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

            // Tapping the row starts the content screen, checked by class name and by a content_id
            // of 1.
            list.getChildAt(0).performClick()
            scenario.onActivity {
                val content = shadowOf(it).nextStartedActivity
                assertEquals("kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusContentActivity", content.component?.className)
                assertEquals(1, content.getIntExtra("content_id", 0))
            }
            // Opening a content from the editor page counts as a read on the server, so the count
            // for content 1 reaches 1.
            waitFor(scenario) { get("hwahaeplus/contents/1", token)["readCount"]?.asInt?.takeIf { count -> count == 1 } }

            scenario.onActivity { it.binding.editorHeader.subscribeButton.performClick() }
            // Waits for any toast, then checks that it is the subscribe-on string.
            waitFor(scenario) { ShadowToast.getTextOfLatestToast()?.takeIf { text -> text.isNotEmpty() } }
            assertEquals(app.getString(kr.co.dralero.valrazo.R.string.editorinformation_toastsubscribe_on), ShadowToast.getTextOfLatestToast())
            // Both bare and data-wrapped lists are read, and only editor 1 should be subscribed.
            val subscribed = JsonParser.parseString(body("users/me/subscribing/editors", token)).let { if (it.isJsonArray) it.asJsonArray else it.asJsonObject["data"].asJsonArray }
            assertEquals(listOf(1), subscribed.map { it.asJsonObject["id"].asInt })
        }
    }

    @Test
    fun aRefusedSubscriptionRestartsTheApp() {
        // A guest's subscription is refused by the server.
        val intent = ValraZoPlusEditorDetailActivity.EditorDetailIntentFactory().create(app, Editor(2, "Editor Lee"))
        ActivityScenario.launch<ValraZoPlusEditorDetailActivity>(intent).use { scenario ->
            waitFor(scenario) { it.binding.recyclerView.takeIf { l -> l.childCount > 0 } }
            // A filled list shows the page has loaded before this click; the intent came from the
            // page's own factory for editor 2, with no sign-up in this test.
            scenario.onActivity { it.binding.editorHeader.subscribeButton.performClick() }
            // The refusal ends in a new activity whose class name ends with LaunchActivity.
            val restart = waitFor(scenario) { shadowOf(it).nextStartedActivity }
            assertTrue(restart.component!!.className.endsWith("LaunchActivity"))
        }
    }

    /** A new member, kept as the sign-up keeps them; their session token. */
    private fun signUp(name: String): String {
        // Posts the sign-up as JSON; the answer's data object holds userId and token.
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"$name@example.com","nickname":"$name"}""".toRequestBody("application/json".toMediaType())).build()
        val user = http.newCall(signUp).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        // Saved with the token as session id in the app's default preferences.
        UserRepositoryImpl(prefs, ApiClient.apiService(server.baseUrl())).setUser(User2(user["userId"].asString, nickname = name, sessionId = user["token"].asString))
        return user["token"].asString
    }

    /**
     * Sends a GET with the bearer token and returns the raw body.
     */
    private fun body(path: String, token: String): String =
        http.newCall(Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer $token").build()).execute().use { it.body!!.string() }

    /**
     * Only suits paths that answer with a JSON object.
     */
    private fun get(path: String, token: String) = JsonParser.parseString(body(path, token)).asJsonObject

    /**
     * Returns the first non-null answer of find, run on the main thread through onActivity after
     * idling the looper, and throws AssertionError after 30 seconds.
     */
    private fun <T : Any> waitFor(scenario: ActivityScenario<ValraZoPlusEditorDetailActivity>, find: (ValraZoPlusEditorDetailActivity) -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            var found: T? = null
            scenario.onActivity { found = find(it) }
            found?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not reached in time")
    }

    companion object {
        /**
         * One server serves the whole class; nothing here resets it between tests.
         */
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer.start(0)
            // Set before any test so that code reading ApiClient.BASE_URL_PROPERTY reaches this
            // server; stopServer clears it again.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
