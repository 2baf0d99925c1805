/*
 * Drives MainActivity's home tab against a LocalServer to check two sections: recently viewed with
 * similar ingredients, and review picks. It also checks the product, review and comparison screens
 * those sections open. The seed's tester signs in before each test, and the token is kept for
 * calls that record activity, such as a product view. Sections are switched on by writing into
 * FirebaseRemoteConfig's private defaults map; the review experiment's earlier value is saved so
 * that flagsOff can restore it. Compose text is read through semantics trees with texts and
 * classic views with viewTexts, and tap clicks the innermost matching clickable node. Each
 * section's failed load is checked on a view model built against an offline address.
 */
package kr.co.dralero.valrazo.presentation.home

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.presentation.compare.model.CompareProduct
import kr.co.dralero.valrazo.presentation.home.viewmodel.RecentlyProductIngredientSimilarViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.ReviewPickViewModel
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.review.ReviewDetailActivity
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.search.view.ProductCompareDetailActivity
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigTestState
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab's sections built on what members did: recently viewed with similar ingredients, review picks. */
@RunWith(RobolectricTestRunner::class)
class HomeRecentSectionsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The tester's session token: stored as the app's session and sent as the Bearer token for
     * server calls made within a test.
     */
    private lateinit var token: String
    /**
     * Set only by the review-picks test. While it is null, flagsOff leaves REVIEW_EXPERIMENT as it
     * is.
     */
    private var experiment: String? = null

    @Suppress("UNCHECKED_CAST")
    private fun remoteValues() = FirebaseRemoteConfig::class.java.getDeclaredField("defaults")
        .apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) as HashMap<String, String>

    /** The seed's tester, signed in as the sign-in keeps them. */
    @Before
    fun signIn() {
        // post returns the raw data element, so it is read as an object here.
        val user = post("auth/signin", """{"email":"tester@localhost","password":"test1234"}""", null).asJsonObject
        token = user["token"].asString
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(user["userId"].asString, nickname = "tester", sessionId = token))
    }

    @After
    fun flagsOff() {
        remoteValues().remove(RECENT_FLAG)
        // Writes the saved variant back, undoing the "B" that the review-picks test put in the
        // defaults map.
        experiment?.let { remoteValues()[REVIEW_EXPERIMENT] = it }
    }

    /**
     * Returns data as a JsonElement rather than an object, so the caller decides how to read it.
     */
    private fun post(path: String, json: String, token: String?) = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"] }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Texts of classic TextViews, depth first. The comparison screen's product panel is read this
     * way, not through Compose semantics.
     */
    private fun viewTexts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString()) else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { viewTexts(group.getChildAt(it)) } }.orEmpty()

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Taps the innermost clickable node that shows [text]. */
    private fun tap(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> tap(view.semanticsOwner.rootSemanticsNode, text)
        is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Children are tried before the node itself, so among nested clickables the deepest one
     * showing the text takes the tap. For example, a button inside a clickable card is tapped
     * instead of the card.
     */
    private fun tap(node: SemanticsNode, text: String): Boolean {
        if (node.children.any { tap(it, text) }) return true
        val click = node.config.getOrNull(SemanticsActions.OnClick)?.action
        return click != null && texts(node).any { it.contains(text) } && click()
    }

    private fun idleUntil(done: () -> Boolean) {
        // Gives up silently after 30 seconds; the assertion that follows reports the failure.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep lets background network calls complete between main-looper idles.
            Thread.sleep(20)
        }
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRecentlyViewedSectionListsProductsSharingTheViewedOnesIngredientsAndOpensThemOrTheirComparison() {
        // Filled inside the first scenario, then launched on its own after that scenario closes.
        lateinit var compareIntent: android.content.Intent
        // The tester views the ceramide cream (water, ceramide, hyaluronic acid, niacinamide).
        post("users/me/views/products", """{"productId":7}""", token)
        remoteValues()[RECENT_FLAG] = "true"
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                idleUntil { texts(root).contains("Similar ingredients") }
                val shown = texts(root)
                val section = shown.subList(shown.indexOf("Similar ingredients"), shown.size)
                // The viewed product, the "Shared ingredients" label and one shared ingredient
                // must all appear within the section.
                assertTrue(section.toString(), section.any { it.endsWith("Dew Ceramide Cream") } && "Shared ingredients" in section && "Ceramide NP" in section)
                // Two shared ingredients put the barrier cream ahead of products sharing only water.
                val cream = section.indexOfFirst { it.endsWith("Aloe Barrier Cream") }
                // cream >= 0 rules out a missing cream. A missing toner gives -1, which fails the
                // comparison.
                assertTrue(section.toString(), cream >= 0 && cream < section.indexOfFirst { it.endsWith("Aloe Soothing Toner") })
                assertTrue(tap(root, "Aloe Barrier Cream"))
                assertEquals(2, shadowOf(activity).nextStartedActivity.getIntExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, 0))
                // Innermost tapping matters here: the 성분 비교 button must start
                // ProductCompareDetailActivity, not the product screen of its card.
                assertTrue(tap(root, "성분 비교"))
                val compare = shadowOf(activity).nextStartedActivity
                assertEquals(ProductCompareDetailActivity::class.java.name, compare.component?.className)
                // The compared products travel as a parcelable list under this extra name. The
                // viewed product 7 must come first.
                val products = compare.getParcelableArrayListExtra<CompareProduct>("extra_compare_products")!!
                assertEquals(7, products[0].productId)
                compareIntent = compare
            }
        }
        // The comparison shows the viewed product beside the recommended one.
        ActivityScenario.launch<ProductCompareDetailActivity>(compareIntent).use { scenario ->
            var first = emptyList<String>()
            // Each poll re-enters onActivity to read the first product panel, until that panel
            // shows any text.
            idleUntil { scenario.onActivity { first = viewTexts(it.findViewById(app.R.id.first_product_layout)) }; first.isNotEmpty() }
            // The first text in the first panel is the viewed product's name.
            assertEquals("Dew Ceramide Cream", first[0])
        }
    }

    @Test
    fun theRecentlyViewedSectionStaysHiddenWhileItsFlagIsOffAndAFailedLoadShowsNothing() {
        RemoteConfigTestState.unfetched(RECENT_FLAG, ::idleUntil)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                idleUntil { texts(activity.window.decorView).contains(context.getString(resources.R.string.home_search_trend_badge)) }
                assertFalse(texts(activity.window.decorView).contains("Similar ingredients"))
            }
        }
        // Both the recommendations service and the commerce service point here, so the view
        // model's load is expected to fail.
        val offline = "http://127.0.0.1:9/"
        val viewModel = RecentlyProductIngredientSimilarViewModel(recommendation.GetRecommendationsUseCase(ApiClient.apiService(offline)), PointIdExtractor(),
            PointUseCase(kr.co.dralero.valrazo.data.shopping.point.repo.PointRepositoryImpl(ApiClient.commerceWebService(offline), kotlinx.coroutines.Dispatchers.IO)))
        viewModel.dispatchIntent(RecentlyProductIngredientSimilarViewModel.ViewModelEvent.GetRecentlyProductIngredientSimilar)
        idleUntil { viewModel.uiState.value.isError }
        assertTrue(viewModel.uiState.value.isError)
        // After the failure there are no recommendations and loading has stopped, so the section
        // shows nothing.
        assertTrue(viewModel.uiState.value.recommendations.isEmpty() && !viewModel.uiState.value.isLoading)
    }

    @Test
    fun theReviewPicksShowTheNewestReviewsWithTheirProductsAndATapOpensTheReviewOrTheProduct() {
        // Saved so that flagsOff can put the experiment back after this test.
        experiment = remoteValues()[REVIEW_EXPERIMENT]
        remoteValues()[REVIEW_EXPERIMENT] = "B"
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // Waits for the newest review's title rather than the heading, so the reviews
                // themselves have loaded.
                idleUntil { texts(root).contains("Moist and calm all day") }
                val shown = texts(root)
                // The section starts at whatever title RemoteConfigManager currently returns, so
                // the test does not hard-code it.
                val section = shown.subList(shown.indexOf(RemoteConfigManager.getHomeReviewTitle()), shown.size)
                // The newest review leads, with the product it reviews.
                assertEquals(section.toString(), "Moist and calm all day", section[2])
                assertTrue(section.toString(), section[3].endsWith("Aloe Soothing Toner"))
                // Tapping the review's text must open ReviewDetailActivity for review 2.
                assertTrue(tap(root, "Very moist"))
                // The next screen starts only after the tap's work runs on the looper, so the test
                // waits until an activity is queued.
                idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
                val review = shadowOf(activity).nextStartedActivity
                assertEquals(ReviewDetailActivity::class.java.name, review.component?.className)
                assertEquals(2, review.getIntExtra("reviewId", 0))
                // Tapping a review's product name opens that product instead, here product 4.
                assertTrue(tap(root, "Blue Daily Sunscreen"))
                idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
                assertEquals(4, shadowOf(activity).nextStartedActivity.getIntExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, 0))
            }
        }
    }

    @Test
    fun theReviewPicksStayHiddenInVariantAAndAFailedLoadShowsNothing() {
        // REVIEW_EXPERIMENT is not set here, so whatever the defaults map holds applies; the test
        // name takes that as variant A.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                idleUntil { texts(activity.window.decorView).contains(context.getString(resources.R.string.home_search_trend_badge)) }
                assertFalse(texts(activity.window.decorView).contains("Moist and calm all day"))
            }
        }
        // Built against the offline address, so Refresh is expected to end with isError set and no
        // reviews.
        val viewModel = ReviewPickViewModel(ApiClient.apiService("http://127.0.0.1:9/"))
        viewModel.send(ReviewPickViewModel.Action.Refresh)
        idleUntil { viewModel.state.value.isError }
        assertTrue(viewModel.state.value.isError && viewModel.state.value.reviews.isEmpty())
    }

    companion object {
        /**
         * Remote-config key for the review-picks experiment; "B" shows the picks.
         */
        private const val REVIEW_EXPERIMENT = "home_review_experiment"
        /**
         * Flag for the recently-viewed similar-ingredients section.
         */
        private const val RECENT_FLAG = "show_recommend_home_custom3"
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // Set before the app builds its network client, so calls that pass no base URL also
            // reach this server.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
