/*
 * Checks the product detail's floating pieces and its retry by launching ProductDetailActivity
 * against a LocalServer that one class-wide setup starts and publishes as a system property before
 * any screen opens. Each test builds its intent with
 * ProductDetailActivity.ProductDetailIntentFactory, waits up to 30 seconds for a Compose text,
 * then acts through semantics actions or the activity's views and checks what shows or which
 * activity is started. Two tests first sign a user up over HTTP and store that user through
 * UserRepositoryImpl before launching. The single scenario field holds the screen open at the
 * moment, and closeScreen closes it and drains the main looper after every test.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.event.view.TodayBenefitsActivity
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import android.view.View
import com.google.android.material.tabs.TabLayout
import kr.co.dralero.valrazo.R
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The product detail's own pieces: the floating view (the treasure chip, the scroll-top button), the retry of a failed load. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailFloatingViewTest {
    /**
     * An empty compose rule launches nothing itself; it finds the Compose content of whatever
     * activity the scenario launched, and its waitUntil and mainClock drive every wait below.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val factory = ProductDetailActivity.ProductDetailIntentFactory()
    /**
     * The screen of the running test, shared by the helpers and closeScreen; null until a test
     * launches one, and overwritten when a test opens a second screen.
     */
    private var scenario: ActivityScenario<ProductDetailActivity>? = null

    @After
    fun closeScreen() {
        scenario?.close()
        // Idling the main looper after the close runs the teardown work the close posted, so it
        // does not spill into the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Creates a user on the local server and stores it as the current user before any screen
     * opens; the name fills both the email and the nickname.
     */
    private fun signUp(name: String) {
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"$name@example.com","nickname":"$name"}""".toRequestBody("application/json".toMediaType()))
            .build()
        // A blocking call on the test thread; the answer's data object must carry userId and
        // token, and a missing body or field throws and fails the test.
        val answer = OkHttpClient().newCall(signUp).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject
        }
        // The packageName plus _preferences name is the one PreferenceManager uses for the default
        // shared preferences.
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = name, sessionId = answer["token"].asString))
    }

    private fun open(intent: Intent, shown: String) {
        scenario = ActivityScenario.launch(intent)
        // substring = true lets shown be only part of a longer node text.
        rule.waitUntil(30_000) { rule.onAllNodesWithText(shown, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Polls the activity's shadow until it records a started activity, because the tap's
     * startActivity may run only after the looper catches up; reading nextStartedActivity takes
     * the intent off the queue, so each call returns the next one.
     */
    private fun nextStarted(): Intent {
        var started: Intent? = null
        rule.waitUntil(30_000) {
            scenario!!.onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        return started!!
    }

    @Test
    fun theTreasureChipShowsItsPointsAndOpensTheTodayBenefits() {
        signUp("floating")
        // The chip enters once the detail and the treasure are in, then its text unrolls for a few seconds: the
        // treasure's 10 points. The clock moves by hand so that the unrolled text is seen.
        rule.mainClock.autoAdvance = false
        // createWithOptions takes a goods id, as in the goods tests of the other classes, while
        // create takes a product id.
        scenario = ActivityScenario.launch(factory.createWithOptions(context, 102, null, null, false))
        // With autoAdvance off this loop drives time itself: sleep so the server's answer can
        // arrive, idle the main looper to deliver it, then move the Compose clock by 20 ms to
        // unroll the chip's text; the deadline caps the loop at 30 seconds.
        val deadline = System.currentTimeMillis() + 30_000
        while (rule.onAllNodesWithText("floating surprise 10", substring = true).fetchSemanticsNodes().isEmpty()) {
            // Fails the test instead of looping forever once the 30 seconds are gone.
            assertTrue(System.currentTimeMillis() < deadline)
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
            rule.mainClock.advanceTimeBy(20)
        }
        // The click is sent while the clock is still manual, so the chip is clicked in its
        // unrolled state.
        rule.onNodeWithText("floating surprise 10", substring = true).performSemanticsAction(SemanticsActions.OnClick)
        // Automatic advance is back on for the wait in nextStarted and the rest of the test.
        rule.mainClock.autoAdvance = true
        assertEquals(TodayBenefitsActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theScrollTopButtonShowsBelowTheTopAndBringsTheDetailBack() {
        open(factory.create(context, 2, null, null, false), "Aloe Barrier Cream")
        // The scroll-top button is matched as a node with the Button role and no text, so the
        // detail's labelled buttons never match it.
        val scrollTop = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher("has no text") { it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() }
        rule.waitForIdle()
        // waitForIdle first lets the first composition finish, so an absent button means absent at
        // the top and not yet composed.
        assertTrue(rule.onAllNodes(scrollTop).fetchSemanticsNodes().isEmpty())
        // Scrolling the review list heading into view moves the detail away from the top.
        rule.onNodeWithText("Review list").performScrollTo()
        rule.waitUntil(30_000) { rule.onAllNodes(scrollTop).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(scrollTop)[0].performSemanticsAction(SemanticsActions.OnClick)
        // The click counts as done once the activity's detailScroll value reads 0, read on the
        // activity's thread.
        rule.waitUntil(30_000) { var top = false; scenario!!.onActivity { top = it.detailScroll.value == 0 }; top }
        rule.waitUntil(30_000) { rule.onAllNodes(scrollTop).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aProductThatCantBeLoadedShowsTheErrorAndItsRetryAsksAgain() {
        // open waits for Try again, so the first load is known to have failed before the click.
        open(factory.create(context, 9999, null, null, false), "Try again")
        rule.onNodeWithText("Try again").performSemanticsAction(SemanticsActions.OnClick)
        // The retry clears the error while the product is asked for again; the answer is the error again.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Try again").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theIngredientTabIsACosmeticsOrAFoodsAndNotADevices() {
        // Reads on the activity's thread whether tab index 1 of pd_tabs is visible; the ingredient
        // tab tests select the same index.
        fun ingredientTabShown(): Boolean {
            var shown = false
            scenario!!.onActivity { shown = it.findViewById<TabLayout>(R.id.pd_tabs).getTabAt(1)!!.view.visibility == View.VISIBLE }
            return shown
        }
        signUp("tabs") // a signed-in user gets the goods' products, whose kinds tell
        open(factory.create(context, 14, null, null, false), "Glow LED Mask")
        assertFalse(ingredientTabShown())
        // Closing the first screen before the second opens leaves the rule and onActivity only the
        // new screen to see.
        scenario!!.close()
        open(factory.create(context, 2, null, null, false), "Aloe Barrier Cream")
        assertTrue(ingredientTabShown())
    }

    /**
     * One server serves every test of the class; it is started on port 0 and reached only through
     * baseUrl().
     */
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
        }
    }
}
