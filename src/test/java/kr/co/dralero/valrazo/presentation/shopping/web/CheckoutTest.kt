package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import localserver.LocalServer
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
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
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView

/** The checkout as the app runs it: the SETTLE link, the order page, the complete page and the order list on the local server. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    private val app = ApplicationProvider.getApplicationContext<ValraZo>()
    private val http = OkHttpClient.Builder().followRedirects(false).build()
    private lateinit var token: String

    private fun call(path: String, body: RequestBody? = null): Pair<Int, String> {
        val request = Request.Builder().url(server.baseUrl() + path.removePrefix("/")).header("Authorization", "Bearer $token")
        if (body != null) request.post(body)
        return http.newCall(request.build()).execute().use { it.code to it.body!!.string() }
    }

    /** A new member, kept as the sign-in keeps them, with the first [count] goods in their cart; the cart line ids. */
    private fun memberWithCart(count: Int): List<Int> {
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"buyer$count@example.com","nickname":"buyer$count"}""".toRequestBody("application/json".toMediaType())).build()
        val user = http.newCall(signUp).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        token = user["token"].asString
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(prefs, ApiClient.apiService(server.baseUrl())).setUser(User2(user["userId"].asString, nickname = "buyer", sessionId = token))
        if (count == 0) return emptyList()
        val goods = JsonParser.parseString(call("commerce/goods?limit=$count").second).asJsonObject["data"].asJsonArray
        return goods.map { it.asJsonObject["id"].asInt }.map { goodsId ->
            val (_, answer) = call("commerce/users/me/carts", """{"items":[{"goods_id":$goodsId,"quantity":1}]}""".toRequestBody("application/json".toMediaType()))
            JsonParser.parseString(answer).asJsonArray[0].asJsonObject["cart_id"].asInt
        }
    }

    private lateinit var settleScreen: SettleActivity

    /** The screen that the app's link manager opens for the link (from the cart, so the app is in front), and the page that it loads. */
    private fun openLink(link: String): Pair<android.content.Intent, String> {
        val cart = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        app.linkHandler.deepLink(cart, Uri.parse(link))
        val intent = shadowOf(cart).nextStartedActivity
        settleScreen = Robolectric.buildActivity(SettleActivity::class.java, intent).setup().get()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle() }
        return intent to shadowOf(settleScreen.webView).lastLoadedUrl
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSettleLinkOrdersTheChosenCartLinesAndTheOrderShowsInTheOrderList() {
        val (line, kept) = memberWithCart(2)

        val (intent, url) = openLink("beautyapp.link://settle?cartIndexList=$line")
        assertEquals(SettleActivity::class.java.name, intent.component!!.className)
        val page = Uri.parse(url)
        assertEquals("/order/settle", page.path)
        assertEquals("$line", page.getQueryParameter("cartIndexList"))

        // The page as the web view gets it: one item; its form places the order.
        val (_, settle) = call(url.substringAfter(server.baseUrl()))
        assertTrue(settle, settle.contains("Items: 1"))
        val (_, placed) = call("order", FormBody.Builder().add("cartIndexList", "$line").add("address", "Seoul").build())
        val complete = Regex("href=\"(/order/complete\\?order_code=(\\w+))\"").find(placed)!!
        // The complete step opens the order-complete screen, which loads the order's complete page; its order link opens the order.
        assertTrue((settleScreen.webView as ValraZoWebView).handleUrlLoading(server.baseUrl() + complete.groupValues[1].removePrefix("/")))
        val completeScreen = Robolectric.buildActivity(CompleteActivity::class.java, shadowOf(settleScreen).nextStartedActivity).setup()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle() }
        val completeUrl = shadowOf(completeScreen.get().webView).lastLoadedUrl
        assertEquals(server.baseUrl() + complete.groupValues[1].removePrefix("/"), completeUrl)
        val (status, completePage) = call(completeUrl.substringAfter(server.baseUrl()))
        assertEquals(200, status)
        assertTrue(completePage, completePage.contains(complete.groupValues[2]))
        assertTrue((completeScreen.get().webView as ValraZoWebView).handleUrlLoading(server.baseUrl() + "mypage/order_view?order_code=" + complete.groupValues[2]))
        assertEquals(OrderViewActivity::class.java.name, shadowOf(completeScreen.get()).nextStartedActivity.component!!.className)
        completeScreen.close()
        // The frame that closing asks for runs now: left pending, it would stall Compose in the later tests.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(call("mypage/order_catalog").second.contains(complete.groupValues[2]))
        // The line not chosen stays in the cart.
        assertTrue(call("order/settle?cartIndexList=$kept").second.contains("Items: 1"))
    }

    @Test
    fun anEmptyCartCantBeOrdered() {
        memberWithCart(0)
        assertEquals(400, call("order/settle?cartIndexList=null").first)
        assertEquals(400, call("order", FormBody.Builder().add("address", "Seoul").build()).first)
    }

    companion object {
        private lateinit var server: LocalServer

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
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
