/*
 * Tests SignInViewModel2 without screens, building it directly from a UserRepositoryImpl and an
 * ApiService aimed at a fresh LocalServer for each test. The repository uses a preferences file of
 * its own rather than the app's default one. signIn returns a holder whose value starts null. For
 * requests that reach the server, the tests pump the main looper until a value arrives; for input
 * refused locally, they check that it stays null and that the error messages are set.
 */
package kr.co.dralero.valrazo.presentation.sign.signin.view_model

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.api.ApiService
import app.register.RegisterType
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import localserver.LocalServer
import nj.SignInStatus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInViewModel2Test {
    /**
     * Fresh in every test, along with the fields below, from setUp.
     */
    private lateinit var server: LocalServer
    private lateinit var api: ApiService
    private lateinit var userRepository: UserRepositoryImpl
    private lateinit var viewModel: SignInViewModel2

    @Before
    fun setUp() {
        // A new server per test, so accounts signed up in one test are gone in the next.
        server = LocalServer.start(0)
        api = ApiClient.apiService(server.baseUrl())
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A file of its own, so the app's default preferences are left untouched.
        userRepository = UserRepositoryImpl(context.getSharedPreferences("sign-in-test", Context.MODE_PRIVATE), api)
        viewModel = SignInViewModel2(userRepository, api)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Registers an account with a password straight on the server, outside the view model.
     */
    private fun signUp(email: String, password: String, nickname: String) {
        val body = """{"email":"$email","password":"$password","nickname":"$nickname"}"""
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "auth/signup").post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    /**
     * Polls every 20 ms for at most 30 s; the answer is posted to the main thread, so the looper
     * has to run.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theServersRefusalIsShownAndAnUnknownServiceAccountIsToSignUp() {
        signUp("mina@example.com", "secret1", "mina")

        // Right address, wrong password.
        val wrong = viewModel.signIn("mina@example.com", null, "secret2".toCharArray(), RegisterType.EMAIL, null)
        waitFor { wrong.value != null }
        // The status OTHERS carries the message that SignInManager's toast shows.
        assertEquals(SignInStatus.OTHERS, wrong.value!!.data!!.status)
        // The refusal text comes back in the email field of the result.
        assertEquals("Wrong email or password", wrong.value!!.data!!.email)
        // A refused sign-in stores no member.
        assertNull(userRepository.getUser())

        // A Kakao sign-in with the service's id "k-42" and no password, for an address the server
        // doesn't know.
        val kakao = viewModel.signIn("new@example.com", "k-42", null, RegisterType.KAKAO, null)
        waitFor { kakao.value != null }
        val result = kakao.value!!.data!!
        assertEquals(SignInStatus.NEEDS_SIGN_UP, result.status)
        // The account carries the service id, so the sign-up can go on with it.
        assertEquals("k-42", result.account.userId)
    }

    @Test
    fun aMalformedEmailOrAnEmptyPasswordIsMarkedAndNothingIsSent() {
        // Stopped first, so any request would fail; the nulls below can only mean nothing was
        // sent.
        server.stop()

        val answer = viewModel.signIn("mina@", null, CharArray(0), RegisterType.EMAIL, null)

        // Answered at once with null: no request was made (the server is down).
        assertNull(answer.value)
        // "mina@" has no domain, and the empty password is marked in the same call.
        assertNotNull(viewModel.emailErrorMessage.value)
        assertNotNull(viewModel.passwordErrorMessage.value)
        // Cleared so the next check sees only what the next call marks.
        viewModel.setEmailErrorMessage(null)
        viewModel.setPasswordErrorMessage(null)
        // A valid address with a null password marks only the password.
        val noPassword = viewModel.signIn("mina@example.com", null, null, RegisterType.EMAIL, null)
        assertNull(noPassword.value)
        assertNull(viewModel.emailErrorMessage.value)
        assertNotNull(viewModel.passwordErrorMessage.value)
    }
}
