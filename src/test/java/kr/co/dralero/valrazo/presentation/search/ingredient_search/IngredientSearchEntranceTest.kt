/*
 * Drives the ingredient tab of the search entrance against a local server that each test class
 * starts once, both through the Compose screen and directly through the view model. The screen
 * test types partial names, marks the suggested ingredients to include or to exclude, and checks
 * that the select button starts the result screen with an IngredientSearchBundle holding those
 * names. The view-model test records view events, then checks that an ingredient already chosen
 * one way is refused the other way until it is dropped. Both wait by polling, for at most 30
 * seconds: the Compose tree for text, or the main looper for state.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search

import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.core.content.IntentCompat
import kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivity
import kr.co.dralero.valrazo.presentation.search.model.IngredientSearchBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel.Event
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.navigation.ContentIntentFactory
import kr.co.dralero.valrazo.presentation.search.view.SearchEntranceActivity
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search entrance's ingredient tab: ingredients chosen to include and to exclude, then their products. */
@RunWith(RobolectricTestRunner::class)
class IngredientSearchEntranceTest {

    /**
     * An empty rule launches no activity; each test starts its own screen with ActivityScenario,
     * and the rule finds the Compose content shown there.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Matches by substring, so a label with more words around it still counts; if nothing appears
     * within 30 seconds, waitUntil throws and the test fails.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun ingredientsChosenToIncludeAndExcludeOpenTheirProducts() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Opens the entrance directly on its Ingredient content type, so the ingredient tab is
        // what is shown.
        val intent = SearchEntranceActivity.SearchEntranceIntentFactory().create(context, false, null, ContentIntentFactory.ContentType.Ingredient)
        ActivityScenario.launch<SearchEntranceActivity>(intent).use { scenario ->
            // The dictionary's ingredients, until something is typed; then the typed name's.
            waitForText("Alcohol")
            // Include first, then exclude: the bundle asserted below carries them in that order as
            // its two fields.
            choose("Glyc", "Glycerin", "Ingredient search include")
            choose("Fra", "Fragrance", "Ingredient search exclude")

            // Robolectric records the started activity instead of showing it, so
            // nextStartedActivity reads the intent back.
            rule.onAllNodesWithText("Ingredient search select cta button").onFirst().performClick()
            scenario.onActivity {
                val next = shadowOf(it).nextStartedActivity
                assertEquals(IngredientSearchResultActivity::class.java.name, next.component?.className)
                // IntentCompat reads the typed parcelable in a way that works on old and new API
                // levels.
                val bundle = IntentCompat.getParcelableExtra(next, "extra_search_bundle", IngredientSearchBundle::class.java)
                assertEquals(IngredientSearchBundle("Glycerin", "Fragrance"), bundle)
            }
        }
    }

    @Test
    fun anIngredientChosenOneWayIsRefusedTheOtherAndCanBeDropped() {
        // The view model is built on the API service for this class's server, with no screen
        // around it.
        val viewModel = IngredientSearchViewModel(ApiClient.apiService(server.baseUrl()))
        val events = mutableListOf<IngredientSearchViewModel.ViewEvent>()
        // Unconfined starts the collector at once on this thread, before any event is sent, so no
        // view event is missed.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.uiEvent.collect { events += it } }
        // Glycerin's id is taken from the server's dictionary, so the selections below use real
        // ids.
        waitFor { viewModel.uiState.value.dictionaryItems.isNotEmpty() }
        val glycerin = viewModel.uiState.value.dictionaryItems.first { it.name == "Glycerin" }

        viewModel.onEvent(Event.SearchTextChanged("Glyc"))
        waitFor { viewModel.viewState.value.results.isNotEmpty() }
        // true marks it to include; false, below, to exclude; null drops it.
        viewModel.onEvent(Event.ItemSelected(glycerin.id, true))
        // The same ingredient from the dictionary, to exclude: refused, and the entrance is told.
        viewModel.onEvent(Event.DictionaryItemSelected(glycerin.id, false))
        // Exactly one event was sent, and the state still holds Glycerin to include with nothing
        // to exclude.
        assertEquals(listOf(IngredientSearchViewModel.ViewEvent.AlreadySelected(true)), events)
        assertEquals(IngredientSearchBundle("Glycerin", ""), viewModel.viewState.value.toIngredientSearchBundle())

        viewModel.onEvent(Event.ItemSelected(glycerin.id, null))
        assertTrue(viewModel.viewState.value.selectedItems.isEmpty())
        // With nothing selected, the same dictionary choice is now accepted, and its selection
        // reads false, meaning exclude.
        viewModel.onEvent(Event.DictionaryItemSelected(glycerin.id, false))
        assertEquals(false, viewModel.viewState.value.getDictionarySelection(glycerin.id))
        collector.cancel()
    }

    /**
     * Each round drains the main looper, so posted work runs, then sleeps 20 ms; the final assert
     * fails the test if the condition still fails after 30 seconds.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** Types [typed], and marks the suggested [name] with the [choice] of its selection button. */
    private fun choose(typed: String, name: String, choice: String) {
        // Replacing rather than appending keeps the second call's name from joining the first.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(typed)
        waitForText(name)
        // The unmerged tree shows the Image-role child apart from its clickable parent; the first
        // such parent is the suggested row's selection button, which opens the include and exclude
        // choices.
        rule.onAllNodes(hasClickAction() and hasAnyChild(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)), useUnmergedTree = true).onFirst().performClick()
        waitForText(choice)
        rule.onAllNodesWithText(choice).onFirst().performClick()
        // Lets the selection settle before the next name is typed.
        rule.waitForIdle()
    }

    /**
     * One server serves all tests of the class, and its base URL goes into the system property
     * named by ApiClient; clearing it afterwards keeps later classes from using a stopped server.
     */
    companion object {
        private lateinit var server: LocalServer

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
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
