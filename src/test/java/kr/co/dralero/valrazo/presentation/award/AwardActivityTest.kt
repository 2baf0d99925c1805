/*
 * Runs the award screens against a LocalServer: from the award link through the year sheet and the
 * award list to the detail tabs, plus earlier-year pages and a failed load in the view model.
 * Screens built on RecyclerView are polled with waitForList, which idles the main looper and looks
 * the list up until it has rows. The Compose detail screen is waited on through the compose rule.
 * Names, years and ids expected here are the local server's data.
 */
package kr.co.dralero.valrazo.presentation.award

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.presentation.award.view.AwardActivity
import kr.co.dralero.valrazo.presentation.award.view.AwardDetailActivity
import kr.co.dralero.valrazo.presentation.award.view.AwardYearDialogFragment
import kr.co.dralero.valrazo.presentation.award.viewmodel.AwardViewModel
import kr.co.dralero.valrazo.presentation.award.viewmodel.Event
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardActivityTest {

    /**
     * An empty compose rule hosts no activity of its own; it finds the Compose content of
     * activities launched through ActivityScenario.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theAwardLinkOffersTheYearsAndAPickedYearListsItsAwardsWhoseTapOpensTheDetail() {
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        // The link handler only starts an activity from the host. The intent is captured and the
        // host closed before that intent is launched in a scenario.
        app.linkHandler.openLink(host.get(), "beautyapp.link://valrazo_award")
        val intent = shadowOf(host.get()).nextStartedActivity
        host.close()
        assertEquals(AwardActivity::class.java.name, intent.component?.className)

        ActivityScenario.launch<AwardActivity>(intent).use { scenario ->
            // No year asked for: the year sheet offers the years, newest first.
            val years = waitForList(scenario) { it.supportFragmentManager.fragments.filterIsInstance<AwardYearDialogFragment>().firstOrNull()?.binding?.recyclerView }
            // Exactly two year rows show, in this order.
            assertEquals(listOf("2026", "2025"), texts(years))

            // Tapping the first row picks 2026, whose awards then fill the award list.
            years.getChildAt(0).performClick()
            val awards = waitForList(scenario) { it.findViewById(kr.co.dralero.valrazo.R.id.v_award_list) }
            assertEquals(listOf("Awards 2026"), texts(awards))

            awards.getChildAt(0).performClick()
            var detail: Intent? = null
            // onActivity runs on the main thread, so the intent is carried out through a captured
            // variable.
            scenario.onActivity { detail = shadowOf(it).nextStartedActivity }
            assertEquals(AwardDetailActivity::class.java.name, detail?.component?.className)
            // The use block's value is the detail intent, handed to let so that the detail screen
            // opens only after the award screen has closed.
            detail!!
        }.let { detail ->
            // The award's categories are its tabs; the first one's winners show, another tab shows its own.
            ActivityScenario.launch<AwardDetailActivity>(detail).use { scenario ->
                rule.waitUntil(30_000) { rule.onAllNodesWithText("Aloe Soothing Toner").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText("Awards 2026").assertExists()
                // Selecting the Serum tab swaps the toner list for that category's winners.
                rule.onNodeWithText("Serum").performClick()
                rule.waitUntil(30_000) { rule.onAllNodesWithText("Cedar Bright Serum").fetchSemanticsNodes().isNotEmpty() }
                // The first tab's winner is gone, so the tabs show one category at a time.
                rule.onNodeWithText("Aloe Soothing Toner").assertDoesNotExist()

                rule.onNodeWithText("Blue Hydra Serum").performClick()
                // Tapping a winner starts the product screen for that winner's id, 3.
                scenario.onActivity { assertEquals(3, shadowOf(it).nextStartedActivity.getIntExtra("product_id", 0)) }
            }
        }
    }

    @Test
    fun anAwardLinkWithACategoryOpensThatTabAndAnUnknownAwardSaysSo() {
        val context = ApplicationProvider.getApplicationContext<ValraZo>()
        // Award 1 with the category name given last opens on that category's tab, so a sun care
        // product shows and the first tab's toner does not.
        val sunCare = AwardDetailActivity.IntentFactory().create(context, 1, null, "Sun care")
        ActivityScenario.launch<AwardDetailActivity>(sunCare).use {
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Blue Daily Sunscreen").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Aloe Soothing Toner").assertDoesNotExist()
        }
        // The server has no award 99, so the screen shows its failure text.
        ActivityScenario.launch<AwardDetailActivity>(AwardDetailActivity.IntentFactory().create(context, 99, null, null)).use {
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Data receive fail").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun anEarlierYearOpensItsOwnPage() {
        // No year is given, so the year sheet opens first.
        val intent = AwardActivity.IntentFactory().create(ApplicationProvider.getApplicationContext(), null, null, null, null)
        ActivityScenario.launch<AwardActivity>(intent).use { scenario ->
            val years = waitForList(scenario) { it.supportFragmentManager.fragments.filterIsInstance<AwardYearDialogFragment>().firstOrNull()?.binding?.recyclerView }
            // The second row is 2025, which is not shown on this screen but on a page of its own.
            years.getChildAt(1).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity {
                val page = shadowOf(it).nextStartedActivity
                // An earlier year opens AwardBefore2023Activity, carrying the year in the "year"
                // extra.
                assertEquals("kr.co.dralero.valrazo.presentation.award.view.AwardBefore2023Activity", page.component?.className)
                assertEquals(2025, page.getIntExtra("year", 0))
            }
        }
        // A link that asks for an earlier year opens its page too, over the current awards.
        val link = AwardActivity.IntentFactory().create(ApplicationProvider.getApplicationContext(), 2025, null, null, null)
        // Asked for 2025, the screen still lists the current award and also starts the earlier
        // year's page.
        ActivityScenario.launch<AwardActivity>(link).use { scenario ->
            assertEquals(listOf("Awards 2026"), texts(waitForList(scenario) { it.findViewById(kr.co.dralero.valrazo.R.id.v_award_list) }))
            scenario.onActivity { assertEquals(2025, shadowOf(it).nextStartedActivity.getIntExtra("year", 0)) }
        }
    }

    @Test
    fun aFailedLoadReportsTheError() {
        // Started and stopped at once, so its base URL points at a port where nothing listens and
        // the load fails.
        val stopped = LocalServer.start(0).also { it.stop() }
        // The view model is built directly on a service for that dead address, without the app's
        // injection.
        val viewModel = AwardViewModel(ApiClient.apiService(stopped.baseUrl()))
        viewModel.fetchAward(null, null, null, null)
        val deadline = System.currentTimeMillis() + 30_000
        // state stays null until the load ends, so the loop idles until it changes or 30 seconds
        // pass.
        while (viewModel.state.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(Event.Error, viewModel.state.value)
        // After a failure no awards UI state is published.
        assertEquals(null, viewModel.awardsUiState.value)
    }

    /**
     * The first non-empty text of each attached row. first() throws for a row that shows no text.
     */
    private fun texts(list: RecyclerView): List<String> =
        (0 until list.childCount).map { i -> allTexts(list.getChildAt(i)).first() }

    /**
     * Walks the view tree depth first, keeping non-empty TextView texts in child order.
     */
    private fun allTexts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls for up to 30 seconds, idling the main looper before each look.
     */
    private fun waitForList(scenario: ActivityScenario<AwardActivity>, find: (AwardActivity) -> RecyclerView?): RecyclerView {
        val deadline = System.currentTimeMillis() + 30_000
        var list: RecyclerView? = null
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // A list with no rows counts as not found, so the loop waits for the adapter to bind
            // its rows.
            scenario.onActivity { list = find(it)?.takeIf { l -> l.childCount > 0 } }
            if (list != null) return list!!
            Thread.sleep(20)
        }
        // Reached only when the list never filled within 30 seconds.
        throw AssertionError("the list did not fill")
    }

    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 takes any free port, and the property points the app's API client at it for
            // this class.
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
