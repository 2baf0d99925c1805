/*
 * Tests SignInManager on the results of SignInViewModel2, with real repositories pointed at a
 * LocalServer and all sharing one preferences file. A helper runs a sign-in through the view model
 * and waits for its answer. It then passes the answer to handleSignInResult on a Robolectric
 * activity and checks which activity was started, the toast, the failure callback and the
 * listener. An unknown Kakao account opens SignUpActivity carrying its register type and id. A
 * refused e-mail sign-in shows a toast, calls onFailure and signs nobody in.
 */
package kr.co.dralero.valrazo.presentation.util

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.navigation.SignInUserIntentFactory
import app.register.RegisterType
import compare.CompareProductRepository
import cr.SignInListener
import ei.User2
import km.PigmentReviewRepository
import kr.co.dralero.valrazo.data.review.ReviewRepository
import kr.co.dralero.valrazo.data.user.UserDataManager
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.home.view.EntranceActivity
import kr.co.dralero.valrazo.presentation.sign.signin.view.LoginEmailActivity
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel2
import kr.co.dralero.valrazo.presentation.sign.signup.view.SignUpActivity
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import up.NoticePopupState

/** The sign-in screens' path: SignInViewModel2's answer routed by SignInManager. */
@RunWith(RobolectricTestRunner::class)
class SignInManagerTest {
    private lateinit var server: LocalServer
    private lateinit var context: Application
    private lateinit var activity: ComponentActivity
    private lateinit var userRepository: UserRepositoryImpl
    private lateinit var viewModel: SignInViewModel2
    private lateinit var signInManager: SignInManager
    /**
     * Collects each user the listener reports as signed in. It must stay empty when sign-in fails.
     */
    private val signedIn = mutableListOf<User2>()

    @Before
    fun setUp() {
        server = LocalServer.start(0)
        context = ApplicationProvider.getApplicationContext()
        // A set-up ComponentActivity acts as the launcher, and its shadow records the activities
        // it starts.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val api = ApiClient.apiService(server.baseUrl())
        val prefs = context.getSharedPreferences("sign-in-manager-test", Context.MODE_PRIVATE)
        userRepository = UserRepositoryImpl(prefs, api)
        viewModel = SignInViewModel2(userRepository, api)
        // The same ApplicationUtil also feeds DeviceInfo, so both read one set of preferences.
        val applicationUtil = ApplicationUtil(context, prefs)
        signInManager = SignInManager(
            userRepository, ReviewRepository(api, userRepository::getUserId), UserDataManager(prefs), CompareProductRepository(), PigmentReviewRepository(),
            SignUpActivity.IntentFactory(), BrazeTracker(), LoginEmailActivity.LoginEmailIntentFactory(), prefs,
            NoticePopupState(prefs), SignInUserIntentFactory { _, _ -> error("no old users here") }, applicationUtil,
            EntranceActivity.IntentFactory(), DeviceInfo("device", applicationUtil),
        )
        signInManager.listener = object : SignInListener {
            override fun onSignIn(user: User2) {
                signedIn += user
            }

            override fun onSocialLogin(registerType: RegisterType) = Unit
        }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls for up to 30 seconds, running main-looper work and then sleeping 20 ms each round. On
     * timeout it returns without failing.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A null password is passed as null. Any other password is turned into a CharArray before it
     * reaches the view model.
     */
    private fun signIn(email: String, userId: String?, password: String?, registerType: RegisterType, onFailure: () -> Unit = {}) {
        val answer = viewModel.signIn(email, userId, password?.toCharArray(), registerType, null)
        waitFor { answer.value != null }
        // The manager only gets the answer once it has arrived, and the idle afterwards lets any
        // started activity or toast settle.
        signInManager.handleSignInResult(activity, answer.value, onFailure)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewServiceAccountOpensTheSignUpAndARefusalIsToldInAToast() {
        // A service sign-in with an id and no password, for an e-mail the server does not know.
        signIn("new@example.com", "k-42", null, RegisterType.KAKAO)

        // The manager should have started the sign-up rather than signing anyone in.
        val signUp = shadowOf(activity).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, signUp.component!!.className)
        assertEquals(RegisterType.KAKAO, signUp.getSerializableExtra(SignUpActivity.EXTRA_REGISTER_TYPE))
        assertEquals("k-42", signUp.getStringExtra(SignUpActivity.EXTRA_USER_ID))

        var failed = false
        // The server refuses this e-mail and password, so onFailure should run and a toast should
        // appear.
        signIn("nobody@example.com", null, "secret1", RegisterType.EMAIL) { failed = true }
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast())
        assertTrue(failed)
        assertTrue(signedIn.isEmpty())
    }
}
