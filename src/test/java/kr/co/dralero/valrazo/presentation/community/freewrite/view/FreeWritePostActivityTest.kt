/*
 * Walks a signed-up member through the post form that the community's write link opens. The steps
 * are an empty submit, picking a category, typing a title and text, adding two pictures through
 * the picker and removing one, and posting. Each picker request is answered by handing back a
 * result for the intent the shadow recorded, and the form's RESULT_OK is read from the scenario
 * after it finishes. Last, the board is read from the server to check that the post came first
 * with one picture.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import android.Manifest
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ei.User2
import java.io.File
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Writing a post as the app opens its form from the community's write link, on the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class FreeWritePostActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs a request and parses the whole body as a JSON object; a missing body or JSON that is
     * not an object fails the test.
     */
    private fun call(request: Request.Builder): JsonObject =
        OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /**
     * The newest post is expected at index 0, as the checks after the form closes read it.
     */
    private fun board() = call(Request.Builder().url(server.baseUrl() + "community/posts?page_size=20"))["data"].asJsonArray

    /**
     * Polls the Compose tree for up to 30 seconds; waitUntil fails the test if the text never
     * appears.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aMemberWritesAPostWithAPictureAndItOpensTheBoard() {
        val me = call(
            Request.Builder().url(server.baseUrl() + "auth/signup")
                .post("""{"email":"poster@example.com","nickname":"poster"}""".toRequestBody("application/json".toMediaType()))
        )["data"].asJsonObject
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(me["userId"].asString, nickname = "poster", sessionId = me["token"].asString))
        // Granted on the shadow application before the form opens, so the screen finds the image
        // permission already held.
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        ApplicationProvider.getApplicationContext<ValraZo>().linkHandler.openLink(host.get(), "beautyapp.link://community_write")
        val intent = shadowOf(host.get()).nextStartedActivity
        host.close()
        assertEquals(FreeWritePostActivity::class.java.name, intent.component?.className)

        // launchActivityForResult keeps the finished activity's result, so scenario.result can be
        // read after the form closes.
        ActivityScenario.launchActivityForResult<FreeWritePostActivity>(intent).use { scenario ->
            // Nothing chosen yet: the form says what is missing and sends nothing.
            rule.onNodeWithText("Post").performClick()
            waitForText("Choose a category")

            rule.onNodeWithText("Community category select sub title").performClick()
            waitForText("Free talk")
            rule.onNodeWithText("Free talk").performSemanticsAction(SemanticsActions.OnClick) // the sheet may still slide in
            // The two text fields are taken in their order on screen: the first is the title and
            // the second is the text.
            rule.onAllNodes(hasSetTextAction())[0].performTextInput("My new cleanser")
            rule.onAllNodes(hasSetTextAction())[1].performTextInput("Gentle and it rinses off clean.")

            // A picture from the device's picker.
            val picture = File(context.cacheDir, "cleanser.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            // Found by substring because the button's label also carries the count, such as Photo
            // with 1/10 on a second line.
            rule.onNodeWithText("Photo", substring = true).performClick()
            // Idling first makes sure the click's picker intent has been started before the shadow
            // is asked for it.
            rule.waitForIdle()
            scenario.onActivity {
                val picker = shadowOf(it).nextStartedActivityForResult
                assertEquals(Intent.ACTION_PICK, picker.intent.action)
                // The result is fed back for the picker's own intent, with the file's URI as data,
                // so the result callback runs as if a picture had been chosen.
                shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            }
            waitForText("Photo\n1/10")

            // A second one, taken off again with its thumbnail's mark.
            rule.onNodeWithText("Photo", substring = true).performClick()
            rule.waitForIdle()
            val second = File(context.cacheDir, "second.png").apply { writeBytes(byteArrayOf(4, 5, 6)) }
            scenario.onActivity {
                val picker = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(second)))
            }
            waitForText("Photo\n2/10")
            // Index 1 is the second thumbnail's mark, taking the marks to be listed in the order
            // the pictures were added; the count then falls back from 2/10 to 1/10.
            rule.onAllNodesWithText("✕")[1].performClick()
            waitForText("Photo\n1/10")

            rule.onNodeWithText("Post").performClick()
            // The form closes once the post is on the board.
            rule.waitUntil(30_000) {
                // Starts as true, so a destroyed activity, whose onActivity call throws and is
                // swallowed, also ends the wait.
                var finishing = true
                runCatching { scenario.onActivity { finishing = it.isFinishing } }
                finishing
            }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        }

        // The board lists it first, with its picture.
        val post = board()[0].asJsonObject
        assertEquals("My new cleanser", post["title"].asString)
        assertEquals("Free talk", post["categoryName"].asString)
        // One image, so the removed second picture was not sent with the post.
        assertEquals(1, post["images"].asJsonArray.size())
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
            // Stopping the server and clearing the property keep the next class from reaching a
            // stopped server.
            server.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
