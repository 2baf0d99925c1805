/*
 * Walks the missing-product request screen through its checks, against a local server. An empty
 * send must raise the brand message and a missing category must raise the category message. A
 * brand and name that the server already has must be refused, and a new name must be sent, after
 * which the screen finishes. The member comes from MyPageScreens.signIn, and the stored request is
 * read back over HTTP with that member's session. stopServer also clears the base URL property.
 */
package kr.co.dralero.valrazo.presentation.search

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.api.ApiClient
import com.google.gson.JsonParser
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The request of a missing product as the component joins it, on the local server. */
@RunWith(RobolectricTestRunner::class)
class ProductRequestActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Waits through MyPageScreens.idleUntil until some node carries exactly this text;
     * useUnmergedTree also finds text held inside merged parent nodes.
     */
    private fun waitFor(text: String) = MyPageScreens.idleUntil {
        rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aMissingProductIsCheckedSentAndListedInTheRequests() {
        val user = MyPageScreens.signIn(server, "requester")
        ActivityScenario.launch(ProductRequestActivity::class.java).use { scenario ->
            waitFor("Toner")
            // The first send goes out with empty fields; performScrollTo brings the button on
            // screen before the click.
            rule.onNodeWithText("Send the request").performScrollTo().performClick()
            waitFor("Enter the brand.")
            rule.onNodeWithTag("product_request_brand").performTextInput("Aloe Lab")
            rule.onNodeWithTag("product_request_name").performTextInput("Aloe Soothing Toner")
            // Brand and name are now filled but no category is chosen, so the category message
            // comes next.
            rule.onNodeWithText("Send the request").performScrollTo().performClick()
            waitFor("Choose a category.")
            // "Toner" is a category choice; it was already waited for at launch, so it can be
            // clicked at once.
            rule.onNodeWithText("Toner").performScrollTo().performClick()
            rule.onNodeWithText("Send the request").performScrollTo().performClick()
            // The seed already holds this brand and product name, so the send is refused instead
            // of stored.
            waitFor("This product is already registered.")

            // performTextReplacement overwrites the whole field; performTextInput would append to
            // the old name.
            rule.onNodeWithTag("product_request_name").performTextReplacement("Aloe Night Mist")
            rule.onNodeWithText("Send the request").performScrollTo().performClick()
            var finishing = false
            // The lambda reads isFinishing on each round, because a successful send closes the
            // screen.
            MyPageScreens.idleUntil { scenario.onActivity { finishing = it.isFinishing }; finishing }
            // No failure message may be on screen when the screen finishes.
            assertEquals(0, rule.onAllNodesWithText("The request could not be sent. Try again.").fetchSemanticsNodes().size)
            assertTrue(finishing)
        }
        val answer = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "users/me/requests/products")
            .header("Authorization", "Bearer ${user.sessionId}").build()).execute().use { it.body!!.string() }
        val requests = JsonParser.parseString(answer).asJsonObject["data"].asJsonArray
        // Exactly one stored request, so the refused duplicate was never kept.
        assertEquals(1, requests.size())
        assertEquals("Aloe Night Mist", requests[0].asJsonObject["name"].asString)
        assertEquals("1001", requests[0].asJsonObject["categoryCode"].asString)
    }

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts: its network client reads the server's address once. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared so that later classes do not read the address of a stopped server.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
