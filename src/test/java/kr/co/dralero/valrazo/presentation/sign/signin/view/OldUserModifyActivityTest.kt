package kr.co.dralero.valrazo.presentation.sign.signin.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.signin.model.SignInUser
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.view.TextInputView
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
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An account of an earlier version completes its details after signing in, on the local server. */
@RunWith(RobolectricTestRunner::class)
class OldUserModifyActivityTest {

    /**
     * An empty rule, because ActivityScenario launches the screens; the rule only finds and works
     * Compose nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The application context, used to build intents and read the app's default preferences.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Client for the test's own calls to the server, outside the app.
     */
    private val http = OkHttpClient()

    /**
     * Polls every 20 ms for at most 30 s, running main-looper work; on timeout it just returns and
     * the next assertion fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The screen that the e-mail sign-in opens for the account. */
    private fun signIn(email: String): Intent {
        // A real sign-in screen, so the intent under test is the one the app itself builds for
        // this account.
        val login = Robolectric.buildActivity(LoginEmailActivity::class.java).setup()
        login.get().findViewById<TextInputView>(R.id.email_input).text = email
        // Every account used here signs in with this password.
        login.get().findViewById<TextInputView>(R.id.password_input).text = "test1234"
        login.get().findViewById<Button>(R.id.login).performClick()
        // The sign-in answers from the server, so the next screen starts only after the looper has
        // run.
        idleUntil { shadowOf(login.get()).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the started intent, and closing the sign-in screen destroys
        // it before the form is launched.
        return shadowOf(login.get()).nextStartedActivity.also { login.close() }
    }

    /**
     * Gives the resource id the toolbar's navigation icon was made from, which tells close (step
     * one) from back (step two).
     */
    private fun navigationIcon(scenario: ActivityScenario<OldUserModifyActivity>): Int {
        // onActivity runs on the spot, so id is filled in before it is returned.
        var id = 0
        scenario.onActivity { id = shadowOf(it.getToolbar().navigationIcon).createdFromResId }
        return id
    }

    /**
     * The number of nodes whose whole text is this label. Unlike onNodeWithText, zero does not
     * fail, so it can be polled.
     */
    private fun count(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    /**
     * Fills step one and presses Next. It first waits for Next, because the form may still be
     * composing.
     */
    private fun stepOne(email: String) {
        rule.waitUntil(30_000) { count("다음") > 0 }
        // There must be exactly one text field on the step, or onNode fails.
        rule.onNode(hasSetTextAction()).performTextReplacement(email)
        // The entry 20 from the end of User2.presetList(); with 100 entries that is index 80. The
        // first test expects this value as the saved birthYear.
        val year = User2.presetList()[User2.presetList().size - 20]
        // The year is found by its own text, so it must be on screen.
        rule.onNodeWithText("$year").performClick()
        // "여성" (female) is the choice the first test expects to be saved as "female".
        rule.onNodeWithText("여성").performClick()
        rule.onNodeWithText("다음").performClick()
    }

    /**
     * Runs what closing the screens left queued on the main looper.
     */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anOldAccountSignsInAndCompletesItsDetailsStepByStep() {
        // The sign-in itself decides that this account goes to the form rather than home.
        val intent = signIn("olduser@example.com")
        assertEquals(OldUserModifyActivity::class.java.name, intent.component!!.className)
        // use closes the scenario, even when an assertion fails.
        ActivityScenario.launch<OldUserModifyActivity>(intent).use { scenario ->
            // The first step closes the form; the second goes back to it.
            assertEquals(kr.co.valrazo.resource.R.drawable.ds_icon_close, navigationIcon(scenario))
            // Done appearing is the sign that step two is showing.
            stepOne("olduser.new@example.com")
            rule.waitUntil(30_000) { count("완료") > 0 }
            // On step two the icon is the back arrow, not close.
            assertEquals(androidx.appcompat.R.drawable.abc_ic_ab_back_material, navigationIcon(scenario))
            // Back on step two returns to step one instead of closing the form.
            scenario.onActivity { it.onBackPressed() }
            rule.waitUntil(30_000) { count("다음") > 0 }
            assertEquals(kr.co.valrazo.resource.R.drawable.ds_icon_close, navigationIcon(scenario))
            // Step one still holds the values typed before, so Next goes on without typing them
            // again; the final checks expect the new address.
            rule.onNodeWithText("다음").performClick()
            rule.waitUntil(30_000) { count("완료") > 0 }

            // The required agreements, then the form goes to the server and the account is signed in.
            rule.onNodeWithText("olduser님, 정보를 확인해 주세요").assertExists()
            // Done stays disabled until the required agreements are ticked.
            rule.onNodeWithText("완료").assertIsNotEnabled()
            // Agreeing to all ticks the optional marketing consent too, and the next click unticks
            // it, so the profile keeps marketingConsent false.
            rule.onNodeWithText("전체 동의").performClick()
            rule.onNodeWithText("마케팅 정보 수신 동의 (선택)").performClick()
            rule.onNodeWithText("완료").assertIsEnabled().performClick()
            // The activity is taken out of onActivity so it can be polled outside the scenario's
            // callback.
            lateinit var activity: OldUserModifyActivity
            scenario.onActivity { activity = it }
            idleUntil { activity.isFinishing }
            // The latest toast is the failure message, so a refused submit shows the server's
            // reason.
            assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString(), activity.isFinishing)
        }
        // Read from the server, not from the app, so this checks what was sent.
        val me = me()
        assertEquals("olduser.new@example.com", me["email"].asString)
        assertEquals(User2.presetList()[User2.presetList().size - 20], me["birthYear"].asInt)
        assertEquals("female", me["gender"].asString)
        // After the submit the server no longer marks the account as old.
        assertFalse(me.has("isOldUser"))
        assertFalse(me["marketingConsent"].asBoolean)
        // The app keeps the account as it now is.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        // The app's stored member is updated too, not only the server's copy.
        assertEquals("female", UserRepositoryImpl(prefs, ApiClient.apiService(server.baseUrl())).getUser()!!.gender)
    }

    @Test
    fun anAddressInUseKeepsTheFirstStepAndTheTermsAreRequired() {
        // Takes the address first, so the form's attempt to use it is refused.
        http.newCall(Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"taken@example.com","nickname":"taken"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // Opened straight from its IntentBuilder for a given SignInUser, without signing in.
        val intent = OldUserModifyActivity.IntentBuilder().create(app, SignInUser("2", "reviewer@localhost", "reviewer"))
        ActivityScenario.launch<OldUserModifyActivity>(intent).use { scenario ->
            stepOne("taken@example.com")
            // The server's refusal, matched as part of a longer text.
            rule.waitUntil(30_000) { rule.onAllNodes(hasText("Email already in use", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            // A refused address keeps the form on step one.
            assertEquals(0, count("완료"))
            // performTextReplacement overwrites the refused address in the same field.
            stepOne("olduser.other@example.com")
            rule.waitUntil(30_000) { count("완료") > 0 }
            // Ticking only this required term still leaves Done disabled.
            rule.onNodeWithText("만 14세 이상입니다 (필수)").performClick()
            rule.onNodeWithText("완료").assertIsNotEnabled()
            // Back from step two goes to step one.
            scenario.onActivity { it.onBackPressed() }
            rule.waitUntil(30_000) { count("다음") > 0 }
            // Back on the first step closes the form.
            lateinit var activity: OldUserModifyActivity
            // Back on step one finishes the activity; the flag is read at once, with no idling.
            scenario.onActivity { it.onBackPressed(); activity = it }
            assertTrue(activity.isFinishing)
        }
    }

    private fun me(): JsonObject {
        val signIn = Request.Builder().url(server.baseUrl() + "auth/signin")
            .post("""{"email":"olduser.new@example.com","password":"test1234"}""".toRequestBody("application/json".toMediaType())).build()
        val token = http.newCall(signIn).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["token"].asString }
        return http.newCall(Request.Builder().url(server.baseUrl() + "users/me").header("Authorization", "Bearer $token").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
    }

    /**
     * One server for the class, so both tests see each other's accounts.
     */
    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started before any screen, so the property below is set before the app builds its
            // client.
            server = LocalServer.start(0)
            // Read by ApiClient as its base URL.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Cleared so later classes don't inherit this server's address.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
