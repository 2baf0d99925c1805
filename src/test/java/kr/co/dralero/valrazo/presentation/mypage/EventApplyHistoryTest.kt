/*
 * Checks the history of events a member applied to, opened from the MY tab or directly. The first
 * test posts one application through the server's API before opening the screen. It then checks
 * that only that event's title is listed and that the delivery address item opens its editor. The
 * second test opens the screen for a member with no applications and expects the empty state. It
 * then stores a user with an expired session and expects an error dialog.
 */
package kr.co.dralero.valrazo.presentation.mypage

import androidx.appcompat.app.AlertDialog
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.frame
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.texts
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.EventApplyHistoryActivity
import kr.co.dralero.valrazo.presentation.shopping.view.DeliveryAddressEditActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The MY tab's event apply history: the member's applied events, the won ones, and what shows when there are none or the load fails. */
@RunWith(RobolectricTestRunner::class)
class EventApplyHistoryTest {

    @Test
    fun theMyTabOpensTheAppliedEventsAndTheDeliveryAddress() {
        val member = signIn(server, "applier")
        // Posts event id 1 under the member's id with their session id, so the history has exactly
        // one entry to show.
        call(server, "POST", "users/${member.id}/applies/events", """{"eventId":1}""", member.sessionId)
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        tap(main, "My beauty free trial")
        val history = follow(main, EventApplyHistoryActivity::class.java)
        // Each round calls frame(history) and then looks for the applied event's title.
        idleUntil { frame(history); "Try the Aloe Soothing Toner" in texts(history) }
        assertTrue(texts(history).toString(), "Try the Aloe Soothing Toner" in texts(history))
        // The other event's title must not appear, because the list holds only what this member
        // applied to.
        assertFalse("Try the Blue Hydra Serum" in texts(history))

        // The delivery address item must start DeliveryAddressEditActivity from the history
        // screen.
        tap(history, "Delivery address")
        follow(history, DeliveryAddressEditActivity::class.java)
    }

    @Test
    fun noApplicationShowsTheEmptyStateAndAFailedLoadTheErrorDialog() {
        signIn(server, "newcomer")
        // A new member with no applications opens the history screen directly.
        val empty = MyPageScreens.open(EventApplyHistoryActivity::class.java)
        idleUntil { "Event no more applied" in texts(empty) }
        assertTrue(texts(empty).toString(), "Event no more applied" in texts(empty))
        // Screens are closed between the two halves, so the second open makes a new history
        // screen.
        MyPageScreens.closeAll()

        // Replaces the stored member with id "99" and session "expired"; the test expects the load
        // to fail and an AlertDialog to show.
        MyPageScreens.users(server).setUser(ei.User2("99", nickname = "gone", sessionId = "expired"))
        MyPageScreens.open(EventApplyHistoryActivity::class.java)
        // Waits for any shown AlertDialog that is still showing.
        idleUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        assertTrue(ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing })
    }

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
