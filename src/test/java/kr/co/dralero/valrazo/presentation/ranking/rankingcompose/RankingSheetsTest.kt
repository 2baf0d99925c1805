package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.application.ValraZo
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RankingSheetsTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun theTitleOffersTheOtherRankingsAndTheParentChipTheCategoriesEachPickShowsItsRanking() {
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        ActivityScenario.launch<RankingDetailActivity>(RankingDetailActivity.IntentFactory().create(app, 1, null)).use { scenario ->
            rule.waitUntil(10_000) { rule.onAllNodesWithText("6 ranked").fetchSemanticsNodes().isNotEmpty() }

            // The title's sheet lists the rankings; a pick shows that ranking and closes the sheet.
            rule.onNodeWithText("Skin care Ranking").performClick()
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Sun care").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Sun care").performClick()
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Sun care Ranking").fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { assertNull(it.supportFragmentManager.findFragmentByTag(FilterBottomSheetKt.TAG)?.takeIf { sheet -> sheet.isAdded }) }

            // The parent chip's sheet lists the category and its sub-categories; a pick selects it.
            rule.onNodeWithText("Sun care").performClick()
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Sunscreen").fetchSemanticsNodes().size == 2 }
            rule.onAllNodesWithText("Sunscreen")[1].performClick()
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Sunscreen").fetchSemanticsNodes().size == 1 }
            scenario.onActivity { assertEquals(6, rankingViewModel(it).pageNumber) }
        }
    }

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
