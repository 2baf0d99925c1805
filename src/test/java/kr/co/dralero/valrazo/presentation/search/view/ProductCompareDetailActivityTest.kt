/*
 * Checks the side-by-side product comparison on the local server's catalogue. Each test signs a
 * user up on the server and stores it through the user repository, then opens the given products'
 * detail pages one after another, adds each to the compare box and taps the box's compare button,
 * keeping the intent it starts. That intent launches ProductCompareDetailActivity, a view-based
 * screen whose texts are read by walking its view tree. Every scenario opened through open is
 * closed after each test and the main looper drained.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductBasedGoodsDialogFragment
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Products put in the compare box from their detail pages, compared side by side on the local server's catalogue. */
@RunWith(RobolectricTestRunner::class)
class ProductCompareDetailActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Filled by open and closed in closeScreens, so no compare screen outlives its test.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The nickname is the part of the email before the at sign; each test signs up with its own
     * email.
     */
    private fun signUp(email: String) {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "auth/signup")
                .post("""{"email":"$email","nickname":"${email.substringBefore("@")}"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        // The user is saved in the app's default shared preferences file, named after the package.
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        // data.userId and data.token from the sign-up answer become the stored user's id and
        // session.
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = email.substringBefore("@"), sessionId = answer["token"].asString))
    }

    /**
     * Matches the whole text, unlike the substring waits in the search tests.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Adds the products to the compare box from their detail pages and taps the box's compare button. */
    private fun compareFromDetails(vararg ids: Int): Intent {
        // Only one detail page is open at a time: the previous one is closed before the next
        // launches, and the last stays open to catch the compare intent.
        var opened: ActivityScenario<ProductDetailActivity>? = null
        ids.forEachIndexed { index, id ->
            opened?.close()
            opened = ActivityScenario.launch<ProductDetailActivity>(
                ProductDetailActivity.ProductDetailIntentFactory().create(context, id, null, null, false)
            )
            waitFor("Add to compare")
            rule.onNodeWithText("Add to compare").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
            // The box's count reaching index plus one confirms the add before the next product is
            // opened.
            waitFor("Compare (${index + 1})")
        }
        // The related goods load after the detail and move it: the taps go through the rows' click actions.
        rule.onNodeWithText("Compare (${ids.size})").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        var intent: Intent? = null
        // Polls the open detail activity until its click has started the compare screen.
        rule.waitUntil(30_000) { opened!!.onActivity { intent = shadowOf(it).nextStartedActivity }; intent != null }
        opened!!.close()
        return intent!!
    }

    /**
     * Like the search tests' waits, but without a final assert: the caller checks the result
     * itself.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first, in child order, so index 0 is the first TextView in the layout.
     */
    private fun View.texts(): List<String> =
        if (this is TextView) listOf(text.toString())
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } } ?: emptyList()

    /**
     * The first TextView whose whole text matches, depth-first; null if none does.
     */
    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    private fun open(intent: Intent) = ActivityScenario.launch<ProductCompareDetailActivity>(intent).also {
        scenarios += it
        // Waits until the first product's layout has children, showing the comparison has been
        // bound.
        idleUntil { var shown = false; it.onActivity { a -> shown = a.findViewById<ViewGroup>(R.id.first_product_layout).childCount > 0 }; shown }
    }

    @Test
    fun twoProductsAreShownSideBySideAndABuyOpensTheGoods() {
        signUp("compare@example.com")
        // Products 3 and 1 in that order: the first layout must show the serum and the second the
        // toner, product 1.
        val intent = compareFromDetails(3, 1)
        assertEquals(ProductCompareDetailActivity::class.java.name, intent.component!!.className)
        val scenario = open(intent)
        scenario.onActivity { activity ->
            val first = activity.findViewById<ViewGroup>(R.id.first_product_layout).texts()
            val second = activity.findViewById<ViewGroup>(R.id.second_product_layout).texts()
            assertEquals("Blue Hydra Serum", first[0])
            assertEquals("Aloe Soothing Toner", second[0])
            // The keywords: the purposes that the product's ingredients have most often.
            assertEquals(listOf("Keyword soothing", "Keyword solvent", "Keyword moisturizing"), second.filter { it.startsWith("Keyword") })
            // With two products the third slot is hidden.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.third_product_layout).visibility)

            activity.findViewById<ViewGroup>(R.id.first_product_layout).withText("Buy")!!.performClick()
            val goods = shadowOf(activity).nextStartedActivity
            assertEquals(ProductDetailActivity::class.java.name, goods.component!!.className)
            // Buy in the first layout opens goods 103 on the detail screen, passed as goods_id.
            assertEquals(103, goods.getIntExtra("goods_id", 0))
        }
    }

    @Test
    fun aProductSoldAsNoGoodsOffersItsGoodsListInstead() {
        signUp("compare-nogoods@example.com")
        // Product 5, put in first, is sold as no goods.
        val scenario = open(compareFromDetails(5, 3))
        scenario.onActivity { activity ->
            activity.findViewById<ViewGroup>(R.id.first_product_layout).withText("Buy")!!.performClick()
            // Its Buy starts no activity.
            assertEquals(null, shadowOf(activity).nextStartedActivity)
        }
        // Runs the pending fragment transaction, so the goods list dialog, tagged with its class's
        // simple name, can be found.
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { activity ->
            assertNotNull(activity.supportFragmentManager.findFragmentByTag(ProductBasedGoodsDialogFragment::class.java.simpleName))
        }
    }

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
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
