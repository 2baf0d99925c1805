/*
 * Tests MainViewModel's push-consent popup and consent saving against a LocalServer started fresh
 * for each test. signedInApi signs up over HTTP and builds a Retrofit ApiService that sends the
 * returned token as a bearer header, while the second test uses the app's client without a token,
 * so reading the policy and saving consent both fail there. waitFor idles the main looper until a
 * LiveData value appears, and the popup's "offered once" record lives in the preferences file both
 * view models of a test share.
 */
package kr.co.dralero.valrazo.presentation.main.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.api.ApiService
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private lateinit var server: LocalServer
    /**
     * One preferences file per test class; a second view model built on it sees that the popup was
     * already offered.
     */
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("main-test", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        server = LocalServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The API as a signed-in user sees it (the server names the user by the sign-up's token). */
    private fun signedInApi(): ApiService {
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"main@example.com","nickname":"mainuser"}""".toRequestBody("application/json".toMediaType()))
            .build()
        val token = OkHttpClient().newCall(signUp).execute().use {
            // The token is read from data.token in the sign-up response.
            JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["token"].asString
        }
        // Adds the bearer header to every request made through this client.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        return Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
    }

    private fun waitFor(done: () -> Boolean) {
        // Gives up after 30 s; the assertion that follows then reports the failure.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun thePushPopupIsOfferedOnceAndTheAnswerIsKeptOnTheServer() {
        val api = signedInApi()
        val viewModel = MainViewModel(api, preferences)
        viewModel.init()
        // The popup value stays null until the policy has been read, so the first non-null value
        // is the decision.
        waitFor { viewModel.pushSettingPopup.value != null }
        assertEquals(true, viewModel.pushSettingPopup.value)

        viewModel.updateMarketingPushAgreement(false)
        viewModel.onEventBenefitDisagreed()
        // A true myPageUpdateResult means the server accepted the save.
        waitFor { viewModel.myPageUpdateResult.value != null }
        assertEquals(false, viewModel.marketingConsent.value)
        assertEquals(true, viewModel.myPageUpdateResult.value)
        // Reads the policy back from the server, so the test checks the stored answer, not just
        // the view model's state.
        assertEquals(false, runBlocking { api.getOptionalPolicy("is_event_benefit_agreed").data!!.isAgreed })

        // Offered once on this device.
        val again = MainViewModel(api, preferences)
        again.init()
        // Asserted right after init, without waiting: the record in preferences already makes the
        // answer false.
        assertEquals(false, again.pushSettingPopup.value)
    }

    @Test
    fun aFailedSaveIsANotificationSettingErrorAndAnUnreadablePolicyOffersNoPopup() {
        // This client sends no token, so the policy is unreadable and the popup is not offered.
        val viewModel = MainViewModel(ApiClient.apiService(server.baseUrl()), preferences)
        viewModel.init()
        waitFor { viewModel.pushSettingPopup.value != null }
        assertEquals(false, viewModel.pushSettingPopup.value)

        viewModel.updateMarketingPushAgreement(true)
        waitFor { viewModel.errorEvent.value != null }
        assertTrue(viewModel.errorEvent.value!!.getData() is MainViewModel.NotificationSettingError)
        // A failed save leaves marketingConsent null rather than recording the requested value.
        assertEquals(null, viewModel.marketingConsent.value)
    }
}
