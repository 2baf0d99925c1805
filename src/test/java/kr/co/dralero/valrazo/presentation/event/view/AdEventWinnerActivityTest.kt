/*
 * Opens an ad event's mission page for the ad id in its extra, as a newly signed-in member, and
 * reads its texts to see which state it shows. The first test follows the mission button to the
 * ad's event page. It then records an application through the server's API, so a second opening of
 * the page offers resubmission. The second test checks an ended mission, then one the page rejects
 * with a toast before finishing.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.Intent
import app.api.ApiClient
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An ad event's mission page for the member: what it asks now, the way to the ad's event page, and its refusals. */
@RunWith(RobolectricTestRunner::class)
class AdEventWinnerActivityTest {

    private fun open(adId: Int) = MyPageScreens.open(AdEventWinnerActivity::class.java,
        Intent(MyPageScreens.context, AdEventWinnerActivity::class.java).putExtra(AdEventWinnerActivity.EXTRA_AD, adId))

    @Test
    fun anOpenMissionLeadsToTheAdsEventPageAndTakesAnotherEntryOnceEntered() {
        // The name suffix from nanoTime % 100000 gives each run a new member, so applications left
        // on the server by other tests do not carry over.
        val me = MyPageScreens.signIn(server, "winner" + System.nanoTime() % 100000)
        val page = open(2)
        val go = page.getString(R.string.adeventwinner_gomission)
        MyPageScreens.idleUntil { MyPageScreens.texts(page).contains(go) }
        MyPageScreens.tap(page, go)
        // The link manager starts the page from the application.
        val app = shadowOf(page.application)
        // The event page's start may be recorded on the page or on the application, so both are
        // polled. The page's is read first and the application's is the fallback.
        MyPageScreens.idleUntil { app.peekNextStartedActivity() != null || shadowOf(page).peekNextStartedActivity() != null }
        val intent = shadowOf(page).nextStartedActivity ?: app.nextStartedActivity
        assertEquals(AdEventContentActivity::class.java.name, intent.component?.className)

        // Applying to event 2 through the API, as this member with their session, is what turns
        // the next opening into the resubmission state.
        MyPageScreens.call(server, "POST", "users/${me.id}/applies/events", """{"eventId":2}""", me.sessionId)
        val again = open(2)
        MyPageScreens.idleUntil { MyPageScreens.texts(again).contains(again.getString(R.string.adeventwinner_resubitmission)) }
        assertTrue(MyPageScreens.texts(again).contains(again.getString(R.string.adeventwinner_resubitmission)))
    }

    @Test
    fun anEndedMissionSaysSoAndAnEventWithoutWinnersIsRefused() {
        MyPageScreens.signIn(server, "winend" + System.nanoTime() % 100000)
        val ended = open(5)
        val end = ended.getString(R.string.adeventwinner_endevent)
        MyPageScreens.idleUntil { MyPageScreens.texts(ended).contains(end) }
        assertTrue(MyPageScreens.texts(ended).contains(end))

        // The first review's points draw no winners: refused (70000), the page says so and closes.
        val none = open(3)
        // The refusal is detected by the page finishing, not by its text, and the toast is checked
        // afterwards.
        MyPageScreens.idleUntil { none.isFinishing }
        assertTrue(none.isFinishing)
        assertEquals(none.getString(R.string.data_receive_fail), ShadowToast.getTextOfLatestToast())
    }

    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
