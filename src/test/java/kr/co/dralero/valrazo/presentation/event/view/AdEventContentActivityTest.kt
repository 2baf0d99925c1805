/*
 * Opens an ad's event page the way an outside link reaches the app. A member is signed in on the
 * local server, and the app's link handler gets a VIEW intent on a host activity. The last
 * activity the application recorded must be the event page, and that page is launched from the
 * recorded intent. Each test waits until its bottom button label shows, which marks the state
 * expected: apply, close or announce. A failed load is recognised by the latest alert's message
 * text.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.R
import app.api.ApiClient
import ei.User2
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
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
import org.robolectric.shadows.ShadowDialog

/** An ad's event page, opened by its link: the event with its prizes and info, its apply button, and a failed load. */
@RunWith(RobolectricTestRunner::class)
class AdEventContentActivityTest {

    /** The ad's event page that the link [link] opens, as the app hands a link to its link manager, for [user]. */
    private fun openLink(link: String, user: User2 = MyPageScreens.signIn(server, "adreader" + System.nanoTime() % 100000)): AdEventContentActivity {
        // The link handler is given an activity to start from, so a host is opened first.
        val host = MyPageScreens.open(HiltHostActivity::class.java)
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        app.linkHandler.handleIntentLink(host, Intent(Intent.ACTION_VIEW, Uri.parse(link)), user)
        // generateSequence drains every start recorded on the application and the last one is
        // kept; if none was recorded, last throws and the test fails.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(AdEventContentActivity::class.java.name, intent.component?.className)
        // The returned activity is the one launched from the recorded intent, so its views and
        // extras are exactly those the link produced.
        return MyPageScreens.open(AdEventContentActivity::class.java, intent)
    }

    @Test
    fun anAdsEventShowsItsPrizesAndInfoAndItsButtonOpensTheApplyForm() {
        val page = openLink("beautyapp.link://valrazo_ad_event_content?ad=1&creative=7")
        val apply = page.getString(R.string.event_bottom_button_apply)
        // Content comes from the server, so the apply label's appearance marks the page as loaded.
        MyPageScreens.idleUntil { MyPageScreens.texts(page).contains(apply) }
        val texts = MyPageScreens.texts(page)
        assertTrue(texts.toString(), texts.containsAll(listOf("Try the Aloe Soothing Toner", "Aloe Soothing Toner")))
        // The period line is matched by prefix and suffix only, leaving whatever separates them
        // free.
        assertTrue(texts.toString(), texts.any { it.startsWith("Period") && it.endsWith("2026-01-01 ~ 2027-12-31") })

        MyPageScreens.tap(page, apply)
        // The form is started after the tap is handled, so the test waits for a recorded start
        // before consuming it.
        MyPageScreens.idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        val form = shadowOf(page).nextStartedActivity
        assertEquals(ApplyEventActivity::class.java.name, form.component?.className)
        // The link's ad=1 and creative=7 must reach the form as eventIndex 1 and creativeId 7; a
        // default of 0 makes a missing extra fail.
        assertEquals(1, form.getIntExtra("eventIndex", 0))
        assertEquals(7, form.getIntExtra("creativeId", 0))
    }

    @Test
    fun anEndedEventOffersNoApplicationAndAMissingOneReportsTheFailedLoad() {
        val ended = openLink("beautyapp.link://valrazo_ad_event_content?ad=5")
        val closed = ended.getString(R.string.event_bottom_button_close)
        MyPageScreens.idleUntil { MyPageScreens.texts(ended).contains(closed) }
        MyPageScreens.tap(ended, closed)
        shadowOf(Looper.getMainLooper()).idle()
        // After the tap on close and an idle looper, nothing has been started: an ended event
        // offers no form.
        assertEquals(null, shadowOf(ended).peekNextStartedActivity())

        val missing = openLink("beautyapp.link://valrazo_ad_event_content?ad=99")
        // Ad 99 is one the server has no event for; the page shows an alert instead of content.
        MyPageScreens.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(missing.getString(R.string.data_receive_fail), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun anEndedEventShowsItsApplicantWhetherTheyWonAndTheWinners() {
        // Signs in a known account through the server's API and builds a User2 from the returned
        // userId and token. That user becomes the app's user and opens the page, so the page shows
        // that member's own result.
        val answer = MyPageScreens.call(server, "POST", "auth/signin", """{"email":"reviewer@localhost","password":"test1234"}""", null)
        val reviewer = User2(answer["userId"].asString, nickname = "reviewer", sessionId = answer["token"].asString)
        MyPageScreens.users(server).setUser(reviewer)
        val page = openLink("beautyapp.link://valrazo_ad_event_content?ad=5", reviewer)
        val result = page.getString(R.string.event_bottom_button_announce)
        MyPageScreens.idleUntil { MyPageScreens.texts(page).contains(result) }
        MyPageScreens.tap(page, result)
        MyPageScreens.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("reviewer", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Besides the dialog that names the winner, the page must show the text telling this
        // member they won.
        assertTrue(MyPageScreens.texts(page).toString(), MyPageScreens.texts(page).contains(page.getString(R.string.events_winner_you_won)))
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
