/*
 * Robolectric tests cover the home tab's sample section, the product detail's try-sample offers,
 * the sample request screen's cart button, and the sample review screen. They run against a
 * LocalServer that starts once per class. Before each test, a sign-in is posted to the server and
 * the returned user id and token are stored through UserRepositoryImpl. Screens are inspected by
 * walking the View tree: each ViewRootForTest exposes Compose semantics nodes for reading texts,
 * buttons and click actions, while the review screen is read through plain TextViews and a Button.
 * The home section's flag is written into FirebaseRemoteConfig's defaults map by reflection and
 * removed after each test. Started activities are read from shadows after idleUntil has polled the
 * main looper.
 */
package kr.co.dralero.valrazo.presentation.sample

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.sample.view.list.SampleGoodsRequestActivity
import kr.co.dralero.valrazo.presentation.sample.view.review.SampleGoodsReviewWriteActivity
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import android.net.Uri
import org.robolectric.Robolectric
import kr.co.dralero.valrazo.presentation.sample.viewmodel.SampleGoodsRequestListViewModel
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Samples from the home tab's sample section and the product detail's try-sample sections, and writing the review of
 * a sample goods, on the local server's sample goods.
 */
@RunWith(RobolectricTestRunner::class)
class SampleSectionsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The singleton's private defaults map is reached by reflection, so a test can put or remove
     * the flag's value directly.
     */
    @Suppress("UNCHECKED_CAST")
    private fun remoteValues() = FirebaseRemoteConfig::class.java.getDeclaredField("defaults")
        .apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) as HashMap<String, String>

    @Before
    fun signIn() {
        // The local server's auth/signin endpoint receives fixed test credentials; its response's
        // data object carries userId and token.
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signin")
            .post("""{"email":"tester@localhost","password":"test1234"}""".toRequestBody("application/json".toMediaType())).build()
        val answer = OkHttpClient().newCall(signUp).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        // The file name follows the pattern of the app's default shared preferences.
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        // The user is stored with the returned token as sessionId before any screen launches.
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = "tester", sessionId = answer["token"].asString))
    }

    /** Turns the home sample section's flag off again and runs what closing the screens left pending. */
    @After
    fun flagOff() {
        // Removing the value keeps the flag from carrying into the next test.
        remoteValues().remove(HOME_SAMPLE_FLAG)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A view that is missing or not visible contributes no text; a Compose root switches to its
     * semantics tree.
     */
    private fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> texts(view.semanticsOwner.rootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each node's own Text values come first, then its children's in tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Taps the innermost clickable node under [view] that shows [text]. */
    private fun tap(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> tap(view.semanticsOwner.rootSemanticsNode, text)
        is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Children are tried first, so the innermost matching clickable node is tapped. A parent that
     * is clickable and whose descendant texts contain the text is tapped only when no child
     * matched; the result is what the click action returns.
     */
    private fun tap(node: SemanticsNode, text: String): Boolean {
        if (node.children.any { tap(it, text) }) return true
        val click = node.config.getOrNull(SemanticsActions.OnClick)?.action
        return click != null && texts(node).any { it.contains(text) } && click()
    }

    /**
     * This does not fail on timeout; callers assert afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Taps [text] under [view] and hands back the screen that the tap started. */
    private fun open(activity: Activity, view: View, text: String): Intent {
        // The assertion's message is the text, so a missing tap target is named in the failure.
        assertTrue(text, tap(view, text))
        // peek leaves the intent in place, and next then consumes it, so the following open sees
        // only its own tap.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private fun detail(intent: Intent, check: (ProductDetailActivity) -> Unit) =
        ActivityScenario.launch<ProductDetailActivity>(intent).use { scenario -> scenario.onActivity(check) }

    @Test
    fun theHomeSampleSectionListsTheSampleGoodsAndOpensOneOrAllOfThem() {
        // The flag is set before MainActivity launches, so the home screen sees it as on.
        remoteValues()[HOME_SAMPLE_FLAG] = "true"
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val section = { activity.findViewById<View>(R.id.home_section_sample) }
                idleUntil { "Dew Ceramide Cream" in texts(section()) }
                val shown = texts(section())
                assertTrue(shown.toString(), shown.containsAll(listOf("Free samples to try", "Aloe Barrier Cream", "New", "Cedar Calm Toner")))
                val goods = open(activity, section(), "Dew Ceramide Cream")
                assertEquals(ProductDetailActivity::class.java.name, goods.component?.className)
                assertEquals(107, goods.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0))
                val all = open(activity, section(), "See all")
                assertEquals(SampleGoodsRequestActivity::class.java.name, all.component?.className)
                // "See all" carries category 0, and the default of -1 makes a missing extra fail.
                assertEquals(0, all.getIntExtra(SampleGoodsRequestListViewModel.EXTRA_THIRD_CATEGORY_ID, -1))
            }
        }
    }

    @Test
    fun theSampleRequestScreensCartOpensTheCart() {
        ActivityScenario.launch<SampleGoodsRequestActivity>(SampleGoodsRequestActivity.SampleGoodsRequestIntentFactory().create(context, 0)).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                idleUntil { "Dew Ceramide Cream" in texts(root) }
                // The top bar's buttons: the back, then the cart.
                val buttons = buttons(root)
                // Exactly two Role.Button nodes are expected; with the parent-first order of
                // buttons, the last is the cart.
                assertEquals(2, buttons.size)
                // The cart button's click action is invoked directly rather than tapped by text.
                buttons.last().config[SemanticsActions.OnClick].action!!()
                idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
                assertEquals(kr.co.dralero.valrazo.presentation.shopping.web.CartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            }
        }
    }

    private fun buttons(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> buttons(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node is listed before its descendants, so the order follows the semantics tree.
     */
    private fun buttons(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Button }) +
            node.children.flatMap { buttons(it) }

    @Test
    fun theHomeSampleSectionStaysOutWhileItsFlagIsOff() {
        RemoteConfigTestState.unfetched(HOME_SAMPLE_FLAG, ::idleUntil)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                idleUntil { activity.findViewById<View>(R.id.home_section_review_pick) != null }
                assertNull(activity.findViewById<View>(R.id.home_section_sample))
            }
        }
    }

    @Test
    fun goodsWithASampleOfferItAndGoodsOfACategoryWithSamplesOfferThatCategorysSamples() {
        val factory = ProductDetailActivity.ProductDetailIntentFactory()
        // The toner's goods (101) have a sample goods of their own (106).
        detail(factory.createWithOptions(context, 101, null, null, false)) { activity ->
            val root = activity.window.decorView
            idleUntil { "Try a sample of this product" in texts(root) }
            // Goods with a sample of their own do not also show the category offer.
            assertFalse(texts(root).any { it.startsWith("Try samples of") })
            val sample = open(activity, root, "Try a sample of this product")
            assertEquals(ProductDetailActivity::class.java.name, sample.component?.className)
            assertEquals(106, sample.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0))
        }
        // The serum has none, but its category (Serum, 3) has one sample goods.
        detail(factory.createByName(context, "p0003", null, null, false)) { activity ->
            val root = activity.window.decorView
            idleUntil { "Try samples of Serum (1)" in texts(root) }
            val request = open(activity, root, "Try samples of Serum (1)")
            assertEquals(SampleGoodsRequestActivity::class.java.name, request.component?.className)
            // The extra carries the Serum category's id, 3, the same one the offer's text names.
            assertEquals(3, request.getIntExtra(SampleGoodsRequestListViewModel.EXTRA_THIRD_CATEGORY_ID, 0))
        }
    }

    @Test
    fun goodsOfACategoryWithoutSamplesOfferNone() {
        // The lip balm's category (Lip) has no sample goods.
        detail(ProductDetailActivity.ProductDetailIntentFactory().createWithOptions(context, 109, null, null, false)) { activity ->
            val root = activity.window.decorView
            idleUntil { "Aloe Tinted Lip Balm" in texts(root) }
            // No text on the page may start with "Try", so neither kind of offer is shown.
            assertFalse(texts(root).toString(), texts(root).any { it.startsWith("Try") })
        }
    }

    /** The views' texts (buttons' too) of [view]. */
    private fun viewTexts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The screen that the app's link manager opens for [link]. */
    private fun linkIntent(link: String): Intent {
        // This follows the same route as a link tap: a host activity hands the link to the app's
        // link handler, and the started intent is taken from the application's shadow.
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        (context as ValraZo).linkHandler.handleIntentLink(host.get(), Intent(Intent.ACTION_VIEW, Uri.parse(link)), User2("1"))
        host.pause().stop().destroy()
        return shadowOf(context as ValraZo).nextStartedActivity
    }

    @Test
    fun theSampleReviewLinkShowsTheSampleGoodsProductWhoseButtonOpensItsReviewForm() {
        val intent = linkIntent("beautyapp.link://sample_goods_review?id=106")
        assertEquals(SampleGoodsReviewWriteActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<SampleGoodsReviewWriteActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                idleUntil { "Cedar Calm Toner" in viewTexts(root) }
                // The whole list is compared in order, so any extra or missing text on the screen
                // fails.
                assertEquals(listOf("How was the sample you tried?", "Cedar Calm Toner", "Write a review"), viewTexts(root))
                // performClick runs synchronously, so the started form is already recorded when it
                // is read next.
                findButton(root)!!.performClick()
                val form = shadowOf(activity).nextStartedActivity
                // The form receives the product id of sample goods 106 as the encryptedProductId
                // extra.
                assertEquals("p0006", form.getStringExtra("encryptedProductId"))
            }
        }
    }

    @Test
    fun unknownSampleGoodsShowTheError() {
        // Id 999 matches no sample goods, so the screen must show its error text instead of a
        // product.
        ActivityScenario.launch<SampleGoodsReviewWriteActivity>(SampleGoodsReviewWriteActivity.IntentFactory().create(context, 999)).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                idleUntil { "The sample goods could not be loaded" in viewTexts(root) }
                assertEquals(listOf("How was the sample you tried?", "The sample goods could not be loaded"), viewTexts(root))
            }
        }
    }

    /**
     * This returns the first Button found depth-first, or null when there is none.
     */
    private fun findButton(view: View): android.widget.Button? = when (view) {
        is android.widget.Button -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        /**
         * The Remote Config key that turns the home sample section on.
         */
        private const val HOME_SAMPLE_FLAG = "show_home_sample"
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
        }
    }
}
