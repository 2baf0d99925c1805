/*
 * Checks that a signed-in user who adds two foods to the compare box, one per product screen, gets
 * FoodCompareActivity with both product ids. openProduct launches by product id, records the
 * scenario and waits for a given text; closeScreens closes every recorded screen after the test.
 * The box's count outlives the screen that changed it, since the second screen opens showing
 * Compare (1), so the order matters: first add, close, second screen, second add, then the compare
 * tap. A LocalServer started once per class serves the sign-up and the products, and its base URL
 * is set and later cleared as a system property.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.FoodCompareActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A food's product detail: the compare box that opens the food comparison (its functional materials: ProductDetailFoodSectionsTest). */
@RunWith(RobolectricTestRunner::class)
class ProductDetailFoodTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val factory = ProductDetailActivity.ProductDetailIntentFactory()
    /**
     * The screens a test opens, in launch order; index 0 is the earliest still open.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Exact text match; 30 seconds covers the server's answers.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun openProduct(id: Int, shown: String) =
        ActivityScenario.launch<ProductDetailActivity>(factory.create(context, id, null, null, false)).also {
            scenarios += it
            waitFor(shown)
        }

    private fun nextStarted(scenario: ActivityScenario<ProductDetailActivity>): Intent {
        var intent: Intent? = null
        // A tap may start its screen only once the looper has run the tap's work.
        rule.waitUntil(30_000) {
            // Reading nextStartedActivity takes the intent off the shadow's queue, so each started
            // screen is returned once.
            scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
            intent != null
        }
        return intent!!
    }

    /** The goods' products are the signed-in user's view: a user signs up first. */
    private fun signUp() {
        // Posts the sign-up JSON to the local server for the one user this class needs.
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"food@example.com","nickname":"food"}""".toRequestBody("application/json".toMediaType()))
            .build()
        // Blocking call; a missing body, data object, userId or token throws and fails the test.
        val answer = OkHttpClient().newCall(signUp).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject
        }
        // The same name PreferenceManager uses for the default shared preferences; the user is
        // stored there with its token as the session id.
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = "food", sessionId = answer["token"].asString))
    }

    @Test
    fun foodsAddedToTheCompareBoxOpenTheFoodComparison() {
        // The sign-up comes before any screen asks for products.
        signUp()
        openProduct(12, "Add to compare")
        rule.onNodeWithText("Add to compare").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The label turns into the box's count once the add is taken.
        waitFor("Compare (1)")
        // Closing the first screen leaves the rule only the second to search.
        scenarios.removeAt(0).close()
        val omega = openProduct(11, "Add to compare")
        // The second screen opens already counting the first food.
        rule.onNodeWithText("Compare (1)").assertExists()
        rule.onNodeWithText("Add to compare").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Compare (2)")
        rule.onNodeWithText("Compare (2)").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The start is read from the second screen, the one the compare tap was made on.
        val compare = nextStarted(omega)
        assertEquals(FoodCompareActivity::class.java.name, compare.component!!.className)
        // The ids come in the order added: 12 first, then 11.
        assertEquals(listOf(12, 11), compare.getIntArrayExtra("product_ids")!!.toList())
    }

    companion object {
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
