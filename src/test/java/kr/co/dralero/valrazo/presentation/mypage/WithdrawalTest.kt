/*
 * Walks the leaving flow from the MY tab. openReasons goes from MainActivity through settings and
 * the account screen to the reason screen, and each test taps on from there. The first test
 * finishes the flow. It expects the app's stored user cleared, the member gone from the server and
 * a leaving dialog over the entrance. The second test checks that Next does nothing until a reason
 * is chosen. The local texts reads the dialog, which is not an activity.
 */
package kr.co.dralero.valrazo.presentation.mypage

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.home.view.EntranceActivity
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.AccountSettingActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SettingActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalDefenseActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalNoticeActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalReasonActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Leaving from the MY tab: reason, notice, reminder and confirmation, on the local server. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalTest {

    @Test
    fun aMemberLeavesFromTheAccountScreenAndTheEntranceSaysSo() {
        val user = signIn(server, "leaver")
        val reason = openReasons()
        tap(reason, "Too many notifications")
        tap(reason, "Next")
        val notice = follow(reason, WithdrawalNoticeActivity::class.java)
        tap(notice, "Next")
        val defense = follow(notice, WithdrawalDefenseActivity::class.java)
        // The checkbox is checked before the solid button, whose tap then asks for the final
        // confirmation.
        tap(defense, "Withdrawal defense checkbox text")
        tap(defense, "Withdrawal defense solid button")
        // Confirms the leave, after which the app is expected to land on EntranceActivity.
        tap(defense, "Withdrawconfirm positive")

        follow(defense, EntranceActivity::class.java)
        assertNull(MyPageScreens.users(server).getUser())
        // users/me for the old token has no nickname, so the server no longer has the member.
        assertFalse(call(server, "GET", "users/me", null, user.sessionId).has("nickname"))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's own window is searched, since it is not among any activity's views.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Withdrawal dialog title"))
    }

    @Test
    fun nextWithoutAReasonStaysOnTheReasons() {
        val user = signIn(server, "undecided")
        val reason = openReasons()
        tap(reason, "Next")
        // Only the tap after a reason is chosen opens the notice.
        tap(reason, "Other")
        tap(reason, "Next")
        follow(reason, WithdrawalNoticeActivity::class.java)
        // Drains the rest of the queue; generateSequence stops at the first null, so this holds
        // every remaining launch.
        val started = generateSequence { shadowOf(reason).nextStartedActivity }.map { it.component?.className }.toList()
        // A notice left here would have come from the first Next, made without a reason.
        assertFalse(started.toString(), WithdrawalNoticeActivity::class.java.name in started)
        // The member still exists on the server, since the flow never finished.
        assertTrue(call(server, "GET", "users/me", null, user.sessionId).has("nickname"))
    }

    /** The reason screen, opened from the MY tab's settings and the account screen. */
    private fun openReasons(): WithdrawalReasonActivity {
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        tap(main, "Setting")
        val settings = follow(main, SettingActivity::class.java)
        tap(settings, "Setting menu account")
        val account = follow(settings, AccountSettingActivity::class.java)
        tap(account, "Account setting account withdrawal")
        return follow(account, WithdrawalReasonActivity::class.java)
    }

    /**
     * Gathers the text of every TextView in the tree depth-first, including Buttons, as they
     * extend TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
