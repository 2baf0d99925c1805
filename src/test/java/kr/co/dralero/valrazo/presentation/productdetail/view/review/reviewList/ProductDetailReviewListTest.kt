/*
 * Tests the product detail's review list against a LocalServer that the class starts once. signIn
 * posts the seed tester's credentials to the server with OkHttp and stores the returned user id
 * and token through UserRepositoryImpl. Stored this way, the app's later requests run as that
 * member. Each launched scenario is kept in a list so that closeScreens closes all of them. The
 * tests check the review order under two sorts and the intent a tapped review starts, scrapping
 * another member's review against the tester's own, and the empty state of product 2 without
 * signing in.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.R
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
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The product detail's review list (ReviewListFragment) on the local server's reviews. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailReviewListTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scenarios = mutableListOf<ActivityScenario<ProductDetailActivity>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitForText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Signs the seed's tester (user 1, who wrote the toner's review "Calms my skin") in, as the sign-in keeps them. */
    private fun signIn() {
        // The JSON body holds the seed tester's email and password.
        val body = """{"email":"tester@localhost","password":"test1234"}""".toRequestBody("application/json".toMediaType())
        // The call runs synchronously. use closes the response after the "data" object is read
        // from its body.
        val me = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "auth/signin").post(body).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        // This is the default shared preferences file name (package name plus "_preferences"),
        // which the repository stores the user in.
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        // The user is saved with the returned userId and with the token as sessionId.
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl())).setUser(User2(me["userId"].asString, sessionId = me["token"].asString))
    }

    private fun open(productId: Int): ActivityScenario<ProductDetailActivity> =
        ActivityScenario.launch<ProductDetailActivity>(ProductDetailActivity.ProductDetailIntentFactory().create(context, productId, null, null, false))
            .also { scenarios += it }

    private fun list(scenario: ActivityScenario<ProductDetailActivity>): ReviewListFragment {
        var fragment: ReviewListFragment? = null
        // The cast throws if pd_review_list_container holds anything other than a
        // ReviewListFragment.
        scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.pd_review_list_container) as ReviewListFragment }
        return fragment!!
    }

    /** The reviews' texts in the order that the list shows them (none while one is not shown). */
    private fun shownOrder(vararg texts: String): List<String>? {
        // The return inside the lambda exits shownOrder itself, so a single text that is not yet
        // shown makes the whole result null.
        val nodes = texts.associateWith { rule.onAllNodesWithText(it).fetchSemanticsNodes().firstOrNull() ?: return null }
        // The texts are ordered by their first node's vertical position, top first. For example,
        // "Moist and calm all day" at y 100 and "Calms my skin" at y 300 give that same order.
        return texts.sortedBy { nodes.getValue(it).positionInRoot.y }
    }

    @Test
    fun theListShowsTheProductsReviewsSortsThemAndOpensOne() {
        signIn()
        // Signing in happens before the screen opens, so the first review load already runs as the
        // tester.
        val scenario = open(1)
        waitForText("Moist and calm all day")
        waitForText("Calms my skin")
        // With reviews, no empty state (once the load's page is bound).
        rule.waitUntil(30_000) {
            var gone = false
            scenario.onActivity { gone = it.findViewById<View>(R.id.cv_empty_review).visibility == View.GONE }
            gone
        }
        // The most helpful first (no likes yet: the newest first).
        assertEquals(listOf("Moist and calm all day", "Calms my skin"), shownOrder("Calms my skin", "Moist and calm all day"))
        // By rating: the 5 stars before the 4.
        scenario.onActivity { list(scenario).run { activityViewModelsSort("rating"); fetchReviews("p0001") } }
        // The wait ends once the 5-star review "Calms my skin" is on top.
        rule.waitUntil(30_000) { shownOrder("Calms my skin", "Moist and calm all day")?.first() == "Calms my skin" }
        rule.onAllNodesWithText("Moist and calm all day").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        var started: Intent? = null
        rule.waitUntil(30_000) {
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        assertEquals(ReviewDetailActivity::class.java.name, started!!.component!!.className)
        // The tapped review opens the review detail with id 4.
        assertEquals(4, started!!.getIntExtra("reviewId", 0))
    }

    private fun ReviewListFragment.activityViewModelsSort(order: String) {
        // ViewModelProvider(this) takes the fragment as the owner, and sortType is set on the
        // WritableReviewViewModel it returns.
        androidx.lifecycle.ViewModelProvider(this)[kr.co.dralero.valrazo.presentation.productdetail.viewmodel.WritableReviewViewModel::class.java].sortType = order
    }

    @Test
    fun anothersReviewIsScrappedAndUnscrappedButNotOnesOwn() {
        signIn()
        open(1)
        waitForText("Moist and calm all day")
        waitForText("Scrap")
        // The first row is the other member's review: scrapped, it says so after the list reads it again.
        rule.onAllNodesWithText("Scrap")[0].performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Scrapped")
        rule.onAllNodesWithText("Scrapped")[0].performSemanticsAction(SemanticsActions.OnClick)
        // Unscrapping is confirmed once no "Scrapped" label is left.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Scrapped").fetchSemanticsNodes().isEmpty() }
        // The tester's own review: refused, nothing scrapped.
        rule.onAllNodesWithText("Scrap")[1].performSemanticsAction(SemanticsActions.OnClick)
        // Idling lets the refused request finish, so the assertion that follows sees its settled
        // result.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, rule.onAllNodesWithText("Scrapped").fetchSemanticsNodes().size)
    }

    @Test
    fun aProductWithoutReviewsShowsTheEmptyState() {
        // The test does not sign in, since the empty state does not depend on a user.
        val scenario = open(2)
        rule.waitUntil(30_000) {
            var shown = false
            // The safe calls turn a view that is not inflated yet into a false check instead of a
            // crash. Both conditions must hold: the empty card shown and the review items hidden.
            scenario.onActivity { shown = it.findViewById<View>(R.id.cv_empty_review)?.visibility == View.VISIBLE && it.findViewById<View>(R.id.cv_review_items)?.visibility == View.GONE }
            shown
        }
        waitForText("Review empty title")
    }

    companion object {
        /** The app's network client takes the server's address when the app starts: the server starts first. */
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // The property must be set before any screen starts, because the client takes the
            // address then.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing the property keeps the address from carrying over into later test classes.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
