/*
 * Exercises the my-news screen in two ways: reached through the app's link handler with a my_news
 * link, and opened directly for a stored member whose session no sign-in returned. In the first
 * test, a review is written through the API, the link is handled from a host activity, and the
 * activity that the handler started is rebuilt from its intent. A news item is then tapped and the
 * link it starts is compared with the review's id. The second test waits for the failure text.
 */
package kr.co.dralero.valrazo.presentation.mypage

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.frame
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.texts
import kr.co.dralero.valrazo.presentation.mypage.mypage.MyNewsActivity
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

/** My news: the member's news from the `my_news` link (as the MY tab's alarm button), a news item's link, and a failed load. */
@RunWith(RobolectricTestRunner::class)
class MyNewsTest {

    @Test
    fun theMyNewsLinkListsTheMembersNewsAndAnItemOpensItsLink() {
        val member = signIn(server, "newsreader")
        // The review's id returned here ends up in the link that the news item opens.
        val review = call(server, "POST", "reviews", """{"productId":"1","rating":5,"content":"Soft on my skin"}""", member.sessionId)
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        val host = MyPageScreens.open(HiltHostActivity::class.java)
        // The handler gets a VIEW intent for the my_news link together with the member, as an
        // incoming link would.
        app.linkHandler.handleIntentLink(host, Intent(Intent.ACTION_VIEW, Uri.parse("beautyapp.link://my_news")), member)
        // Takes every activity the application was asked to start, stopping at the first null, and
        // then picks out MyNewsActivity among them.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val newsIntent = started.first { it.component?.className == MyNewsActivity::class.java.name }

        // The news screen is built from the handler's own intent, so whatever that intent carries
        // reaches the screen.
        val news = MyPageScreens.open(MyNewsActivity::class.java, newsIntent)
        // frame draws the window on each poll so that Compose lays out the list before its texts
        // are read.
        idleUntil { frame(news); texts(news).any { it.startsWith("Your review of ") } }
        val title = texts(news).first { it.startsWith("Your review of ") }
        tap(news, title)
        idleUntil { shadowOf(news).peekNextStartedActivity() != null }
        // The item's link is the review_comment link carrying the review's id, e.g. id=1 for a
        // first review.
        assertEquals(Uri.parse("beautyapp.link://review_comment?id=" + review["id"].asString), shadowOf(news).nextStartedActivity.data)
    }

    @Test
    fun aFailedLoadSaysSo() {
        // A stored member whose session token was not returned by any sign-in, so the news load is
        // expected to end in the failure text.
        MyPageScreens.users(server).setUser(ei.User2("99", nickname = "gone", sessionId = "expired"))
        val news = MyPageScreens.open(MyNewsActivity::class.java)
        // The failure is shown as a text on the screen, so it is read the same way as the news
        // rows.
        idleUntil { "Data receive fail" in texts(news) }
        assertTrue(texts(news).toString(), "Data receive fail" in texts(news))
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
