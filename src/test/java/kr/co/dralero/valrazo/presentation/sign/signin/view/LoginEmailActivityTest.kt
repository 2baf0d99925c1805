package kr.co.dralero.valrazo.presentation.sign.signin.view

import android.content.Context
import android.os.Looper
import android.widget.Button
import app.api.ApiClient
import app.register.RegisterType
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.user.UserDataManager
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The e-mail sign-in screen as the app runs it: the component's fields, the local server. */
@RunWith(RobolectricTestRunner::class)
class LoginEmailActivityTest {

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aMemberSignsInWithTheirEmailAndGoesOnToTheMainScreen() {
        val body = """{"email":"mina@example.com","password":"secret1","nickname":"mina"}"""
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "auth/signup").post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        val activity = Robolectric.buildActivity(LoginEmailActivity::class.java).setup().get()

        activity.findViewById<TextInputView>(R.id.email_input).text = "mina@example.com"
        activity.findViewById<TextInputView>(R.id.password_input).text = "secret1"
        activity.findViewById<Button>(R.id.login).performClick()

        // Signed in, and with no pending link the home screen opens.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("kr.co.dralero.valrazo.presentation.main.view.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        // The member is kept, and the address is remembered for the next sign-in.
        val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
        val users = UserRepositoryImpl(prefs, ApiClient.apiService(server.baseUrl()))
        assertEquals("mina", users.getUser()!!.nickname)
        assertEquals(RegisterType.EMAIL, users.getRegisterType())
        assertEquals("mina@example.com", UserDataManager(prefs).getSavedEmail(prefs))
        // From then on the app's requests are the member's: the server knows who asks.
        assertEquals("mina", kotlinx.coroutines.runBlocking { ApiClient.apiService(server.baseUrl()).getMe() }.data!!.nickname)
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
