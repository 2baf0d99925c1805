package kr.co.dralero.valrazo.presentation.firstpurchasedeal

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.dealevent.view.DealEventActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

/**
 * The first-purchase deal on a goods detail (the seed's deal: goods 107 and 112, from an order of 10,000 won):
 * its entrance, the deal goods' guide, band and other goods for a member without an order, and none of it otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class FirstPurchaseDealTest {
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

    private fun post(path: String, body: String, token: String? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path).post(body.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** Signs a new member up and in: their id and token. */
    private fun signUp(name: String): Pair<String, String> {
        val answer = JsonParser.parseString(post("auth/signup", """{"email":"$name@example.com","nickname":"$name"}""")).asJsonObject["data"].asJsonObject
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = name, sessionId = answer["token"].asString))
        return answer["userId"].asString to answer["token"].asString
    }

    private fun shows(text: String) = rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun count(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size

    /** The height of the deal goods' guide (the product detail shows the ingredients elsewhere too): 0 while it shows none. */
    private fun guideHeight(): Int {
        var height = -1
        scenarios.last().onActivity { activity ->
            height = activity.supportFragmentManager.fragments.filterIsInstance<FirstPurchaseDealGoodsGuideFragment>().single().requireView().height
        }
        return height
    }

    private fun open(goodsId: Int) {
        scenarios += ActivityScenario.launch<ProductDetailActivity>(factory.createWithOptions(context, goodsId, null, null, false))
    }

    /** Taps [text] and hands back the screen that the tap started. */
    private fun tap(text: String): Intent {
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        var started: Intent? = null
        rule.waitUntil(30_000) {
            scenarios.last().onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        return started!!
    }

    @Test
    fun aMemberWithoutAnOrderSeesTheEntranceAndOnADealGoodsItsGuideBandAndOtherGoods() {
        signUp("firstdeal")
        open(107)
        shows(ENTRANCE)
        // The guide: the deal goods' ingredients; the band over the CTA, which offers the cart only.
        shows("Hyaluronic Acid")
        rule.waitUntil(30_000) { guideHeight() > 0 }
        shows("Welcome deal: from an order of 10,000 won")
        // "Cart" twice: the top bar's and the CTA's.
        rule.waitUntil(30_000) { count("Cart") == 2 }
        assertEquals(0, count("Buy now"))
        val other = tap("Vita Collagen Set · 36,000 won")
        assertEquals(ProductDetailActivity::class.java.name, other.component?.className)
        assertEquals(112, other.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0))
        val deal = tap(ENTRANCE)
        assertEquals(DealEventActivity::class.java.name, deal.component?.className)
        assertEquals(4, deal.getIntExtra("id", 0))
    }

    @Test
    fun otherGoodsShowOnlyTheEntranceAndAMemberWhoOrderedSeesNoDeal() {
        val (id, token) = signUp("ordered")
        open(102)
        shows(ENTRANCE)
        shows("Buy now")
        rule.waitForIdle()
        assertEquals(0, guideHeight())
        assertEquals(0, count("Welcome deal: from an order of 10,000 won"))
        scenarios.removeAt(0).close()

        post("commerce/users/$id/carts", """{"items":[{"goodsId":102,"quantity":1}]}""", token)
        val order = post("order", "{}", token)
        assertTrue(order, order.contains("Order placed"))
        open(107)
        // A deal goods for a member who has ordered: the deal's own button, refused; no entrance, guide or band.
        shows("Welcome deal non target")
        rule.waitForIdle()
        assertEquals(0, count(ENTRANCE))
        assertEquals(0, guideHeight())
        assertEquals(0, count("Welcome deal: from an order of 10,000 won"))
        assertEquals(1, count("Cart"))
    }

    companion object {
        private const val ENTRANCE = "Your first order: the welcome deal"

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
