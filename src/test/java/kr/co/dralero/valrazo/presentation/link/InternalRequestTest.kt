/*
 * Tests the internal request screen that request links open, against a LocalServer. signUp creates
 * a user over HTTP, keeps its token and stores the user in the app's default shared preferences
 * through UserRepositoryImpl. request() routes a link through the app's link handler, checks that
 * the started intent names InternalRequestActivity with the link as EXTRA_URL, runs that screen
 * until it finishes, and returns whatever it started next. Outcomes are read from toasts and, for
 * saved points, from the server itself using the token.
 */
package kr.co.dralero.valrazo.presentation.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.authentication.AuthenticationWebActivity
import kr.co.dralero.valrazo.presentation.shopping.web.CouponBoxActivity
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The internal request screen, opened by the links that ask the app to do something, on the local server. */
@RunWith(RobolectricTestRunner::class)
class InternalRequestTest {
    private val app = ApplicationProvider.getApplicationContext<ValraZo>()
    private val http = OkHttpClient()
    /**
     * Every controller built here, whether host or request screen, is closed after each test.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Set by signUp and read by savedPresets; because it is lateinit, savedPresets throws if
     * called before signUp.
     */
    private lateinit var token: String

    @After
    fun close() {
        opened.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signUp(name: String): String {
        // Email and nickname are both built from name, and the two tests pass different names.
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"$name@example.com","nickname":"$name"}""".toRequestBody("application/json".toMediaType())).build()
        val user = http.newCall(signUp).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        token = user["token"].asString
        // The package name plus "_preferences" is the file name Android uses for default shared
        // preferences.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        // The server token becomes the stored user's sessionId.
        UserRepositoryImpl(prefs, ApiClient.apiService()).setUser(User2(user["userId"].asString, nickname = name, sessionId = token))
        return user["userId"].asString
    }

    /**
     * The request screen that [link] opens (a link from outside, or with [fromPage] a web page's link), run until it
     * closes; the screen that it opened, if any.
     */
    private fun request(userId: String, link: String, fromPage: Boolean = false): Intent? {
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().also { opened += it }
        // With fromPage the link goes to handleInternalLink, as a page's link would. Otherwise it
        // is wrapped in an ACTION_VIEW intent and handled with a User2 of userId.
        if (fromPage) app.linkHandler.handleInternalLink(host.get(), Uri.parse(link))
        else app.linkHandler.handleIntentLink(host.get(), Intent(Intent.ACTION_VIEW, Uri.parse(link)), User2(userId))
        // The start is read from the application's shadow rather than the host's.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(InternalRequestActivity::class.java.name, intent.component?.className)
        assertEquals(link, intent.getStringExtra(InternalRequestActivity.EXTRA_URL))
        // Robolectric only records the start, so the recorded intent is built into a real activity
        // here.
        val screen = Robolectric.buildActivity(InternalRequestActivity::class.java, intent).setup().also { opened += it }
        val deadline = System.currentTimeMillis() + 30_000
        // Polls for up to 30 seconds until the screen finishes itself; the assertion below fails
        // if it never does.
        while (!screen.get().isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(screen.get().isFinishing)
        // null when nothing more was started.
        return shadowOf(app).nextStartedActivity
    }

    private fun savedPresets(): List<Int> {
        val answer = Request.Builder().url(server.baseUrl() + "benefits/points").header("Authorization", "Bearer $token").build()
        val points = http.newCall(answer).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonArray }
        // Keeps the ids of the entries under data whose isSaved is true.
        return points.map { it.asJsonObject }.filter { it["isSaved"].asBoolean }.map { it["id"].asInt }
    }

    @Test
    fun aSavePointLinkSavesThePresetsPointsOnce() {
        val user = signUp("saver")
        // Preset 1 must be saved once, with the saved-point string resource shown as a toast.
        request(user, "beautyapp.link://save_point?id=1")
        assertEquals(app.getString(kr.co.dralero.valrazo.R.string.internal_request_point_saved), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(1), savedPresets())
        // A second time the server refuses, and its message is shown.
        request(user, "beautyapp.link://save_point?id=1")
        assertEquals("Already saved", ShadowToast.getTextOfLatestToast())
        // A link without a preset saves nothing.
        request(user, "beautyapp.link://save_point?id=x")
        // A non-numeric id must show the invalid-link message, and the saved list must stay [1].
        assertEquals(app.getString(kr.co.dralero.valrazo.R.string.error_message_deeplink_invalid), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(1), savedPresets())
    }

    @Test
    fun theOtherRequestsOpenTheirScreens() {
        val user = signUp("requester")
        // The return value is URL-encoded; the request must open the authentication web screen.
        val verification = request(user, "beautyapp.link://request_authentication?return=%2Fcart")!!
        assertEquals(AuthenticationWebActivity::class.java.name, verification.component?.className)
        // A web page's request:// link.
        val coupons = request(user, "request://coupon_box?mainTab=download", fromPage = true)!!
        assertEquals(CouponBoxActivity::class.java.name, coupons.component?.className)
        // The mainTab query value must reach the coupon screen as an extra of the same name.
        assertEquals("download", coupons.getStringExtra("mainTab"))
    }

    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Clearing the property keeps later test classes from inheriting this server's
            // address.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
