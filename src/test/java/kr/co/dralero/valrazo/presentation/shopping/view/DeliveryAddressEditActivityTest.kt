/*
 * Drives the delivery address form against a local server. Each test signs up a fresh member over
 * HTTP, stores them as the signed-in user, opens the form through the app's link handler and waits
 * for the member's address to load. The first test goes through the postcode search activity and
 * its web view, feeds the picked result back to the form and checks what the server saved. The
 * second checks that a form without an address is refused and that nothing reaches the server.
 * call reads the server with the member's token, so it works only after openForm has set it.
 */
package kr.co.dralero.valrazo.presentation.shopping.view

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.shopping.web.PostcodeSearchActivity
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The delivery address form as the app runs it: the component's postcode search and view model, the local server. */
@RunWith(RobolectricTestRunner::class)
class DeliveryAddressEditActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val http = OkHttpClient()
    /**
     * Both are filled by openForm from the sign-up answer; reading either before openForm throws.
     */
    private lateinit var token: String
    private lateinit var userId: String

    private fun call(path: String): String = http.newCall(
        Request.Builder().url(server.baseUrl() + path.removePrefix("/")).header("Authorization", "Bearer $token").build()
    ).execute().use { it.body!!.string() }

    /**
     * Thirty rounds of main-looper idling with 10 ms sleeps in between, for work that finishes on
     * network threads.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /** Idles until [done] (the server's answer shown), up to 30 s on a loaded machine. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        // The do-while idles at least once, even when done is already true.
        do idle() while (!done() && System.currentTimeMillis() < deadline)
    }

    /** A new member kept as the sign-in keeps them, and the form opened for them. */
    private fun openForm(name: String): DeliveryAddressEditActivity {
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"$name@example.com","nickname":"$name"}""".toRequestBody("application/json".toMediaType())).build()
        // The data object of the sign-up answer carries the token and the userId used below.
        val user = http.newCall(signUp).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        token = user["token"].asString
        userId = user["userId"].asString
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        // The sign-up token is stored as the member's session id.
        UserRepositoryImpl(prefs, ApiClient.apiService(server.baseUrl())).setUser(User2(userId, nickname = name, sessionId = token))
        // The form as its link opens it.
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        ApplicationProvider.getApplicationContext<ValraZo>().linkHandler.openLink(host.get(), "beautyapp.link://delivery_address_edit")
        val intent = shadowOf(host.get()).nextStartedActivity
        // Only the started intent is needed, so the host is closed once the intent has been read.
        host.close()
        assertEquals(DeliveryAddressEditActivity::class.java.name, intent.component!!.className)
        // The save button shows once the member's address has loaded.
        return Robolectric.buildActivity(DeliveryAddressEditActivity::class.java, intent).setup().get()
            .also { form -> idleUntil { form.binding.toolbarWrapper.withText("저장") != null } }
    }

    private fun View.withText(text: String): View? = when {
        // Matches the whole text exactly and searches depth-first; visibility is not checked.
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun save(activity: DeliveryAddressEditActivity) {
        activity.binding.toolbarWrapper.withText("저장")!!.performClick()
        // A refused form says so at once; a sent one, when the server has saved it.
        idleUntil { ShadowToast.shownToastCount() > 0 || ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun anAddressPickedInThePostcodeSearchIsSaved() {
        val form = openForm("mover")
        with(form.binding) {
            etRecipientName.setText("Mina")
            etPhoneFirst.setText("010")
            etPhoneMiddle.setText("1234")
            etPhoneLast.setText("5678")
            etDetailAddress.setText("3rd floor")
            searchLayout.searchButton.performClick()
        }
        // The form starts the search for a result, so the request is read from the shadow's
        // started-for-result record.
        val search = shadowOf(form).nextStartedActivityForResult
        assertEquals(PostcodeSearchActivity::class.java.name, search.intent.component!!.className)

        // The search page as the web view shows it; a tap on a result goes through the screen's link handling.
        val postcode = Robolectric.buildActivity(PostcodeSearchActivity::class.java, search.intent).setup().get()
        idle()
        val page = shadowOf(postcode.webView).lastLoadedUrl
        assertTrue(page, page.startsWith(server.baseUrl() + "postcode"))
        // The select link is taken from the server's own search page for the query, with the
        // HTML-escaped ampersands restored so it forms a usable URL.
        val link = Regex("href=\"(/postcode/select[^\"]+)\"").find(call("postcode?query=teheran"))!!.groupValues[1].replace("&amp;", "&")
        // handleUrlLoading returns true when the screen handles the link itself; here that
        // finishes the postcode screen with its result.
        assertTrue((postcode.webView as ValraZoWebView).handleUrlLoading(server.baseUrl() + link.removePrefix("/")))
        assertTrue(postcode.isFinishing)
        // Hands the postcode screen's result code and intent back to the form, as the system
        // would.
        shadowOf(form).receiveResult(search.intent, shadowOf(postcode).resultCode, shadowOf(postcode).resultIntent)
        idle()
        assertEquals("06236", form.binding.tvZipcode.text.toString())

        save(form)
        // The member's order info as the server saved it; the three phone fields come back joined
        // with dashes.
        val saved = JsonParser.parseString(call("commerce/users/$userId/order-info")).asJsonObject["data"].asJsonObject
        assertEquals("152 Teheran-ro, Gangnam-gu, Seoul", saved["address"].asString)
        assertEquals("010-1234-5678", saved["phone_number"].asString)
        assertEquals("3rd floor", saved["detail_address"].asString)
    }

    @Test
    fun aFormWithoutAnAddressIsNotSent() {
        val form = openForm("stayer")
        with(form.binding) {
            etRecipientName.setText("Joon")
            etPhoneFirst.setText("010")
            etPhoneMiddle.setText("9876")
            etPhoneLast.setText("5432")
        }
        save(form)
        // The toast text doubles as the assertion message, so it is shown when it is blank.
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().toString().isNotBlank())
        // data is JSON null for the new member, so nothing was saved.
        assertTrue(JsonParser.parseString(call("commerce/users/$userId/order-info")).asJsonObject["data"].isJsonNull)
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
            // Clearing the property keeps later test classes from reading the stopped server's
            // address.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
