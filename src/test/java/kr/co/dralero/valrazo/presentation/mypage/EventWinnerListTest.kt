/*
 * Checks the Won tab of the apply history for three kinds of member. Two seed members are signed
 * in with a password: one who won and one who lost. A third member, signed in by the helper,
 * applied to nothing. Each test opens the result popup with "See my result", reads what it offers,
 * and follows the screen its button starts. The winner's test reopens the history to check that
 * the popup's button no longer shows.
 */
package kr.co.dralero.valrazo.presentation.mypage

import app.api.ApiClient
import app.register.RegisterType
import ei.User2
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.frame
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.texts
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.EventApplyHistoryActivity
import localserver.LocalServer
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

/** The apply history's "Won" tab: the member's won events, under the popup of their announced result, shown once a date. */
@RunWith(RobolectricTestRunner::class)
class EventWinnerListTest {

    @Test
    fun aWinnerSeesTheResultThenTheWonEventsAndNoPopupTheNextTime() {
        // A seed member signed in by password; the popup and list below depend on that member's
        // data on the server.
        seedMember("reviewer@localhost")
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        tap(main, "My beauty free trial")
        val history = follow(main, EventApplyHistoryActivity::class.java)
        // From the Won tab the result popup opens with "See my result" and closes with "View".
        tap(history, "Won")
        tap(history, "See my result")
        idleUntil { "Congratulations, you won!" in texts(history) }
        tap(history, "View")
        idleUntil { frame(history); "Spring sample box" in texts(history) }
        assertTrue(texts(history).toString(), "Spring sample box" in texts(history))
        // Once viewed, the popup text is gone and the won event is listed.
        assertFalse("Congratulations, you won!" in texts(history))
        tap(history, "Spring sample box")
        idleUntil { shadowOf(history).peekNextStartedActivity() != null }
        // Tapping the won event starts EventContentActivity; nextStartedActivity removes that
        // start from the record.
        assertEquals("kr.co.dralero.valrazo.presentation.event.view.EventContentActivity", shadowOf(history).nextStartedActivity.component?.className)
        MyPageScreens.closeAll()

        // Reopened straight on the history screen; the popup's button is expected not to show
        // again.
        val again = MyPageScreens.open(EventApplyHistoryActivity::class.java)
        tap(again, "Won")
        idleUntil { frame(again); "Spring sample box" in texts(again) }
        assertFalse(texts(again).toString(), "See my result" in texts(again))
    }

    @Test
    fun aFirstLossOffersApplyingOrAReview() {
        seedMember("tester@localhost")
        val lost = MyPageScreens.open(EventApplyHistoryActivity::class.java)
        tap(lost, "Won")
        tap(lost, "See my result")
        tap(lost, "View")
        // After a loss, "View" leads to the offer, and "Write a review" starts
        // ReviewWriteActivity.
        tap(lost, "Write a review")
        idleUntil { shadowOf(lost).peekNextStartedActivity() != null }
        assertEquals("kr.co.dralero.valrazo.presentation.review.view.ReviewWriteActivity", shadowOf(lost).nextStartedActivity.component?.className)
        // The list then shows the empty text and not the event.
        idleUntil { frame(lost); "Spring sample box" !in texts(lost) && "Event no more wined" in texts(lost) }
        assertTrue(texts(lost).toString(), "Event no more wined" in texts(lost))
    }

    @Test
    fun noEntryOffersApplying() {
        // Signed in by the helper rather than as a seed member, so this member has no entries.
        signIn(server, "nowinner")
        val none = MyPageScreens.open(EventApplyHistoryActivity::class.java)
        tap(none, "Won")
        tap(none, "See my result")
        idleUntil { "You did not apply to any announced event." in texts(none) }
        assertTrue(texts(none).toString(), "You did not apply to any announced event." in texts(none))
        // "Apply to events" must start FreeTrialActivity.
        tap(none, "Apply to events")
        idleUntil { shadowOf(none).peekNextStartedActivity() != null }
        assertEquals("kr.co.dralero.valrazo.presentation.event.view.FreeTrialActivity", shadowOf(none).nextStartedActivity.component?.className)
    }

    /** Signs a seed member in and keeps them as the app's sign-in does. */
    private fun seedMember(email: String) {
        // Signs in with the seed password test1234; userId and token are read straight from the
        // call's answer.
        val answer = MyPageScreens.call(server, "POST", "auth/signin", """{"email":"$email","password":"test1234"}""", null)
        MyPageScreens.users(server).run {
            // The nickname is the email before '@', so "reviewer@localhost" gives "reviewer".
            setUser(User2(answer["userId"].asString, nickname = email.substringBefore('@'), sessionId = answer["token"].asString))
            // The register type is stored as EMAIL along with the user.
            saveRegisterType(RegisterType.EMAIL)
        }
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
