package kr.co.dralero.valrazo.presentation.home.view

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.register.RegisterType
import kr.co.dralero.valrazo.presentation.sign.signin.view.LoginEmailActivity
import kr.co.dralero.valrazo.presentation.sign.signup.view.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-in entrance as the app runs it: its buttons open the e-mail sign-in and sign-up. */
@RunWith(RobolectricTestRunner::class)
class EntranceActivityTest {

    @get:Rule
    val rule = createAndroidComposeRule<EntranceActivity>()

    @Test
    fun theEmailButtonsOpenTheSignInAndTheSignUp() {
        rule.onNodeWithText("Sign in with e-mail").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginEmailActivity::class.java.name, shadowOf(rule.activity).nextStartedActivity.component!!.className)

        rule.onNodeWithText("Sign up with e-mail").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val signUp = shadowOf(rule.activity).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, signUp.component!!.className)
        assertEquals(RegisterType.EMAIL, signUp.getSerializableExtra(SignUpActivity.EXTRA_REGISTER_TYPE))
    }
}
