/*
 * Drives the product reviews screen end to end under Robolectric, against a local server that the
 * companion starts once per class. Each test first signs up a member over HTTP and stores them
 * through the user repository so the app has a current user. The test then has a live product
 * detail build the reviews intent, waits for the screen's web view to load a URL, and fetches that
 * URL itself to check the page. Finally it checks link routing and the Compose purchase button
 * through the intents the screen starts.
 */
package kr.co.dralero.valrazo.presentation.review.view

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.review.ReviewDetailActivity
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

/** A product's reviews, opened from the product detail as the component joins it, on the local server. */
@RunWith(RobolectricTestRunner::class)
class ProductReviewActivityTest {

    /**
     * An empty compose rule hosts no activity of its own; its waitUntil and node lookups work on
     * the Compose content of whichever screen ActivityScenario launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ValraZo>()

    /**
     * Sends a blocking request and returns the raw body text. The path is appended to baseUrl with
     * no separator, so it must not start with a slash. A null token sends no Authorization header.
     * A null body suits GET, but OkHttp requires a body for POST, so POST callers pass one.
     */
    private fun call(method: String, path: String, token: String?, body: String? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /**
     * Registers a member and makes them the app's current user by writing the signup answer's
     * userId and token through UserRepositoryImpl. The repository writes into the file packageName
     * + "_preferences", the name Android gives default shared preferences. Returns the token for
     * direct API calls.
     */
    private fun signUp(name: String): String {
        val answer = JsonParser.parseString(call("POST", "auth/signup", null, """{"email":"$name@example.com","nickname":"$name"}"""))
            .asJsonObject["data"].asJsonObject
        val preferences = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = name, sessionId = answer["token"].asString))
        return answer["token"].asString
    }

    /**
     * Depth-first search that returns the view itself if it is a WebView. Otherwise it searches
     * each child of a ViewGroup in order and returns the first hit, or null when the tree holds
     * none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theProductsReviewsShowTheirStatsTopicsAndPhotosAndOpenAReviewAndThePurchase() {
        val token = signUp("photographer")
        // The review is on product 1 with rating 2 and one image URL under uploads/. Its id is
        // kept for the deep link below.
        val review = JsonParser.parseString(call("POST", "reviews", token,
            """{"productId":1,"rating":2,"goodText":"Too moist for me","badText":"Sticky","images":["${server.baseUrl()}uploads/none"]}"""))
            .asJsonObject["data"].asJsonObject["id"].asInt

        // The product detail of the toner (goods 101) hands on the reviews screen with the moisture topic.
        val intent = ActivityScenario.launch<ProductDetailActivity>(
            ProductDetailActivity.ProductDetailIntentFactory().createWithOptions(app, 101, null, null, false)
        ).use { scenario ->
            var made: android.content.Intent? = null
            // The intent comes from the product detail's own factory property, which needs the
            // live activity, so it is called inside onActivity and carried out through the local
            // variable.
            scenario.onActivity { made = it.createProductReviewIntent.create(it, 1, "moisture", false) }
            made!!
        }

        ActivityScenario.launch<ProductReviewActivity>(intent).use { scenario ->
            var url: String? = null
            // Polls for up to 30 seconds, reading the web view's last loaded URL through its
            // shadow each pass. The URL stays null until the screen has built its web view and
            // requested the page.
            rule.waitUntil(30_000) {
                scenario.onActivity { screen -> url = webView(screen.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }
                url != null
            }
            val page = Uri.parse(url)
            assertEquals("/product-reviews/1", page.path)
            // The topic and the false flag passed to the factory arrive as query parameters, the
            // flag as the string "false".
            assertEquals("moisture", page.getQueryParameter("product_topic_filter_id"))
            assertEquals("false", page.getQueryParameter("is_my_information_filter_on"))

            // The page as the web view gets it: the stats of all three reviews, the two on moisture, the photo.
            val html = call("GET", url!!.removePrefix(server.baseUrl()), token)
            // Robolectric's WebView does not render pages, so the HTML is fetched here with the
            // same token. A failing check prints the whole page.
            assertTrue(html, html.contains("3 reviews") && html.contains("2 shown") && html.contains("1 photos"))
            assertTrue(html, html.contains("Too moist for me") && !html.contains("Calms my skin"))

            // A review's link opens the review through the app's link routing.
            scenario.onActivity { screen ->
                app.linkHandler.deepLink(screen, Uri.parse("beautyapp.link://review_comment?id=$review"))
                // nextStartedActivity also removes the intent from the shadow's queue, so the
                // purchase check below sees only the intent the purchase starts.
                val opened = shadowOf(screen).nextStartedActivity
                assertEquals(ReviewDetailActivity::class.java.name, opened.component?.className)
            }

            // The toner's one goods: the purchase opens its product detail.
            rule.waitUntil(30_000) { rule.onAllNodes(androidx.compose.ui.test.hasText("Do purchase")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Do purchase").performClick()
            scenario.onActivity { screen ->
                val opened = shadowOf(screen).nextStartedActivity
                assertEquals(ProductDetailActivity::class.java.name, opened.component?.className)
                // 0 is the default for a missing extra, so this also fails when EXTRA_GOODS_ID is
                // absent.
                assertEquals(101, opened.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0))
            }
        }
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server take a free port, which baseUrl() reports. The address goes
            // into ApiClient's system property before any screen starts.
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
