/*
 * Tests EventContentActivity against a class-wide local server, mostly reaching it the way a link
 * does. openLink hands an ACTION_VIEW intent to the application's link handler, takes the last
 * activity it started and opens that. Comment actions are checked on screen and then against the
 * server with plain OkHttp calls: status sends an authenticated request and returns only its HTTP
 * code, and comments reads an event's comment list. confirm presses the positive button of the
 * newest AlertDialog and idles the main looper, and the delete and report steps depend on it.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import kr.co.dralero.valrazo.R
import app.api.ApiClient
import ei.User2
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** An event's page, opened by its link: the event, its comments written, deleted and reported, and its refusals. */
@RunWith(RobolectricTestRunner::class)
class EventContentActivityTest {

    /** The event page that the link [link] opens, as the app hands a link to its link manager, for [user]. */
    private fun openLink(link: String, user: User2?): EventContentActivity {
        // The Hilt host gives the link handler an activity to start from.
        val host = MyPageScreens.open(HiltHostActivity::class.java)
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        app.linkHandler.handleIntentLink(host, Intent(Intent.ACTION_VIEW, Uri.parse(link)), user)
        // The sequence ends at the first null, so last() gives the newest started intent, and it
        // throws if the handler started nothing.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(EventContentActivity::class.java.name, intent.component?.className)
        return MyPageScreens.open(EventContentActivity::class.java, intent)
    }

