/*
 * Tests SignupViewModel against a LocalServer, building each view model from real use cases over
 * an ApiClient that points at that server. Submits finish off the test thread, so waitFor polls
 * the view model's values while pumping the main looper. The test checks two things: a second
 * submit sent while one is running is dropped, and a later sign-up with an e-mail already taken
 * comes back as an HTTP 409 error.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view_model

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.register.RegisterType
import form.SignupRequest
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase
import kr.co.dralero.valrazo.domain.user.usecase.ReplaceUserUseCase
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import usecase.PostSignUpUseCase

@RunWith(RobolectricTestRunner::class)
class SignupViewModelTest {
    private lateinit var server: LocalServer
    private lateinit var userRepository: UserRepositoryImpl

    @Before
    fun setUp() {
        // The server's address is always read back through baseUrl() and never fixed, so every
        // client below reaches this instance.
        server = LocalServer.start(0)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The repository keeps users in its own preferences file and talks to the same server as
        // the view models.
        userRepository = UserRepositoryImpl(context.getSharedPreferences("sign-up-test", Context.MODE_PRIVATE), ApiClient.apiService(server.baseUrl()))
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun newViewModel(): SignupViewModel {
        val api = ApiClient.apiService(server.baseUrl())
        // Every view model made here shares the one userRepository, so a second view model in a
        // test works on the same stored state as the first.
        return SignupViewModel(PostSignUpUseCase(api), ReplaceUserUseCase(userRepository), GetUserUseCase(userRepository))
    }

    /**
     * Polls for up to 30 seconds, running posted main-looper work and then sleeping 20 ms each
     * round. On timeout it returns without failing, so the assertion that follows reports the
     * failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aSecondSubmitWhileOneRunsIsIgnoredAndATakenEmailIsRefused() {
        val viewModel = newViewModel()
        viewModel.setRegisterInfo(RegisterType.EMAIL, "mina@example.com", "secret1")
        viewModel.submitSignUp(SignupRequest(nickname = "mina"))
        // Sent, the second would be refused as a taken e-mail.
        viewModel.submitSignUp(SignupRequest(nickname = "mina"))
        // One extra idle after the first success lets any result of the dropped submit arrive
        // before errors is checked.
        waitFor { viewModel.events.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        // Had the second submit reached the server, the taken e-mail would have set an error here.
        assertNull(viewModel.errors.value)

        // A fresh view model reuses the e-mail the first one registered, so the server refuses it.
        val again = newViewModel()
        again.setRegisterInfo(RegisterType.EMAIL, "mina@example.com", "other")
        again.submitSignUp(SignupRequest(nickname = "mina2"))
        waitFor { again.errors.value != null }
        // The error event wraps Retrofit's HttpException, and its code carries the server's
        // status.
        assertEquals(409, (again.errors.value!!.event as HttpException).code())
        assertNull(again.events.value)
    }
}
