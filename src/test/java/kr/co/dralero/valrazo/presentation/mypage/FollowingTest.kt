/*
 * Checks the MY tab's following list under Robolectric against a local server that the class
 * shares. One test follows a seed user through the API and then unfollows them from the list; the
 * other opens the list for a member who follows nobody. Members are signed up and stored through
 * MyPageScreens before MainActivity opens, and outcomes are read back from the server's users/me
 * answer.
 */
package kr.co.dralero.valrazo.presentation.mypage

import android.view.View
import android.widget.TextView
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.texts
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.FollowingActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The MY tab's followed users, on the local server's data. */
@RunWith(RobolectricTestRunner::class)
class FollowingTest {

    @Test
    fun aMemberSeesWhomTheyFollowAndUnfollowsThem() {
        val user = signIn(server, "fan")
        // Follows user id 2, whom the list then shows as reviewer.
        call(server, "POST", "users/me/follow/users", """{"userIds":[2]}""", user.sessionId)
        val following = openFollowing()
        idleUntil { "reviewer" in texts(following) }
        // Some text on the screen must start with the Oily skin prefix, so the followed user's
        // profile line is checked as well as the name.
        assertTrue(texts(following).toString(), texts(following).any { it.startsWith("Oily skin · ") })

        // Follow is the label of the row's button; the count dropping to 0 on the server proves
        // that the tap unfollowed.
        tap(following, "Follow")
        // ?.asInt keeps the poll from throwing while followingCount is missing, since call returns
        // an empty object when the answer has no data object.
        idleUntil { call(server, "GET", "users/me", null, user.sessionId)["followingCount"]?.asInt == 0 }
        assertEquals(0, call(server, "GET", "users/me", null, user.sessionId)["followingCount"].asInt)
    }

    @Test
    fun aMemberWhoFollowsNobodySeesTheEmptyText() {
        // Each test signs up its own nickname, and this member follows no one.
        signIn(server, "loner")
        val following = openFollowing()
        val empty = following.findViewById<TextView>(kr.co.dralero.valrazo.R.id.empty_view)
        // The empty text is shown by visibility, so the test waits for that rather than for a
        // text.
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
    }

    private fun openFollowing(): FollowingActivity {
        // The list is reached from the MY tab's Following title, and follow checks that
        // FollowingActivity was started.
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        tap(main, "Following title")
        return follow(main, FollowingActivity::class.java)
    }

    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server is started once for both tests, so the member the first test writes still
            // exists during the second.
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
