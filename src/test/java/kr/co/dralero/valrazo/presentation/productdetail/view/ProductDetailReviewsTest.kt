/*
 * Checks the reviews on the product detail screen against the local server: the highlighted
 * reviews, the share of high ratings and the review topics. Tests launch screens through open,
 * which keeps every launched scenario so that closeScreens can close them all. Reviews can be
 * seeded first through review, which signs a new member up over HTTP and posts the review with the
 * token it returns. Highlight rows are told apart from the full review list by highlightedRow,
 * which needs a sibling with the section's "every review" text. A tap is checked by polling the
 * last scenario for the intent it started.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.review.ReviewDetailActivity
import kr.co.dralero.valrazo.presentation.review.view.ProductReviewActivity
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
 * The product detail's reviews on the local server's: the highlight reviews (ReviewHighlightViewModel,
 * HighlightReviewsContent) and the review topics (ReviewTopicFragment).
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailReviewsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Holds every screen a test launched, so all of them are closed after the test.
     */
    private val scenarios = mutableListOf<ActivityScenario<ProductDetailActivity>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(productId: Int, shown: String) {
        scenarios += ActivityScenario.launch(ProductDetailActivity.ProductDetailIntentFactory().create(context, productId, null, null, false))
        // Matches the text as a substring, so part of a review text is enough to show that the
        // screen has loaded.
        rule.waitUntil(30_000) { rule.onAllNodesWithText(shown, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A highlight review's row (beside the section's "Every review"; the review list below shows the texts too). */
    private fun highlightedRow(text: String) = hasText(text, substring = true) and hasAnySibling(hasText(context.getString(R.string.pdreview_highlight_more)))

    private fun highlighted(text: String) = rule.onNode(highlightedRow(text))

    /**
     * Polls instead of asserting because the highlight section can show after the screen's first
     * text.
     */
    private fun waitForHighlighted(text: String) = rule.waitUntil(30_000) { rule.onAllNodes(highlightedRow(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun post(path: String, body: String, token: String? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path).post(body.toRequestBody("application/json".toMediaType()))
        // Adds the bearer header only when a token is given; the signup call is posted without
        // one.
        token?.let { request.header("Authorization", "Bearer $it") }
        // Runs the call synchronously and closes the response once its body has been read as a
        // string.
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** A new member's review of the product [productId]. */
    private fun review(name: String, productId: Int, rating: Int, text: String, recommended: Boolean = true, image: Boolean = false) {
        // Each name yields its own email and nickname; the token is read from data.token of the
        // signup reply.
        val token = JsonParser.parseString(post("auth/signup", """{"email":"$name@example.com","nickname":"$name"}"""))
            .asJsonObject["data"].asJsonObject["token"].asString
        // With image set, the review carries one image URL; otherwise it carries an empty array.
        val images = if (image) """["https://beautyapp.example/images/$name.png"]""" else "[]"
        // productId is sent as a JSON string, while rating and isRecommended are sent as a number
        // and a boolean.
        post("reviews", """{"productId":"$productId","rating":$rating,"goodText":"$text","isRecommended":$recommended,"images":$images}""", token)
    }

    @Test
    fun theHighRatedPhotoReviewsShowAndOneOpensItsReview() {
        open(14, "Visible results after a week")
        // One rating: no share.
        rule.onNodeWithText("of the ratings are", substring = true).assertDoesNotExist()
        waitForHighlighted("Visible results after a week")
        // Scrolls first so the row is laid out before its click action runs.
        highlighted("Visible results after a week").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        var started: Intent? = null
        rule.waitUntil(30_000) {
            // Reading nextStartedActivity removes the intent, so the loop stops at the first start
            // after the tap.
            scenarios.last().onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        assertEquals(ReviewDetailActivity::class.java.name, started!!.component!!.className)
        // The tapped review's detail receives its id, 5, as the reviewId extra.
        assertEquals(5, started!!.getIntExtra("reviewId", 0))
    }

    @Test
    fun pastTenRatingsTheShareOfHighRatingsShowsAndAtMostThreeReviews() {
        // Eleven ratings of product 8: seven 5s and one 4 not recommended (the high ones), three 2s.
        repeat(3) { review("low$it", 8, 2, "Low $it", image = true) }
        review("notrecommended", 8, 4, "Not recommended", recommended = false)
        repeat(3) { review("plain$it", 8, 5, "Plain $it") }
        listOf("one", "two", "three", "four").forEach { review("photo$it", 8, 5, "Photo $it", image = true) }
        open(8, "Photo four")
        waitForHighlighted("Photo four")
        // 8 of the 11 ratings are 4 or 5 (one 4 and seven 5s); 8/11 is 72.7%, shown as 73%.
        rule.onNodeWithText("73% of the ratings are 4 or 5 stars").assertExists()
        // Photo four, three and two show and Photo one does not, so the four photo 5s yield at
        // most three highlighted rows.
        highlighted("Photo three").assertExists()
        highlighted("Photo two").assertExists()
        highlighted("Photo one").assertDoesNotExist()
        // Rated under 4, or without a photo: not highlighted.
        highlighted("Low 0").assertDoesNotExist()
        highlighted("Plain 0").assertDoesNotExist()
    }

    @Test
    fun aReviewTopicOpensTheProductsReviewsOnIt() {
        open(1, "moist")
        // Tapping the topic must start the product's review list filtered by that topic.
        rule.onNodeWithText("moist").performSemanticsAction(SemanticsActions.OnClick)
        var started: Intent? = null
        rule.waitUntil(30_000) {
            scenarios.last().onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        assertEquals(ProductReviewActivity::class.java.name, started!!.component!!.className)
        assertEquals(1, started!!.getIntExtra("product_id", 0))
        assertEquals("moist", started!!.getStringExtra("product_topic_filter_id"))
        // The reviews page on the topic: the toner's review with the word, not the other.
        val page = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "product-reviews/1?product_topic_filter_id=moist").build())
            .execute().use { it.body!!.string() }
        // The page body is passed as the message, so a failure shows what the server returned.
        assertTrue(page, page.contains("Moist and calm all day") && !page.contains("Calms my skin"))
    }

    companion object {
        /** The app's network client takes the server's address when the app starts: the server starts first. */
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started before any test with its address in a system property; stopServer clears the
            // property after the last test.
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
