/*
 * Sends a product correction from its screen to a local server, and checks both the screen's
 * validation and what the server stores. signedUpToken() creates a member over HTTP and saves the
 * session where the app reads it. The test then drives the category spinner, content field and
 * request button inside one onActivity block, and idleUntil() waits outside it for the thanks
 * dialog that follows the server's reply. Dialog checks read the latest AlertDialog from
 * Robolectric's shown-dialog list, so each message is read right after the click that raised it.
 */
package kr.co.dralero.valrazo.presentation.search

import androidx.appcompat.app.AlertDialog
import org.junit.After
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import kr.co.dralero.valrazo.R
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A product correction sent from its screen, as the component joins it, to the local server. */
@RunWith(RobolectricTestRunner::class)
class RequestCorrectActivityTest {

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Token and body are both optional: no token means no Authorization header, and no body means
     * a GET.
     */
    private fun http(path: String, token: String? = null, body: String? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path)
        token?.let { request.header("Authorization", "Bearer $it") }
        body?.let { request.post(it.toRequestBody("application/json".toMediaType())) }
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    private fun signedUpToken(): String {
        // The class has a single test, so this fixed email is signed up only once per server.
        val answer = JsonParser.parseString(http("auth/signup", body = """{"email":"fix@example.com","nickname":"fix"}"""))
            .asJsonObject["data"].asJsonObject
        // The app's default preferences file; the stored user makes the screen send as this
        // member.
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = "fix", sessionId = answer["token"].asString))
        // Returned so that the test can read the stored requests back with the same session.
        return answer["token"].asString
    }

    /**
     * last() throws if no AlertDialog has been shown yet.
     */
    private fun latestDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()

    /**
     * android.R.id.message is the platform id of an AlertDialog's message text; the safe calls
     * give null for a dialog without one.
     */
    private fun message() = latestDialog().findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Polls for at most 30 seconds and never fails by itself.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aCorrectionIsCheckedConfirmedAndKeptByTheServer() {
        val token = signedUpToken()
        // Opens the correction screen for product 3 with the brand "Blue Field", which the brand
        // text view must show.
        val intent = RequestCorrectActivity.createIntent(context, 3, "Blue Field", "Blue Cream", "")
        ActivityScenario.launch<RequestCorrectActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val request = activity.findViewById<Button>(R.id.request_button)
                val content = activity.findViewById<EditText>(R.id.content_input)
                assertEquals("Blue Field", activity.findViewById<TextView>(R.id.brand_text).text.toString())
                // No category: the screen asks for one and sends nothing.
                request.performClick()
                // The click raised a dialog instead of a request.
                assertEquals("카테고리를 선택해주세요", message())
                // Dismissed so the screen is free before the next click raises its own dialog.
                latestDialog().dismiss()
                // A category but text without a letter: the screen asks for the content.
                activity.findViewById<Spinner>(R.id.category_spinner).setSelection(2)
                // The spinner now holds position 2, so the second dialog comes from the content
                // check alone.
                content.setText("123 !!")
                request.performClick()
                assertEquals("내용을 입력해주세요", message())
                latestDialog().dismiss()

                content.setText("The name is misspelled")
                request.performClick()
                // A valid send first asks for confirmation, and only the positive button starts
                // the request.
                latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            }
            // Waits outside onActivity, because the dialog shown after the reply is posted to the
            // main looper that idleUntil runs.
            idleUntil { message() == "알려주셔서 감사합니다!" }
            assertEquals("알려주셔서 감사합니다!", message())
        }
        // Read after the scenario is closed, through the request list of the signed-up member.
        val kept = JsonParser.parseString(http("users/me/requests/products", token)).asJsonObject["data"].asJsonArray
        assertEquals(1, kept.size())
        val correction = kept[0].asJsonObject
        assertEquals(3, correction["productId"].asInt)
        // Spinner position 2 must be stored as the category "Product name".
        assertEquals("Product name", correction["category"].asString)
        assertEquals("The name is misspelled", correction["content"].asString)
        // The stored path ends in products/3/corrections, so product 3 appears in the URL as well
        // as in productId.
        assertTrue(correction["path"].asString.endsWith("products/3/corrections"))
    }

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // Set before the screen launches, since the app reads it for its network client.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
