/*
 * Robolectric tests of how SocialLoginManager routes a login, with a FragmentActivity as its host.
 * The callback object turns each onSuccess, onFailure and onIntent call into a string in reports,
 * so each test compares that list. Google login is expected to hand back a sign-in intent under
 * GoogleManager.REQUEST_CODE_SIGN_IN, and onActivityResult is expected to act only on that request
 * code.
 */
package kr.co.dralero.valrazo.presentation.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.register.RegisterType
import kr.co.dralero.valrazo.presentation.thirdparty.GoogleManager
import kr.co.dralero.valrazo.presentation.thirdparty.PlayServicesTestState
import kr.co.dralero.valrazo.presentation.thirdparty.ThirdPartyFailure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocialLoginManagerTest {

    /**
     * Kotlin runs this init block before the property initializers below it, so the shared Play
     * Services test state is reset before the manager is built. JUnit makes a new instance for
     * each test, so each test starts from that reset state.
     */
    init {
        PlayServicesTestState.reset()
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val manager = SocialLoginManager(activity)
    private val reports = mutableListOf<String>()
    private val callback = object : SocialLoginManager.LoginCallback {
        override fun onSuccess(registerType: RegisterType, email: String, userId: String?, accessToken: String?) {
            reports += "success $registerType $email"
        }
        override fun onFailure(failure: ThirdPartyFailure?) {
            reports += "failure"
        }
        override fun onIntent(authIntent: Intent?, requestCode: Int) {
            reports += "intent $requestCode"
        }
    }

    @Test
    fun googleSignInStartsGooglesScreenAndUnsupportedTypesReportNothing() {
        manager.login(RegisterType.GOOGLE, activity, callback)
        // EMAIL is expected to report nothing at all, so the list holds only the entry for the
        // Google intent.
        manager.login(RegisterType.EMAIL, activity, callback)

        assertEquals(listOf("intent ${GoogleManager.REQUEST_CODE_SIGN_IN}"), reports)
    }

    @Test
    fun googleResultWithoutAnAccountIsAFailureAndOtherResultsAreNotGooglesToRead() {
        manager.login(RegisterType.GOOGLE, activity, callback)
        // A request code that is not Google's (1234) must not reach the callback, so the size
        // stays at 1, the intent entry from the login.
        manager.onActivityResult(1234, Activity.RESULT_OK, null)
        assertEquals(1, reports.size)

        // A cancelled result with null data under Google's own request code is expected to end in
        // onFailure.
        manager.onActivityResult(GoogleManager.REQUEST_CODE_SIGN_IN, Activity.RESULT_CANCELED, null)
        assertTrue(reports.last() == "failure")
    }
}
