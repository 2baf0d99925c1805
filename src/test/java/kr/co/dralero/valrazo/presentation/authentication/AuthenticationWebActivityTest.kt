/*
 * Drives AuthenticationWebActivity, launched with the contract's intent for one email, against a
 * LocalServer whose base URL is given to ApiClient through a system property. Each test goes
 * through verify, which opens the screen and checks that the web view loaded the server's
 * verification page. It then takes the JavaScript bridge registered as "valrazoInterface" and
 * calls its methods the way the page's script would. The screen's result code and intent go back
 * through parseResult, whose callback appends a line to heard, and each test compares heard with
 * the lines it expects. Result codes seen here are 100 for success, 101 for retry and 102 for
 * cancel.
 */
package kr.co.dralero.valrazo.presentation.authentication

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import jsbridge.AuthWebInterface
import kr.co.dralero.valrazo.presentation.home.view.EntranceActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Identity verification as a screen starts it (the result contract), on the local server's verification page. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationWebActivityTest {

    /**
     * The application context is the one used to build the screen's intent.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Each callback call appends one line. JUnit makes a new instance per test, so the list starts
     * empty in every test.
     */
    private val heard = mutableListOf<String>()
    /**
     * Every callback line includes the email, so the tests can see that it survives the round trip
     * through the result.
     */
    private val contract = AuthenticationResultContract(object : AuthenticationResultCallback {
        override fun onSuccess(email: String?, phoneNumber: String?, identityVerificationRequest: Int?) {
            heard += "success $email $phoneNumber $identityVerificationRequest"
        }

        override fun onRetry(email: String?) {
            heard += "retry $email"
        }

        override fun onCancel() {
            heard += "cancel"
        }
    })

    /**
     * Idles the main looper 20 times with 5 ms sleeps, giving work posted from other threads time
     * to reach the main thread. It runs a fixed count of times and does not wait for any
     * condition.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

    /**
     * Opens the screen, hands the activity and bridge to block, and returns block's value.
     * Teardown in finally runs even when an assertion inside block throws, so a failed test does
     * not leave a live activity behind.
     */
    private fun <T> verify(block: (AuthenticationWebActivity, AuthWebInterface) -> T): T {
        // This email is the one later expected in every callback line.
        val controller: ActivityController<AuthenticationWebActivity> =
            Robolectric.buildActivity(AuthenticationWebActivity::class.java, contract.createIntent(app, "mina@example.com")).setup()
        try {
            idle()
            val activity = controller.get()
            val webView = activity.findViewById<android.webkit.WebView>(res.R.id.web_view)
            // The screen must have loaded the verification page from the server set up in
            // startServer.
            assertEquals(server.baseUrl() + "identity/verification", shadowOf(webView).lastLoadedUrl)
            // The bridge is taken from the shadow by its registered name; calling it here plays
            // the part of the page's script.
            val bridge = shadowOf(webView).getJavascriptInterface("valrazoInterface") as AuthWebInterface
            // Idles once more after block, so that anything block set off finishes before the
            // screen is torn down.
            return block(activity, bridge).also { idle() }
        } finally {
            controller.pause().stop().destroy()
            // Runs what the closing posted (a Compose frame), so that no frame is left pending for the next test.
            idle()
        }
    }

    /**
     * Turns the result code and intent recorded by the shadow into a call on the test contract's
     * callback.
     */
    private fun AuthenticationWebActivity.report() = contract.parseResult(shadowOf(this).resultCode, shadowOf(this).resultIntent)

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theLocalServersPageAnswersNotVerifiedAndTheScreenAsksForARetry() {
        verify { activity, bridge ->
            bridge.failAuth()
            idle()
            assertTrue(activity.isFinishing)
            // 101 is the code that parseResult turns into onRetry, as the check on heard below
            // shows.
            assertEquals(101, shadowOf(activity).resultCode)
            activity.report()
        }
        assertEquals(listOf("retry mina@example.com"), heard)
    }

    @Test
    fun aSuccessCarriesItsPhoneNumberAndRequestAndNeedsBoth() {
        verify { activity, bridge ->
            bridge.successAuth("""{"phone_number":"010-1234-5678","user_identity_verification_request":7}""")
            idle()
            // Both fields are present, so the success is reported as 100 and carries the phone
            // number and request 7.
            assertEquals(100, shadowOf(activity).resultCode)
            activity.report()
        }
        verify { activity, bridge ->
            bridge.successAuth("""{"phone_number":"010-1234-5678"}""")
            idle()
            // Without user_identity_verification_request the success is reported as a retry, not
            // as a success.
            assertEquals(101, shadowOf(activity).resultCode)
            activity.report()
        }
        assertEquals(listOf("success mina@example.com 010-1234-5678 7", "retry mina@example.com"), heard)
    }

    @Test
    fun aSuccessFromAPageOfAnotherOriginIsNotTaken() {
        verify { activity, bridge ->
            activity.findViewById<android.webkit.WebView>(res.R.id.web_view).loadUrl("http://elsewhere.example/identity/verification")
            bridge.successAuth("""{"phone_number":"010-1234-5678","user_identity_verification_request":7}""")
            idle()
            // The screen stays open and no success code is set.
            assertFalse(activity.isFinishing)
            assertNotEquals(100, shadowOf(activity).resultCode)
        }
    }

    @Test
    fun theEmailReachesAContractBuiltAgainWhenTheCallerIsRecreated() {
        verify { activity, bridge ->
            bridge.failAuth()
            idle()
            // This new contract was never given the email, yet it still reports it from the result
            // code and intent alone. Only onRetry is overridden, so the callback's other methods
            // must have default bodies.
            AuthenticationResultContract(object : AuthenticationResultCallback {
                override fun onRetry(email: String?) {
                    heard += "retry $email"
                }
            }).parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        }
        assertEquals(listOf("retry mina@example.com"), heard)
    }

    @Test
    fun aDuplicateIdentityOffersTheSignInOfTheAccountThatHoldsIt() {
        verify { activity, bridge ->
            bridge.duplicateAuth("""{"email":"old@example.com","register_type":"kakao","detail":"Verified as old@example.com (Kakao)"}""")
            idle()
            assertFalse(activity.isFinishing)
            // A duplicate identity keeps the screen open and shows a dialog instead of ending with
            // a result.
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            // The dialog's sign-in button: the entrance with the message naming the account.
            ViewModelProvider(activity)[AuthenticationViewModel::class.java]
                .onAction(AuthenticationViewModel.Action.NewLogin("old@example.com", "kakao"))
            idle()
            // nextStartedActivity hands back the intent that the sign-in action started.
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(EntranceActivity::class.java.name, next.component!!.className)
            // The entrance screen gets a snack bar message that names the account holding the
            // identity.
            assertTrue(next.getStringExtra("extra_snack_bar_message")!!.contains("old@example.com"))
            assertTrue(activity.isFinishing)
        }
        // Data that can't be read ends the screen as a failed verification.
        verify { activity, bridge ->
            bridge.duplicateAuth("""{"detail":"no account"}""")
            idle()
            assertEquals(101, shadowOf(activity).resultCode)
        }
    }

    @Test
    fun quittingFromTheExitQuestionCancels() {
        verify { activity, _ ->
            activity.onBackPressed()
            idle()
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            // The positive button confirms quitting, which sets 102 and reports a cancel.
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            assertEquals(102, shadowOf(activity).resultCode)
            activity.report()
        }
        assertEquals(listOf("cancel"), heard)
    }

    companion object {
        /**
         * Set in startServer before any test of the class runs, and shared by all of them.
         */
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the server take any free port; baseUrl reports which one it took.
            server = LocalServer.start(0)
            // Set before any screen is built, so the screen's requests go to this server. It is
            // cleared after the class, so later classes do not inherit it.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
