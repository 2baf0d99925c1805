/*
 * Drives today's benefits screen under Robolectric and the Compose test rule, against one local
 * server started for the whole class, whose address is set as a system property before any screen
 * launches. Each test starts its own activity, through the main screen's benefit tab or directly,
 * and then waits for text nodes to appear, because the data comes from the server asynchronously.
 * The scenario that open launches is kept so the teardown can close it and drain the main looper.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ActivityScenario
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Today's benefits: each benefit with whether the member already got its points, and their points. */
@RunWith(RobolectricTestRunner::class)
class TodayBenefitsActivityTest {

    /**
     * An empty compose rule launches nothing itself. It finds the Compose content of whichever
     * activity the test starts.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Stays null unless open runs. The tab test launches MainActivity in its own use block, so
     * close skips it.
     */
    private var scenario: ActivityScenario<TodayBenefitsActivity>? = null

    private fun open() {
        scenario = ActivityScenario.launch(TodayBenefitsActivity.LaunchIntentFactory().create(MyPageScreens.context))
    }

    /**
     * Counts every matching node. Zero means the text is absent, and more than one means a label
     * repeats, as the guest test relies on.
     */
    private fun count(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size

    /**
     * Blocks for up to 30 seconds until at least one node carries the text. If it never appears,
     * the test fails with a timeout.
     */
    private fun waitFor(text: String) = rule.waitUntil(30_000) { count(text) > 0 }

    @Test
    fun theBenefitTabsTodayBenefitMoreOpensTodayBenefits() {
        // A signed-in user with no session: no treasure, so no reward popup over the tab.
        MyPageScreens.users(server).setUser(ei.User2("1", nickname = "mint"))
        ActivityScenario.launch<MainActivity>(MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.EVENT_BENEFIT, false)).use { main ->
            waitFor("Today benefit")
            rule.onAllNodesWithText("More")[0].performClick()
            // The tab itself asks for the notification permission first; the today-benefits page
            // follows once the view model has handled the tap.
            val started = mutableListOf<String>()
            var polls = 0
            // Each poll drains every intent started so far, because nextStartedActivity removes
            // one intent per call. generateSequence stops at the first null.
            rule.waitUntil(30_000) {
                // A tap that came before the tab listened for its events is lost: tap again now and then.
                if (++polls % 200 == 0) rule.onAllNodesWithText("More")[0].performClick()
                main.onActivity { generateSequence { shadowOf(it).nextStartedActivity }.forEach { intent -> started += intent.component?.className ?: intent.toString() } }
                TodayBenefitsActivity::class.java.name in started
            }
        }
    }

    @Test
    fun aMemberSeesEachBenefitsStatusAndTheirPoints() {
        val member = MyPageScreens.signIn(server, "checker")
        // Credits the member with the points of preset 1 before the screen opens. The screen then
        // has a done benefit, a not-done benefit and a point total to show.
        MyPageScreens.call(server, "POST", "common/point-preset/1/save-point", "{}", member.sessionId)
        open()
        waitFor("First review")
        waitFor("My points: 10 P")
        listOf("Daily check-in", "+10 P", "Done", "+100 P", "Not done yet").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun aGuestWhosePointsCantLoadSeesTheBenefitsWithoutAPointSummary() {
        // No one is signed in. The benefits still load, but the point summary does not, so both
        // benefits read as not done.
        open()
        waitFor("First review")
        assertEquals(2, count("Not done yet"))
        assertEquals(0, count("Point history"))
    }

    @After
    fun close() {
        scenario?.close()
        // Closing the scenario leaves work queued on the main thread. Idling runs that work before
        // the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, and baseUrl reports the address it got.
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
