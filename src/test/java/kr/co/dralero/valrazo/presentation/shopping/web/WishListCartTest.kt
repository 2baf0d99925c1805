/*
 * Drives the wish list screen against a LocalServer that lives for the whole class, with
 * ApiClient's base URL property pointed at it. memberWithWish signs a member up over HTTP, stores
 * them in the app's default preferences so the screen runs as them, and adds goods 101 to their
 * wishes. Each test then calls the page's cart bridge directly, as the page's button would, and
 * pumps the main looper until the WebView evaluates the callback script. The same bearer token
 * lets call read the server's side, so memberWithWish must run before call.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.javascriptInterface.AppWebViewBridge
import kr.co.dralero.valrazo.presentation.javascriptInterface.JavascriptCartBridge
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Goods go from the wish list's page to the cart through the cart bridge, on the local server. */
@RunWith(RobolectricTestRunner::class)
class WishListCartTest {

    /**
     * The application context, whose preferences the screen reads the signed-in member from.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val http = OkHttpClient()
    /**
     * Set only by memberWithWish; using call before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: String

    /**
     * Sends a GET when body is null and a JSON POST otherwise, always as the current member. It
     * returns the response text whatever the status, and use closes the response.
     */
    private fun call(path: String, body: String? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer $token")
        if (body != null) request.post(body.toRequestBody("application/json".toMediaType()))
        return http.newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** A new member, kept as the sign-in keeps them, who wishes for the goods 101. */
    private fun memberWithWish(name: String) {
        // Signs up with an address and nickname only, so each test needs its own name while the
        // server lives for the class.
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"$name@example.com","nickname":"$name"}""".toRequestBody("application/json".toMediaType())).build()
        // Takes the member from the "data" object of the answer; a missing field throws rather
        // than giving null.
        val user = http.newCall(signUp).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        token = user["token"].asString
        // The same file name that Android's default shared preferences use, so the screen finds
        // the member stored here.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        // The token is also stored as the session, so the screen's own requests and call act as
        // the same member.
        UserRepositoryImpl(prefs, ApiClient.apiService(server.baseUrl())).setUser(User2(user["userId"].asString, nickname = name, sessionId = token))
        // The member's wish for goods 101, which the wish list page then shows.
        call("commerce/users/me/wishes", """{"goodsId":101}""")
    }

    /**
     * Polls every 20 ms, running queued main-thread work, for at most 30 s. It returns quietly on
     * timeout, so the assertion that follows is what reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The page's call of the cart bridge, as its "Add to cart" button makes it; the script that answers the page. */
    private fun addFromPage(screen: WishListActivity, goodsId: Int, callback: String): String {
        // Taken before the call, so a script left over from an earlier add is not taken as this
        // one's answer.
        val before = shadowOf(screen.webView).lastEvaluatedJavascript
        // The object the screen registered under AppWebViewBridge.NAME; the cast fails if another
        // type is registered there.
        val bridge = shadowOf(screen.webView).getJavascriptInterface(AppWebViewBridge.NAME) as JavascriptCartBridge
        // The "result" key names the page callback to answer. With "cart1", the answer should be
        // javascript:valrazoCallbacks['cart1'].success(), or .fail() on failure.
        bridge.addToCart("""{"goodsId":$goodsId,"goodsName":"Aloe Soothing Toner","brandId":1,"price":18000,"amount":1,"result":"$callback"}""")
        // If no new script comes within 30 s, the old one is returned, and the caller's
        // assertEquals shows both.
        idleUntil { shadowOf(screen.webView).lastEvaluatedJavascript != before }
        return shadowOf(screen.webView).lastEvaluatedJavascript
    }

    /**
     * Runs what destroying the screen left queued on the main looper before the next test starts.
     */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aWishedGoodsGoesToTheCartAndThePageHearsOfIt() {
        memberWithWish("wisher")
        // setup takes the screen through create, start and resume, using the intent that the
        // screen's own Entry builds.
        val controller = Robolectric.buildActivity(WishListActivity::class.java, WishListActivity.Entry().create(app)).setup()
        val screen = controller.get()
        // The page loads after setup returns, so the URL is null until the looper has been run.
        idleUntil { shadowOf(screen.webView).lastLoadedUrl != null }
        assertEquals(server.baseUrl() + "mypage/wishes", shadowOf(screen.webView).lastLoadedUrl)
        // The page offers the wished goods to the cart, through the bridge.
        assertTrue(call("mypage/wishes").contains("valrazoInterface.addToCart"))

        // Goods 101 exists, so callback cart1 is told of success.
        assertEquals("javascript:valrazoCallbacks['cart1'].success()", addFromPage(screen, 101, "cart1"))
        // The server's settle page with cartIndexList=null counts one item in the cart.
        assertTrue(call("order/settle?cartIndexList=null").contains("Items: 1"))
        // The dialog offers the cart.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        // Dismissed before teardown, so no dialog outlives the activity.
        ShadowDialog.getLatestDialog().dismiss()
        // Takes the screen down in lifecycle order instead of leaving it resumed.
        controller.pause().stop().destroy()
    }

    @Test
    fun goodsAlreadyInTheCartAskFirstAndUnknownGoodsFail() {
        // A different name from the other test, because both sign up on the same server.
        memberWithWish("twice")
        val controller = Robolectric.buildActivity(WishListActivity::class.java, WishListActivity.Entry().create(app)).setup()
        val screen = controller.get()
        idleUntil { shadowOf(screen.webView).lastLoadedUrl != null }
        addFromPage(screen, 101, "cart1")
        // The dialog shown after the first add; it is dismissed so the wait below cannot match it.
        ShadowDialog.getLatestDialog().dismiss()

        // Again: the member is asked first; yes adds it once more, and the page hears of it.
        val bridge = shadowOf(screen.webView).getJavascriptInterface(AppWebViewBridge.NAME) as JavascriptCartBridge
        // The second add sends only the goods, amount and callback.
        bridge.addToCart("""{"goodsId":101,"amount":1,"result":"cart2"}""")
        // The latest dialog may still be the dismissed one from the first add, so the wait also
        // requires one that has not been dismissed.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed().not() }
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button is the yes that lets the goods go into the cart again.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(screen.webView).lastEvaluatedJavascript == "javascript:valrazoCallbacks['cart2'].success()" }
        assertEquals("javascript:valrazoCallbacks['cart2'].success()", shadowOf(screen.webView).lastEvaluatedJavascript)

        // Goods that the shop doesn't have: the page hears of the failure.
        assertEquals("javascript:valrazoCallbacks['cart3'].fail()", addFromPage(screen, 9999, "cart3"))
        // Closed as in the other test, so nothing from this screen runs into the next.
        controller.pause().stop().destroy()
    }

    /**
     * One server for the class, so members and carts from one test are still there in the other.
     */
    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started before any screen is built, so the address below is set in time.
            server = LocalServer.start(0)
            // Read by ApiClient as its base URL, so the app's requests go to the local server.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared so later test classes don't inherit an address whose server is gone.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
