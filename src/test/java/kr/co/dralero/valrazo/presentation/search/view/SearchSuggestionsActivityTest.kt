/*
 * Launches the search suggestion activity against a local server started fresh for each test, and
 * drives its Compose field, search button and recent keyword rows. Every scenario launched is
 * recorded so the teardown can close it before the server stops. startedSearch reads what the
 * activity started: it asserts that the screen is finishing and returns the started class name
 * with its searchQuery extra, or a pair of nulls when nothing was started.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.search.viewmodel.KeywordViewModel
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search screen's keyword input and recent keywords, as the component joins them. */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A new server for each test, started in startServer and stopped in stopServer after the
     * screens close.
     */
    private lateinit var server: LocalServer

    /** Closed after each test: an open screen's focused field would keep later Compose tests busy. */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @Before
    fun startServer() {
        server = LocalServer.start(0)
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        scenarios.forEach { it.close() }
        // Runs the work that the closes posted to the main looper before the server goes away.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    private fun startedSearch(scenario: ActivityScenario<SearchSuggestionsActivity>): Pair<String?, String?> {
        var started: Pair<String?, String?> = null to null
        // onActivity runs the block before it returns, so started is filled by the time it is
        // returned below.
        scenario.onActivity { activity ->
            val intent = shadowOf(activity).nextStartedActivity
            assertTrue(activity.isFinishing)
            started = intent?.component?.className to intent?.getStringExtra("searchQuery")
        }
        return started
    }

    @Test
    fun aTypedKeywordSubmittedOpensTheTextSearchResult() {
        val scenario = ActivityScenario.launch(SearchSuggestionsActivity::class.java).also(scenarios::add)

        // The spaces around the keyword are expected to be trimmed, since the started search
        // carries plain cream.
        rule.onNodeWithTag("search_field").performTextInput("  cream ")
        rule.onNodeWithContentDescription("search").performClick()

        assertEquals(RESULT_SCREEN to "cream", startedSearch(scenario))
    }

    @Test
    fun recentKeywordsAreShownDeletedAndSearchedAgain() {
        val scenario = ActivityScenario.launch(SearchSuggestionsActivity::class.java).also(scenarios::add)
        scenario.onActivity { activity ->
            val keywords = ViewModelProvider(activity.supportFragmentManager.fragments.single())[KeywordViewModel::class.java]
            keywords.saveKeyword("toner")
            keywords.saveKeyword("serum")
            keywords.loadKeywords()
        }

        // A row's delete button is found by a content description built from its keyword.
        rule.onNodeWithContentDescription("delete toner").performClick()
        rule.onNodeWithText("toner").assertDoesNotExist()
        rule.onNodeWithText("serum").performClick()

        assertEquals(RESULT_SCREEN to "serum", startedSearch(scenario))
    }

    @Test
    fun aBlankKeywordStaysAndTheOpeningKeywordResubmittedJustCloses() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Opened as the result screen's intent would open it, carrying toner as the opening
        // keyword.
        val opened = SearchSuggestionsActivity.TextSearchResultIntentFactory().create(context, "toner", true, null, null)
        val scenario = ActivityScenario.launch<SearchSuggestionsActivity>(opened).also(scenarios::add)

        rule.onNodeWithTag("search_field").performTextReplacement("   ")
        rule.onNodeWithContentDescription("search").performClick()
        // A blank submission starts nothing and leaves the screen open.
        scenario.onActivity { activity ->
            assertEquals(null, shadowOf(activity).nextStartedActivity)
            assertFalse(activity.isFinishing)
        }

        rule.onNodeWithTag("search_field").performTextReplacement("toner ")
        rule.onNodeWithContentDescription("search").performClick()
        // toner with a trailing space counts as the opening keyword, so the screen finishes
        // without starting a search and the pair is two nulls.
        assertEquals(null to null, startedSearch(scenario))
    }

    private companion object {
        /** The text search result screen, opened by its class name while it is out of the build. */
        const val RESULT_SCREEN = "kr.co.dralero.valrazo.presentation.search.view.TextSearchResultActivity"
    }
}
