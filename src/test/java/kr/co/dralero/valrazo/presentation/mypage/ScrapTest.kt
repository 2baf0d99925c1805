/*
 * Checks the MY tab's scrap list against the LocalServer. One test scraps content 2 on the server,
 * opens the list through MainActivity and ScrapActivity, and checks what is shown and that
 * clicking the row opens that content. The other test checks the empty view for a member with no
 * scraps.
 */
package kr.co.dralero.valrazo.presentation.mypage

import android.view.View
import android.widget.ListView
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.texts
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ScrapActivity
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

/** The MY tab's scraps: the beauty contents that the member scrapped, on the local server's data. */
@RunWith(RobolectricTestRunner::class)
class ScrapTest {

    @Test
    fun aMemberSeesTheScrappedContentsAndOpensOne() {
        val user = signIn(server, "scrapper")
        // Only content 2 is scrapped, so the list must hold that item and leave other contents
        // out.
        call(server, "POST", "beautyon/2/scrap", "{}", user.sessionId)
        val scraps = openScraps()
        idleUntil { "Picking a sunscreen" in texts(scraps) }
        // The last text belongs to a content that was not scrapped and must be absent.
        assertTrue(texts(scraps).toString(), "Lumio Magazine" in texts(scraps) && "How to calm red skin" !in texts(scraps))

        val list = scraps.findViewById<ListView>(kr.co.dralero.valrazo.R.id.list_scrap_hwahaeplus)
        // Clicks the first row through the ListView, so the item click listener runs as on a real
        // tap.
        list.performItemClick(list.getChildAt(0), 0, 0)
        val content = shadowOf(scraps).nextStartedActivity
        assertEquals("kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusContentActivity", content.component?.className)
        // The id handed to the content screen must be the scrapped id; 0 is the default when the
        // extra is missing.
        assertEquals(2, content.getIntExtra("content_id", 0))
    }

    @Test
    fun aMemberWithoutScrapsSeesTheEmptyText() {
        signIn(server, "noscraps")
        val scraps = openScraps()
        val empty = scraps.findViewById<View>(kr.co.dralero.valrazo.R.id.empty_scrap_hwahaeplus)
        // Waits for the load to finish, after which the empty view must show.
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
    }

    private fun openScraps(): ScrapActivity {
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        tap(main, "Scrap beauty on review")
        return follow(main, ScrapActivity::class.java)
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
