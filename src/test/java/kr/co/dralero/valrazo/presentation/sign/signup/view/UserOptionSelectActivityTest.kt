/*
 * Opens UserOptionSelectActivity with the intent that AfterCompleteSignUpActivity's
 * createUserOptionSelectIntent builds, against a LocalServer shared by the class. signUp creates a
 * member over HTTP, stores them in the app's default preferences and sets the token that profile
 * then uses, so it runs first in each test. The tests tap options by their visible text, read the
 * result code once the activity finishes, and check the member's profile on the server to see what
 * was saved.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import android.app.Activity
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The member's options after a sign-up, opened as the welcome screen opens them, on the local server. */
@RunWith(RobolectricTestRunner::class)
class UserOptionSelectActivityTest {

    /**
     * An empty rule, because ActivityScenario launches the screen; the rule only finds nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val http = OkHttpClient()
    /**
     * Set by signUp; profile throws if it runs first.
     */
    private lateinit var token: String

    /** A new member, kept as the sign-up keeps them. */
    private fun signUp(name: String) {
        // Signs up with an address and nickname, so each test needs its own name on the shared
        // server.
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"$name@example.com","nickname":"$name"}""".toRequestBody("application/json".toMediaType())).build()
        val user = http.newCall(signUp).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        token = user["token"].asString
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        // Stored in the default preferences as the signed-in member, so the screen saves to this
        // member's profile.
        UserRepositoryImpl(prefs, ApiClient.apiService(server.baseUrl())).setUser(User2(user["userId"].asString, nickname = name, sessionId = token))
    }

    /**
     * The "data" object of users/me, read with the member's token.
     */
    private fun profile(): JsonObject = http.newCall(
        Request.Builder().url(server.baseUrl() + "users/me").header("Authorization", "Bearer $token").build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }

    /** The options screen as the welcome screen after a sign-up opens it (the component's factory). */
    private fun openOptions(): ActivityScenario<UserOptionSelectActivity> {
        // The welcome screen is built only to reach its intent factory, then closed before the
        // options open.
        val welcome = Robolectric.buildActivity(AfterCompleteSignUpActivity::class.java).setup()
        val intent = welcome.get().createUserOptionSelectIntent.create(welcome.get())
        welcome.close()
        assertEquals(UserOptionSelectActivity::class.java.name, intent.component!!.className)
        return ActivityScenario.launch<UserOptionSelectActivity>(intent).also {
            // Waits until the birth year prompt is composed, so the first tap finds its node.
            rule.waitUntil(30_000) { rule.onAllNodesWithTextCount("Select your birth year") > 0 }
        }
    }

    /**
     * Counts matches without failing on zero, so it can be polled.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size

    /** The screen's result once it closes. */
    private fun resultOf(scenario: ActivityScenario<UserOptionSelectActivity>): Int {
        // Taken out of onActivity so it can be polled outside the scenario's callback.
        lateinit var activity: UserOptionSelectActivity
        scenario.onActivity { activity = it }
        val deadline = System.currentTimeMillis() + 30_000
        // Polls every 20 ms for at most 30 s; on timeout the code is read anyway, from a screen
        // that is still open.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The code the screen set with setResult, read through the shadow.
        return shadowOf(activity).resultCode
    }

    /**
     * Scrolls to the node first, so options below the visible part of the list can still be
     * clicked.
     */
    private fun tap(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aNewMemberPicksTheirBirthYearAndOptionsAndTheyAreSavedToTheProfile() {
        signUp("picker")
        openOptions().use { scenario ->
            tap("Select your birth year")
            // Done is pressed without picking a year, so the year the sheet starts on is kept; the
            // check below expects the current year less 30.
            rule.onNodeWithText("Done").performSemanticsAction(SemanticsActions.OnClick) // the sheet may still slide in
            tap("No")
            tap("Dry")
            tap("Oily") // one skin type: the second pick replaces the first
            tap("Summer cool")
            tap("Acne")
            tap("Pores")
            tap("Dandruff")
            tap("Sleep")
            // Save closes the screen with RESULT_OK.
            tap("Save")
            assertEquals(Activity.RESULT_OK, resultOf(scenario))
        }
        val user = profile()
        // The sheet's starting year, as saved to the profile.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 30, user["birthYear"].asInt)
        assertEquals("Oily", user["skinType"].asString)
        // Only these two taps are saved as skin concerns, in the order they were tapped.
        assertEquals(listOf("Acne", "Pores"), user["skinConcerns"].asJsonArray.map { it.asString })
    }

    @Test
    fun theQuestionsWaitForTheBirthYearAndASkipSavesNothing() {
        signUp("skipper")
        openOptions().use { scenario ->
            rule.onNodeWithText("Save").performScrollTo().assertIsNotEnabled()
            // An option is picked first, to show that Skip drops it.
            tap("Oily")
            tap("Skip")
            // Skip closes the screen with RESULT_CANCELED.
            assertEquals(Activity.RESULT_CANCELED, resultOf(scenario))
        }
        val user = profile()
        // A missing field and a zero both count as nothing saved.
        assertFalse(user.has("birthYear") && user["birthYear"].asInt > 0)
        // A missing or empty skin type both count as not saved, so the tapped Oily must not have
        // reached the server.
        assertFalse(user.has("skinType") && user["skinType"].asString.isNotEmpty())
    }

    /**
     * One server for the class, so each test signs up under its own name.
     */
    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started before any screen is built.
            server = LocalServer.start(0)
            // Read by ApiClient as its base URL.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared so later classes don't inherit this server's address.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