    /** The HTTP status of a request to the server as [token]'s member. */
    private fun status(method: String, path: String, body: String?, token: String): Int =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer $token")
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()).execute().use { it.code }

    /**
     * Reads an event's comments without authorization and returns the raw JSON, for checking what
     * the server kept.
     */
    private fun comments(eventId: Int): String =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "events/$eventId/comments").build()).execute().use { it.body!!.string() }

    private fun confirm(page: EventContentActivity) {
        // The dialog appears only after the tapped action has run, hence the wait.
        MyPageScreens.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs the confirmed action before the caller checks its result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMemberReadsAnEventWritesAndDeletesACommentAndReportsAnother() {
        // One member writes a comment through the API; the page is then opened for a second
        // member.
        val other = MyPageScreens.signIn(server, "evwriter" + System.nanoTime() % 100000)
        // The member's sessionId is the token the call authenticates with.
        MyPageScreens.call(server, "POST", "events/3/comments", """{"content":"First to comment"}""", other.sessionId)
        val me = MyPageScreens.signIn(server, "evreader" + System.nanoTime() % 100000)
        val page = openLink("beautyapp.link://valrazo_event_content?id=3", me)
        // The other member's comment showing up marks the end of the page's load.
        MyPageScreens.idleUntil { MyPageScreens.texts(page).contains("First to comment") }
        assertTrue(MyPageScreens.texts(page).toString(), MyPageScreens.texts(page).contains("Points for your first review"))

        // A comment: posted, listed first and kept by the server.
        val input = page.findViewById<EditText>(R.id.event_comment_input_edit)
        input.setText("Count me in")
        // Clicking the send area posts the input's text.
        page.findViewById<android.view.View>(R.id.event_write_comment_bg).performClick()
        // A posted comment empties the input.
        MyPageScreens.idleUntil { input.text.isEmpty() && MyPageScreens.texts(page).contains("Count me in") }
        assertTrue(comments(3), comments(3).contains("Count me in"))

        // Its writer deletes it from its menu, after a confirmation.
        MyPageScreens.tap(page, "⋮")
        // Delete is offered in the menu of the member's own comment.
        MyPageScreens.tap(page, page.getString(R.string.do_delete))
        confirm(page)
        MyPageScreens.idleUntil { !MyPageScreens.texts(page).contains("Count me in") }
        assertFalse(comments(3), comments(3).contains("Count me in"))

        // The other member's comment is only reported: a reason, a confirmation, and the server has the report.
        MyPageScreens.tap(page, "⋮")
        // In the menu of another member's comment, delete is not offered.
        assertFalse(MyPageScreens.texts(page).contains(page.getString(R.string.do_delete)))
        MyPageScreens.tap(page, page.getString(R.string.do_accuse))
        // The report is sent with the reason chosen here.
        MyPageScreens.tap(page, "Spam")
        confirm(page)
        // The report's result thanks the member; a second report of the comment is refused and says so.
        val thanks = page.getString(R.string.accuse_success)
        MyPageScreens.idleUntil { ShadowToast.getTextOfLatestToast() == thanks }
        assertEquals(thanks, ShadowToast.getTextOfLatestToast())
        // Takes the first "id" number in the comments JSON as the id of the remaining comment.
        val commentId = Regex("\"id\":(\\d+)").find(comments(3))!!.groupValues[1]
        // Reporting the same comment again directly, as the same member, gets 409, which shows the
        // server holds the first report.
        assertEquals(409, status("POST", "events/3/comments/$commentId/report", """{"reason":"Spam"}""", me.sessionId!!))
        MyPageScreens.tap(page, "⋮")
        MyPageScreens.tap(page, page.getString(R.string.do_accuse))
        MyPageScreens.tap(page, "Spam")
        confirm(page)
        // Waits for a later toast with other text, the screen's answer to the refused second
        // report.
        MyPageScreens.idleUntil { ShadowToast.shownToastCount() > 1 && ShadowToast.getTextOfLatestToast() != thanks }
        assertTrue(ShadowToast.getTextOfLatestToast() != thanks)
    }

    @Test
    fun anEventOfTheBenefitTabOpensItsPage() {
        MyPageScreens.signIn(server, "evtab" + System.nanoTime() % 100000)
        androidx.test.core.app.ActivityScenario.launch(kr.co.dralero.valrazo.presentation.main.view.MainActivity::class.java).use { scenario ->
            scenario.onActivity { main ->
                MyPageScreens.tap(main, "혜택")
                // Tapping the event on the benefit tab starts its page rather than opening it
                // inside the tab.
                MyPageScreens.tap(main, "Points for your first review")
                MyPageScreens.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
                val intent = shadowOf(main).nextStartedActivity
                assertEquals(EventContentActivity::class.java.name, intent.component?.className)
                // The intent must carry event 3's id under valrazoEventId; 0 is the default when
                // the extra is missing.
                assertEquals(3, intent.getIntExtra("valrazoEventId", 0))
            }
        }
    }

    @Test
    fun anEndedEventCannotBeAppliedToAMissingOneFailsToLoadAndAGuestIsAskedToSignIn() {
        val me = MyPageScreens.signIn(server, "evended" + System.nanoTime() % 100000)
        val ended = openLink("beautyapp.link://valrazo_event_content?id=5", me)
        val closed = ended.getString(R.string.event_bottom_button_close)
        // An ended event shows the closed label on its bottom button, and that button is disabled.
        MyPageScreens.idleUntil { MyPageScreens.texts(ended).contains(closed) }
        assertFalse(ended.findViewById<TextView>(R.id.event_bottom_button).isEnabled)

        // A comment link to the unknown event 99 fails to load, and its dialog shows
        // data_receive_fail.
        openLink("beautyapp.link://valrazo_event_comment?id=99&comment=1", me)
        MyPageScreens.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val failed = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(ended.getString(R.string.data_receive_fail), failed.findViewById<TextView>(android.R.id.message)!!.text.toString())
        failed.dismiss()

        // Clearing the stored user makes the next page open as a guest.
        MyPageScreens.users(server).clearUser()
        MyPageScreens.open(EventContentActivity::class.java, EventContentActivity.DetailIntentCreator().create(ended, 3, null))
        MyPageScreens.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val guest = ShadowDialog.getLatestDialog() as AlertDialog
        // The guest's dialog message must contain the given text.
        assertTrue(guest.findViewById<TextView>(android.R.id.message)!!.text.contains("다시 로그인"))
    }

    @Test
    fun anOpenEventsButtonOpensItsApplyForm() {
        val me = MyPageScreens.signIn(server, "evapply" + System.nanoTime() % 100000)
        val page = openLink("beautyapp.link://valrazo_event_content?id=1", me)
        // The apply button of the open event 1 starts ApplyEventActivity.
        MyPageScreens.tap(page, page.getString(R.string.event_bottom_button_apply))
        assertEquals(ApplyEventActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
    }

    @Test
    fun thePagesAlarmRequestAsksForNotificationsAndAnswersThePage() {
        val me = MyPageScreens.signIn(server, "evnotify" + System.nanoTime() % 100000)
        val page = openLink("beautyapp.link://valrazo_event_content?id=3", me)
        val notifications = shadowOf(page.getSystemService(android.app.NotificationManager::class.java))
        // The WebView shadow records the JavaScript the page is answered with.
        val web = shadowOf(page.findViewById<android.webkit.WebView>(R.id.event_content_web_view))

        // Off: the page's request (its callback's name) shows the alarm dialog; "Cancel" answers the page with fail.
        notifications.setNotificationsEnabled(false)
        // The callback name goes straight to the view model, and the answer is read from the
        // JavaScript the WebView evaluates.
        page.viewModel.dispatchIntent(contract.EventIntent.CallbackName("alarm1"))
        MyPageScreens.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The answer names the callback it replies to, which is how the wait tells this answer
        // apart from others.
        MyPageScreens.idleUntil { web.lastEvaluatedJavascript?.contains("alarm1") == true }
        assertEquals("javascript:valrazoCallbacks['alarm1'].fail()", web.lastEvaluatedJavascript)

        // On: the page hears success at once.
        notifications.setNotificationsEnabled(true)
        page.viewModel.dispatchIntent(contract.EventIntent.CallbackName("alarm2"))
        // With notifications on, no dialog is shown and the page gets success directly.
        MyPageScreens.idleUntil { web.lastEvaluatedJavascript?.contains("alarm2") == true }
        assertEquals("javascript:valrazoCallbacks['alarm2'].success()", web.lastEvaluatedJavascript)
    }

    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // This must be set before any screen is opened so that their ApiClient requests go to
            // this server.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
