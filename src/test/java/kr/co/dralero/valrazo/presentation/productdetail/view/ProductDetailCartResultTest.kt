/*
 * Signs a user up on the local server, opens goods 102's detail, adds the goods to the cart from
 * the purchase sheet, and checks that the result sheet's "more" link starts the main screen. Each
 * step waits through shows() for a text before tapping, because the sheets appear only after
 * server answers. Buttons whose text appears in more than one place are picked by the semantics
 * root they share with a text that only their own sheet shows. A signup is stored as the current
 * user before launch, so the screen loads signed in.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cart-add result sheet's "more" of the goods recommended beside it (UiStateHandler). */
@RunWith(RobolectricTestRunner::class)
class ProductDetailCartResultTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scenarios = mutableListOf<ActivityScenario<ProductDetailActivity>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * shows() matches all nodes, so a text shown several times still ends the wait. It throws
     * after 30 seconds.
     */
    private fun shows(text: String) = rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theRecommendationsMoreOpensTheirScreen() {
        // Registers "more" on the server. userId and token from the answer's data object become
        // the stored user.
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"more@example.com","nickname":"more"}""".toRequestBody("application/json".toMediaType())).build()
        val answer = OkHttpClient().newCall(signUp).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        // The preferences use the default shared preferences file name, which the screen reads the
        // user from.
        UserRepositoryImpl(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE), ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = "more", sessionId = answer["token"].asString))
        scenarios += ActivityScenario.launch<ProductDetailActivity>(
            ProductDetailActivity.ProductDetailIntentFactory().createWithOptions(context, 102, null, null, false))
        // "Buy now" appears once the goods have loaded.
        shows("Buy now")
        rule.onNodeWithText("Buy now").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The stock text, "99 left", shows that the purchase sheet is open.
        shows("99 left")
        // The purchase sheet's "Cart": the one in the sheet's root, beside the quantity's "−".
        val sheet = rule.onAllNodesWithText("−").fetchSemanticsNodes().single().root
        // The index refers to the same text query, in the same order, so it picks the sheet's
        // "Cart".
        val index = rule.onAllNodesWithText("Cart").fetchSemanticsNodes().indexOfFirst { it.root == sheet }
        rule.onAllNodesWithText("Cart")[index].performSemanticsAction(SemanticsActions.OnClick)
        // "Goes well with it" is the title of the result sheet that follows the cart add.
        shows("Goes well with it")
        shows("더보기")
        // The result sheet's "more" (the screen has others): the one in the root of the sheet's title.
        val resultSheet = rule.onAllNodesWithText("Goes well with it").fetchSemanticsNodes().single().root
        val more = rule.onAllNodesWithText("더보기").fetchSemanticsNodes().indexOfFirst { it.root == resultSheet }
        rule.onAllNodesWithText("더보기")[more].performSemanticsAction(SemanticsActions.OnClick)
        // The tap's screen starts only once the looper has run the tap's work, so the intent is
        // polled.
        var started: Intent? = null
        rule.waitUntil(30_000) {
            scenarios.last().onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        // The recommendation screen is the component's stand-in: the home tab.
        assertEquals(kr.co.dralero.valrazo.presentation.main.view.MainActivity::class.java.name, started!!.component!!.className)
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
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
