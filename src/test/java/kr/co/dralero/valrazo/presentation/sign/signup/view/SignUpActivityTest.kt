/*
 * Runs SignUpActivity through createAndroidComposeRule, which launches it before each test. It
 * works against a LocalServer started once for the class, and ApiClient's base URL property points
 * there before the first launch. One test fills the fields and expects the activity to finish,
 * start AfterCompleteSignUpActivity and keep the new member in the app's default preferences. The
 * other expects a malformed address to be marked and nothing to start.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.api.ApiClient
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The e-mail sign-up as the app runs it: the component's fields, the local server. */
@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {

    /**
     * Launches the activity before each test, after startServer, so its client already has the
     * server's address.
     */
    @get:Rule
    val rule = createAndroidComposeRule<SignUpActivity>()

    /**
     * Polls every 20 ms for at most 30 s, running main-looper work; it returns quietly on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aNewMemberSignsUpWithTheirEmailAndTheWelcomeOpens() {
        // Fields are found by their label text, so a changed label breaks the lookups.
        rule.onNodeWithText("E-mail").performTextInput("new@example.com")
        rule.onNodeWithText("Password").performTextInput("secret1")
        rule.onNodeWithText("Nickname").performTextInput("newbie")
        rule.onNodeWithText("Complete the sign-up").performClick()

        // The sign-up answers from the server, so finishing comes only after the looper has run.
        idleUntil { rule.activity.isFinishing }
        // Consumes the intent the activity started; it is null if nothing was started.
        val next = shadowOf(rule.activity).nextStartedActivity
        assertEquals(AfterCompleteSignUpActivity::class.java.name, next.component!!.className)
        // The new member is kept as the signed-in user.
        val prefs = rule.activity.getSharedPreferences(rule.activity.packageName + "_preferences", Context.MODE_PRIVATE)
        // Read from the app's default preferences file, which is where the sign-up keeps the
        // member.
        assertEquals("newbie", UserRepositoryImpl(prefs, ApiClient.apiService(server.baseUrl())).getUser()!!.nickname)
    }

    @Test
    fun aMalformedAddressIsMarkedAndNothingIsSent() {
        // "new@" has no domain part.
        rule.onNodeWithText("E-mail").performTextInput("new@")
        rule.onNodeWithText("Password").performTextInput("secret1")
        rule.onNodeWithText("Complete the sign-up").performClick()

        rule.onNodeWithText("Enter a valid e-mail address.").assertExists()
        // Runs queued work first, so a start that was only pending would still show up below.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(rule.activity).nextStartedActivity)
    }

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started before the rule launches any activity.
            server = LocalServer.start(0)
            // Read by ApiClient as its base URL.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
