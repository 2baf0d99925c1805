package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
import org.robolectric.shadows.ShadowToast

/** The goods' cart add and purchase (GoodsDetailCta) on the product detail, on the local server's goods. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailCartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val factory = ProductDetailActivity.ProductDetailIntentFactory()
    private val scenarios = mutableListOf<ActivityScenario<ProductDetailActivity>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signUp(name: String) {
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"$name@example.com","nickname":"$name"}""".toRequestBody("application/json".toMediaType()))
            .build()
        val answer = OkHttpClient().newCall(signUp).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject
        }
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = name, sessionId = answer["token"].asString))
    }

    private fun shows(text: String) = rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Opens goods [goodsId] and its purchase sheet (the screen's "Buy now"), which shows [left]. */
    private fun openSheet(goodsId: Int, left: String) {
        scenarios += ActivityScenario.launch<ProductDetailActivity>(factory.createWithOptions(context, goodsId, null, null, false))
        shows("Buy now")
        rule.onNodeWithText("Buy now").performScrollTo().performClick()
        shows(left)
    }

    /** Taps the purchase sheet's button [text] (the screen has buttons of the same text): the one beside the quantity's "−". */
    private fun tapInSheet(text: String) {
        val sheet = rule.onAllNodesWithText("−").fetchSemanticsNodes().single().root
        val index = rule.onAllNodesWithText(text).fetchSemanticsNodes().indexOfFirst { it.root == sheet }
        // The sheet slides in: its button is tapped through its click action, not at a position that may still move.
        rule.onAllNodesWithText(text)[index].performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun goodsArePutIntoTheCartInTheirQuantityAndTheResultOffersTheCartAndMoreGoods() {
        signUp("cart")
        openSheet(102, "99 left")
        tapInSheet("+")
        shows("2")
        tapInSheet("Cart")
        shows("✓ Added to the cart")
        shows("Goes well with it")
        rule.onNodeWithText("Go to the cart").performSemanticsAction(SemanticsActions.OnClick) // the result sheet may still slide in
        var started: Intent? = null
        rule.waitUntil(30_000) {
            scenarios.last().onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        assertEquals(kr.co.dralero.valrazo.presentation.shopping.web.CartActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun theQuantityStopsAtTheStockSoldOutGoodsOfferNoCartAndNobodySignedInIsRefused() {
        openSheet(103, "2 left")
        tapInSheet("+")
        tapInSheet("+")
        rule.waitForIdle()
        assertEquals(0, rule.onAllNodesWithText("3").fetchSemanticsNodes().size)
        tapInSheet("Cart")
        rule.waitUntil(30_000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The goods could not be put into the cart", ShadowToast.getTextOfLatestToast())
        scenarios.removeAt(0).close()

        scenarios += ActivityScenario.launch<ProductDetailActivity>(factory.createWithOptions(context, 104, null, null, false))
        shows("Out of stock")
        assertEquals(0, rule.onAllNodesWithText("Buy now").fetchSemanticsNodes().size)
    }

    companion object {
        /** The app's network client takes the server's address when the app starts: the server starts first. */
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
