/*
 * Checks the review tab of the scrap screen reached from the main screen's MY tab, using the
 * MyPageScreens helpers for sign-in, server calls, taps, screen texts and following a started
 * activity. openReviewTab() opens the main screen on the MY tab, taps the scrap entry, follows to
 * ScrapActivity and selects tab index 1, which these tests treat as the review tab. Each test
 * signs in a member with its own name, so one test's scraps never appear in another while the
 * server runs for the whole class. closeScreens() closes every screen after each test.
 */
package kr.co.dralero.valrazo.presentation.search

import androidx.test.core.app.ActivityScenario
import app.api.ApiClient
import com.google.android.material.tabs.TabLayout
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.texts
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ScrapActivity
import kr.co.dralero.valrazo.presentation.review.ReviewDetailActivity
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

/** The MY tab's scraps, review tab: the reviews that the member scrapped, on the local server's data. */
@RunWith(RobolectricTestRunner::class)
class ScrapReviewTest {

    @Test
    fun aMemberSeesTheScrappedReviewsAndOpensOne() {
        val user = signIn(server, "reviewscrapper")
        // Only review 2 is scrapped, so the assert below expects its text and rejects the text of
        // another seeded review.
        call(server, "POST", "reviews/2/scrap", "{}", user.sessionId)
        val scraps = openReviewTab()
        idleUntil { texts(scraps).any { "Very moist" in it } }
        // texts(scraps).toString() is the failure message, so a failing assert prints every text
        // on the screen.
        assertTrue(texts(scraps).toString(), texts(scraps).any { "Very moist" in it } && texts(scraps).none { "Calms my skin" in it })

        // Taps the row through the full text that contains the scrapped review's words.
        tap(scraps, texts(scraps).first { "Very moist" in it })
        val review = shadowOf(scraps).nextStartedActivity
        assertEquals(ReviewDetailActivity::class.java.name, review.component?.className)
        // The default of 0 makes a missing review id fail the assert.
        assertEquals(2, review.getIntExtra("reviewId", 0))
    }

    @Test
    fun aMemberWithoutScrappedReviewsSeesTheEmptyText() {
        signIn(server, "noreviewscraps")
        val scraps = openReviewTab()
        // This member scrapped nothing, so the tab must show its empty text, matched as a
        // substring of any text on the screen.
        idleUntil { texts(scraps).any { "\uc2a4\ud06c\ub7a9\ud55c \ub9ac\ubdf0\uac00 \uc5c6\uc5b4\uc694" in it } }
        assertTrue(texts(scraps).any { "\uc2a4\ud06c\ub7a9\ud55c \ub9ac\ubdf0\uac00 \uc5c6\uc5b4\uc694" in it })
    }

    @Test
    fun theReviewTabStaysPickedWhenTheScreenIsMadeAnew() {
        signIn(server, "turnedscraps")
        // Launched directly, without the main screen, because only the tab state is under test.
        ActivityScenario.launch(ScrapActivity::class.java).use { scraps ->
            scraps.onActivity { it.findViewById<TabLayout>(kr.co.dralero.valrazo.R.id.tab_mypage_scrap).getTabAt(1)!!.select() }
            // recreate() rebuilds the activity, and the tab at index 1 must still be selected
            // instead of going back to the first.
            scraps.recreate().onActivity {
                assertEquals(1, it.findViewById<TabLayout>(kr.co.dralero.valrazo.R.id.tab_mypage_scrap).selectedTabPosition)
            }
        }
    }

    private fun openReviewTab(): ScrapActivity {
        // Opens MainActivity through its own intent creator on the MY tab.
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        tap(main, "Scrap beauty on review")
        // follow returns the ScrapActivity that the tap started.
        val scraps = follow(main, ScrapActivity::class.java)
        // Switches to tab index 1 on the activity itself before the caller waits for its content.
        scraps.findViewById<TabLayout>(kr.co.dralero.valrazo.R.id.tab_mypage_scrap).getTabAt(1)!!.select()
        return scraps
    }

    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Set before any screen of this class launches.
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
