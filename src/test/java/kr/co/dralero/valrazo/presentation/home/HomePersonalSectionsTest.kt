/*
 * Drives MainActivity's home tab against a LocalServer and checks two sections: by skin type and
 * picked for you. Each section appears only when its remote-config flag is on. Before each test
 * the seed's tester signs in over HTTP and is stored through UserRepositoryImpl. Flags are
 * switched by writing into FirebaseRemoteConfig's private defaults map, and flagOff removes them
 * after each test. Screens are read through Compose semantics: texts lists shown text in tree
 * order, tap clicks the first clickable node whose text matches, and idleUntil pumps the main
 * looper until a condition holds or 30 seconds pass. Failed loads are checked on view models built
 * against an address other than the local server's.
 */
package kr.co.dralero.valrazo.presentation.home

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeSkinTypeViewModel
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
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

/** The home tab's sections for the member (picked for you, by skin type), on the local server's products and reviews. */
@RunWith(RobolectricTestRunner::class)
class HomePersonalSectionsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Reaches FirebaseRemoteConfig's private defaults map by reflection. The tests switch sections
     * on by putting values here before launching a screen.
     */
    @Suppress("UNCHECKED_CAST")
    private fun remoteValues() = FirebaseRemoteConfig::class.java.getDeclaredField("defaults")
        .apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) as HashMap<String, String>

    /** The seed's tester (dry skin), signed in as the sign-in keeps them. */
    @Before
    fun signIn() {
        // Signs in over HTTP and stores the returned userId and token, so the app's requests run
        // as this member.
        val user = post("auth/signin", """{"email":"tester@localhost","password":"test1234"}""", null)
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(user["userId"].asString, nickname = "tester", sessionId = user["token"].asString))
    }

    /**
     * Returns the response's data object. A body without one fails here, not inside a test's
     * assertion.
     */
    private fun post(path: String, json: String, token: String?) = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }

    @After
    fun flagOff() {
        remoteValues().remove(FLAG)
        remoteValues().remove(PICKED_FLAG)
    }

    /**
     * Compose content sits under ViewRootForTest views, so the walk switches to their semantics
     * trees there. Other leaf views add no text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: a node's own Text entries come before its children's, which keeps positions in
     * tree order for the index checks.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun tap(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> tap(view.semanticsOwner.rootSemanticsNode, text)
        is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Outermost first: a clickable node is tapped when any text in its subtree matches, before its
     * children are tried. A whole card therefore takes the tap rather than a button inside it.
     */
    private fun tap(node: SemanticsNode, text: String): Boolean {
        val click = node.config.getOrNull(SemanticsActions.OnClick)?.action
        if (click != null && texts(node).any { it.contains(text) }) return click()
        return node.children.any { tap(it, text) }
    }

    /**
     * Returns quietly on timeout; the assertion that follows is what reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets network calls on background threads finish between idles.
            Thread.sleep(20)
        }
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSkinTypeSectionLeadsWithWhatReviewersOfTheMembersSkinTypeRateBestAndATapOpensIt() {
        // An oily-skin reviewer's 5 puts the sunscreen ahead of the serum by all reviews, not by dry skin's.
        val reviewer = post("auth/signin", """{"email":"reviewer@localhost","password":"test1234"}""", null)["token"].asString
        post("reviews", """{"productId":"4","rating":5,"skinType":"oily","goodText":"Light"}""", reviewer)
        // Set before MainActivity starts, so the section is shown on the first load.
        remoteValues()[FLAG] = "true"
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // Waits for the section header, then keeps everything from the section's own title
                // to the end.
                idleUntil { texts(root).contains("By skin type") }
                val shown = texts(root)
                val section = shown.subList(shown.indexOf("Loved by your skin type"), shown.size)
                // Dry-skin reviews: the toner 5, the serum 4, the sunscreen 3; then the rest.
                val order = listOf("Aloe Soothing Toner", "Blue Hydra Serum", "Blue Daily Sunscreen").map { name -> section.indexOfFirst { it.endsWith(name) } }
                // Checking order[0] >= 0 is enough. A missing later product gives -1, which breaks
                // the increasing chain.
                assertTrue(section.toString(), order[0] >= 0 && order[0] < order[1] && order[1] < order[2])
                assertTrue(tap(root, "Aloe Soothing Toner"))
                val detail = shadowOf(activity).nextStartedActivity
                assertEquals(ProductDetailActivity::class.java.name, detail.component?.className)
                // getIntExtra falls back to 0, so a missing id extra fails this check instead of
                // passing silently.
                assertEquals(1, detail.getIntExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, 0))
            }
        }
    }

    @Test
    fun thePickedForYouSectionListsTheMostReviewedProductsAndATapOpensOne() {
        remoteValues()[PICKED_FLAG] = "true"
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                idleUntil { texts(root).contains("Picked for you") }
                val shown = texts(root)
                val section = shown.subList(shown.indexOf("Matching your skin"), shown.size)
                // The most reviewed product leads.
                assertTrue(section.toString(), section[1].endsWith("Aloe Soothing Toner"))
                assertTrue(tap(root, "Blue Hydra Serum"))
                assertEquals(3, shadowOf(activity).nextStartedActivity.getIntExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, 0))
            }
        }
        // A failed load leaves the section empty.
        val viewModel = kr.co.dralero.valrazo.presentation.home.viewmodel.RecommendationViewModel(vm.GetRecommendationsUseCase(ApiClient.apiService("http://127.0.0.1:9/")))
        viewModel.refresh()
        idleUntil { viewModel.uiState.value == kr.co.dralero.valrazo.presentation.home.viewmodel.HomeRecommendationUiState.Error }
        assertEquals(kr.co.dralero.valrazo.presentation.home.viewmodel.HomeRecommendationUiState.Error, viewModel.uiState.value)
    }

    @Test
    fun theSectionStaysHiddenWhileItsFlagIsOffAndAFailedLoadShowsNothing() {
        RemoteConfigTestState.unfetched(FLAG, ::idleUntil)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                idleUntil { texts(activity.window.decorView).contains(context.getString(resources.R.string.home_search_trend_badge)) }
                assertFalse(texts(activity.window.decorView).contains("By skin type"))
            }
        }
        remoteValues()[FLAG] = "true"
        val viewModel = HomeSkinTypeViewModel(vm.GetRecommendationsUseCase(ApiClient.apiService("http://127.0.0.1:9/")))
        // A freshly built view model reports that it should refresh before any load.
        assertTrue(viewModel.shouldRefresh())
        viewModel.sendEvent(HomeSkinTypeViewModel.Event.Refresh)
        idleUntil { viewModel.uiStateFlow.value.isError }
        assertTrue(viewModel.uiStateFlow.value.isError)
        // After the failure, the state has no items and is no longer loading, so the section has
        // nothing to draw.
        assertTrue(viewModel.uiStateFlow.value.items.isEmpty() && !viewModel.uiStateFlow.value.isLoading)
    }

    companion object {
        /**
         * Flag for the skin-type section, the one titled "By skin type".
         */
        private const val FLAG = "show_recommend_home_custom2"
        /**
         * Flag for the picked-for-you section.
         */
        private const val PICKED_FLAG = "show_recommend_home_custom"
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
