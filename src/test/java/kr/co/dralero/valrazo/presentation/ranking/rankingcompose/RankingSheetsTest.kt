/*
 * Launches RankingDetailActivity directly through its IntentFactory and opens its bottom sheets:
 * the ranking picker under the title, the category picker under the parent chip, and the brand
 * search. Each pick is expected to change the shown ranking, update the view model or start
 * BrandActivity. Sheet rows are tapped through their OnClick semantics action, because a sheet may
 * still be sliding in. Whether a sheet is open is judged by counting nodes with a given text: a
 * name shown on both the screen and a sheet has two matches. The class shares one local server
 * reached through ApiClient.BASE_URL_PROPERTY.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import android.os.Looper
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.application.ValraZo
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankingSheetsTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theTitleOffersTheOtherRankingsAndTheParentChipTheCategoriesEachPickShowsItsRanking() {
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        // Opens ranking 1, which the test expects to be titled Skin care, with no second argument.
        ActivityScenario.launch<RankingDetailActivity>(RankingDetailActivity.IntentFactory().create(app, 1, null)).use { scenario ->
            rule.waitUntil(30_000) { rule.onAllNodesWithText("6 ranked").fetchSemanticsNodes().isNotEmpty() }

            // The title's sheet lists the rankings; a pick shows that ranking and closes the sheet.
            rule.onNodeWithText("Skin care Ranking").performClick()
            // Waits for the ranking list inside the title's sheet.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Sun care").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Sun care").performSemanticsAction(SemanticsActions.OnClick) // the sheets may still slide in: tapped through their click actions
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Sun care Ranking").fetchSemanticsNodes().isNotEmpty() }
            // The sheet counts as closed if no fragment has its tag, or if the one found is no
            // longer added.
            scenario.onActivity { assertNull(it.supportFragmentManager.findFragmentByTag(FilterBottomSheetKt.TAG)?.takeIf { sheet -> sheet.isAdded }) }

            // The parent chip's sheet lists the category and its sub-categories; a pick selects it.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Sunscreen").fetchSemanticsNodes().size == 1 }
            rule.onNodeWithText("Sun care").performClick()
            // Two matches mean the sheet is open. The second match is taken to be the sheet's row,
            // not the chip.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Sunscreen").fetchSemanticsNodes().size == 2 }
            rule.onAllNodesWithText("Sunscreen")[1].performSemanticsAction(SemanticsActions.OnClick)
            // Back to one match, so the sheet has closed after the pick.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Sunscreen").fetchSemanticsNodes().size == 1 }
            // Reads the activity's own view model, because ViewModelProvider returns the instance
            // already held for that class in the activity's store.
            scenario.onActivity { assertEquals(6, rankingViewModel(it).pageNumber) }
        }
    }

    @Test
    fun theBrandRankingsSearchFindsBrandsByNameAndOneOpensItsPage() {
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        // Ranking 6 is the one whose screen offers the brand search.
        ActivityScenario.launch<RankingDetailActivity>(RankingDetailActivity.IntentFactory().create(app, 6, null)).use { scenario ->
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Search brands").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Search brands").performClick()
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Glow Tools").fetchSemanticsNodes().isNotEmpty() }

            // The search field is the only node with a set-text action. "zzz" is expected to match
            // no brand.
            rule.onNode(hasSetTextAction()).performTextInput("zzz")
            rule.waitUntil(30_000) { rule.onAllNodesWithText("No brand matches").fetchSemanticsNodes().isNotEmpty() }
            // performTextInput adds to what is already typed, so without clearing the query would
            // be "zzzglow".
            rule.onNode(hasSetTextAction()).performTextClearance()
            rule.onNode(hasSetTextAction()).performTextInput("glow")
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Glow Tools").fetchSemanticsNodes().isNotEmpty() }
            // The lowercase query still finds Glow Tools, and every brand not matching it is
            // filtered out.
            rule.onNodeWithText("Aloe Lab").assertDoesNotExist()
            rule.onNodeWithText("Glow Tools").performSemanticsAction(SemanticsActions.OnClick)
            scenario.onActivity {
                val brand = org.robolectric.Shadows.shadowOf(it).nextStartedActivity
                assertEquals(kr.co.dralero.valrazo.presentation.brand.view.BrandActivity::class.java.name, brand.component?.className)
                // The chosen brand's page opens with brand id 6.
                assertEquals(6, brand.getIntExtra("extra_key_brand_id", 0))
            }
        }
    }

    /**
     * ViewModelProvider on the activity returns the RankingComposeViewModel already in its store,
     * not a new instance.
     */
    private fun rankingViewModel(activity: RankingDetailActivity) =
        androidx.lifecycle.ViewModelProvider(activity)[RankingComposeViewModel::class.java]

    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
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
