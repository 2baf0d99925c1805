/*
 * Checks the subscribed editors list. The test subscribes the member to editor 1 on the
 * LocalServer and opens the list from the MY tab. It then taps the subscribed button to stop, and
 * checks both the server's list and the button's label. subscriptions reads the server's answer as
 * raw text with the member's token.
 */
package kr.co.dralero.valrazo.presentation.mypage

import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.texts
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SubscribingEditorActivity
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The MY tab's subscribed editors, on the local server's data. */
@RunWith(RobolectricTestRunner::class)
class SubscribingEditorTest {

    @Test
    fun aMemberSeesTheEditorsTheySubscribeToAndStops() {
        // The member's id and session token are used by the server checks below.
        val user = signIn(server, "reader")
        // Stored on the server first, so the screen has one editor to show.
        call(server, "POST", "hwahaeplus/editors/1/subscribe", """{"isSubscribe":true}""", user.sessionId)
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        tap(main, "Subscribingeditor")
        val editors = follow(main, SubscribingEditorActivity::class.java)
        idleUntil { "Editor Kim" in texts(editors) }
        // Before the tap, the button text shows the current subscription.
        assertTrue(texts(editors).toString(), "Subscribed" in texts(editors))

        tap(editors, "Subscribed")
        // The raw body must be exactly "[]", so the unsubscribe has to reach the server and leave
        // no editor.
        idleUntil { subscriptions(user.id, user.sessionId) == "[]" }
        assertEquals("[]", subscriptions(user.id, user.sessionId))
        // The label changes back only after the screen handles the answer, so it is waited for
        // too.
        idleUntil { "Subscribe" in texts(editors) }
        assertTrue(texts(editors).toString(), "Subscribe" in texts(editors))
    }

    /** The server's list of the editors whom the member subscribes to, as it answers it. */
    private fun subscriptions(userId: String, token: String?): String =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "users/$userId/subscribing/editors").header("Authorization", "Bearer $token").build())
            .execute().use { it.body!!.string() }

    @After
    fun closeScreens() = MyPageScreens.closeAll()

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
