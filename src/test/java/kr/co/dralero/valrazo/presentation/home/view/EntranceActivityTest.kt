/*
 * Exercises EntranceActivity through a Compose test rule, against a local server shared by the
 * class. The first test taps the two e-mail buttons and checks the intents they start. The Google
 * test goes through signInWithGoogle, which taps the Google button, lets the sign-in screen
 * launch, feeds a signed-in account back as its result and waits for the next screen the entrance
 * starts. For an unregistered address that leads to sign-up; once the address is registered on the
 * server through the API, it leads to the main screen.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.api.ApiClient
import app.register.RegisterType
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.sign.signin.view.LoginEmailActivity
import kr.co.dralero.valrazo.presentation.sign.signup.view.SignUpActivity
import kr.co.dralero.valrazo.presentation.thirdparty.PlayServicesTestState
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import signup.SignUpRequest

/** The sign-in entrance as the app runs it: its buttons open the e-mail sign-in and sign-up, and Google's answer signs in or up. */
@RunWith(RobolectricTestRunner::class)
class EntranceActivityTest {

    /**
     * Launches EntranceActivity before each test; rule.activity is that instance.
     */
    @get:Rule
    val rule = createAndroidComposeRule<EntranceActivity>()

    @Test
    fun theEmailButtonsOpenTheSignInAndTheSignUp() {
        rule.onNodeWithText("Sign in with e-mail").performClick()
        // The click's effect runs on the main looper, so the looper is drained before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginEmailActivity::class.java.name, shadowOf(rule.activity).nextStartedActivity.component!!.className)

        rule.onNodeWithText("Sign up with e-mail").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val signUp = shadowOf(rule.activity).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, signUp.component!!.className)
        // The sign-up screen learns it is on the e-mail path from the register type extra.
        assertEquals(RegisterType.EMAIL, signUp.getSerializableExtra(SignUpActivity.EXTRA_REGISTER_TYPE))
    }

    /** Google's sign-in screen answers with the account as its library does; the entrance goes on from there. */
    private fun signInWithGoogle(email: String): Intent? {
        rule.onNodeWithText("Continue with Google").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Taken as started for result: the entrance expects an answer from this screen, which
        // receiveResult delivers below.
        val googleScreen = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(9001, googleScreen.requestCode)
        // Google's screen opens as the system opens it: only a screen that the manifest declares can.
        ActivityScenario.launchActivityForResult<Activity>(googleScreen.intent).close()
        // Discards the intent recorded by launching that screen, so the loop below sees only what
        // the entrance starts next.
        shadowOf(rule.activity).nextStartedActivity
        // The result carries the account under the extra key this test hands to the entrance,
        // built from an account of the com.google type.
        val answer = Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account(email, "com.google")))
        shadowOf(rule.activity).receiveResult(googleScreen.intent, Activity.RESULT_OK, answer)
        val deadline = System.currentTimeMillis() + 30_000
        var next: Intent? = null
        // Polls for up to 30 s, because handling the result can finish later than one drain. On
        // timeout it returns null, and the callers' !! fails.
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            next = shadowOf(rule.activity).nextStartedActivity
        }
        return next
    }

    @Test
    fun aNewGoogleAccountGoesOnToTheSignUpAndAKnownOneIsSignedIn() {
        // Called before the first sign-in, so the flow starts from PlayServicesTestState's reset
        // state.
        PlayServicesTestState.reset()
        val signUp = signInWithGoogle("sora.lee@gmail.com")!!
        assertEquals(SignUpActivity::class.java.name, signUp.component!!.className)
        assertEquals(RegisterType.GOOGLE, signUp.getSerializableExtra(SignUpActivity.EXTRA_REGISTER_TYPE))
        assertEquals("sora.lee@gmail.com", signUp.getStringExtra(SignUpActivity.EXTRA_EMAIL))

        // Registers the address on the server through the API with GOOGLE as the register type;
        // blockingGet waits for the reply, so the second sign-in finds the account.
        ApiClient.apiService(server.baseUrl())
            .signUp(SignUpRequest("sora.lee@gmail.com", null, "GOOGLE", "sora", null, null, null)).blockingGet()
        // The same address again, now known to the server, so the entrance goes on to the main
        // screen.
        val home = signInWithGoogle("sora.lee@gmail.com")!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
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
        }
    }
}
