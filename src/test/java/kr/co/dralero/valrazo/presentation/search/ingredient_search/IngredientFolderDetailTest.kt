/*
 * Tests favourite ingredient folders both through the screens and through the view model alone,
 * against a local server whose seed holds a tester with a folder named "Soothing picks". The
 * screen tests open the search entrance on its ingredient content, switch to the MY tab and work
 * with the folder through the Compose rule. The first of them follows the intent to the folder
 * page and checks the search bundle built from the include and exclude choices. The third test
 * drives IngredientSearchContract directly, collects its side effects, and then replaces
 * ApiClient.sessionToken to load the folder as a guest.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.core.content.IntentCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientFolderDetailActivity
import kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivity
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchContract
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchContract.Event
import kr.co.dralero.valrazo.presentation.search.model.IngredientSearchBundle
import kr.co.dralero.valrazo.presentation.search.view.SearchEntranceActivity
import app.navigation.ContentIntentFactory
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A favourite ingredient folder's page, opened from the search entrance's ingredient tab. */
@RunWith(RobolectricTestRunner::class)
class IngredientFolderDetailTest {

    /**
     * Launches nothing itself; it attaches to the Compose content of the activity that
     * ActivityScenario starts.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * With substring = true, a node only needs to contain the text. rule.waitUntil throws after 30
     * seconds.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Signs the seed's tester in, as the sign-in keeps them. */
    private fun signIn() {
        // Signs in the seeded tester with a password instead of signing up, so every test here
        // uses the same member and its folders.
        val body = """{"email":"tester@localhost","password":"test1234"}""".toRequestBody("application/json".toMediaType())
        val me = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "auth/signin").post(body).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        // Saved to the default preferences, so the screens load as the tester.
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(me["userId"].asString, sessionId = me["token"].asString))
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aFavouriteFoldersIngredientsAreChosenAndSearched() {
        signIn()
        // Built with the entrance's own factory, asking for ingredient content.
        val entrance = SearchEntranceActivity.SearchEntranceIntentFactory().create(context, false, null, ContentIntentFactory.ContentType.Ingredient)
        // The use block returns the captured intent, so the entrance is closed before the folder
        // page is launched from that intent.
        val folderPage = ActivityScenario.launch<SearchEntranceActivity>(entrance).use { scenario ->
            waitForText("Ingredient search tab my")
            // onFirst, because the label can match more than one node.
            rule.onAllNodesWithText("Ingredient search tab my").onFirst().performClick()
            waitForText("Soothing picks")
            rule.onAllNodesWithText("Soothing picks").onFirst().performClick()
            var next: android.content.Intent? = null
            // The intent is read inside onActivity and kept in next; next!! fails the test if the
            // tap started nothing.
            scenario.onActivity { next = shadowOf(it).nextStartedActivity }
            next!!
        }
        assertEquals(IngredientFolderDetailActivity::class.java.name, folderPage.component?.className)

        // Launches the folder page from the very intent the entrance produced.
        ActivityScenario.launch<IngredientFolderDetailActivity>(folderPage).use { scenario ->
            waitForText("Panthenol")
            waitForText("Aloe Barbadensis Leaf Extract")
            // All of the folder to include, then Panthenol (the second row) to exclude.
            rule.onAllNodesWithText("Ingredient search select all").onFirst().performClick()
            // Include applies the select-all to every row in the folder.
            rule.onAllNodesWithText("Ingredient search include").onFirst().performClick()
            // Waits for recomposition, so the lookup below sees the updated rows.
            rule.waitForIdle()
            // onLast picks the second row's selection icon, the Panthenol row.
            rule.onAllNodesWithContentDescription("선택").onLast().performClick()
            rule.waitForIdle()
            // onLast again picks the exclude label shown most recently.
            rule.onAllNodesWithText("Ingredient search exclude").onLast().performClick()
            rule.waitForIdle()

            // The search button builds the bundle and starts the result screen.
            rule.onAllNodesWithText("Ingredient search select cta button").onFirst().performClick()
            scenario.onActivity {
                val next = shadowOf(it).nextStartedActivity
                assertEquals(IngredientSearchResultActivity::class.java.name, next.component?.className)
                // IntentCompat reads the parcelable extra in a way that works on both older and
                // newer API levels.
                val bundle = IntentCompat.getParcelableExtra(next, "extra_search_bundle", IngredientSearchBundle::class.java)
                // Aloe stays included and Panthenol is excluded, in that argument order.
                assertEquals(IngredientSearchBundle("Aloe Barbadensis Leaf Extract", "Panthenol"), bundle)
            }
        }
    }

    @Test
    fun aFolderChosenOnTheMyTabAndTappedAgainIsNoLongerChosen() {
        signIn()
        val entrance = SearchEntranceActivity.SearchEntranceIntentFactory().create(context, false, null, ContentIntentFactory.ContentType.Ingredient)
        ActivityScenario.launch<SearchEntranceActivity>(entrance).use {
            waitForText("Ingredient search tab my")
            rule.onAllNodesWithText("Ingredient search tab my").onFirst().performClick()
            waitForText("Soothing picks")
            // onLast picks the selection icon of the last folder on the MY tab.
            rule.onAllNodesWithContentDescription("선택").onLast().performClick()
            rule.waitForIdle()
            // Choosing include makes the folder chosen, so the search button appears.
            rule.onAllNodesWithText("Ingredient search include").onLast().performClick()
            waitForText("Ingredient search select cta button")
            // The chosen one's icon tapped again drops it: nothing is chosen, and the search button goes.
            rule.onAllNodesWithContentDescription("Ingredient search include").onLast().performClick()
            // An empty node list means the search button is gone.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Ingredient search select cta button").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun choosingAllOneWayKeepsTheOnesChosenTheOtherAndAGuestSeesNoFolder() {
        signIn()
        // A view model built directly on the API service, outside any screen.
        val viewModel = IngredientSearchContract(ApiClient.apiService(server.baseUrl()))
        val events = mutableListOf<IngredientSearchContract.ViewEvent>()
        // Unconfined starts the collector at once on the calling thread, so effects are added to
        // events as they are emitted and the assert below reads the list without waiting.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.sideEffect.collect { events += it } }
        // Init for folder 1 starts the load of its ingredients.
        viewModel.process(Event.Init(1, "Soothing picks", "", "", "session"))
        // The folder is expected to hold exactly two ingredients.
        waitFor { viewModel.state.value.ingredients.size == 2 }
        // Destructured in the order the state holds them: aloe first, then panthenol.
        val (aloe, panthenol) = viewModel.state.value.ingredients

        // false marks Panthenol as excluded before select-all includes the rest.
        viewModel.process(Event.ItemChanged(panthenol.id, false))
        viewModel.process(Event.SelectAll(true))
        // Panthenol stays excluded, and the page says that it already is.
        assertEquals(listOf(IngredientSearchContract.ViewEvent.ShowAlreadyMessage(true)), events)
        assertEquals(true, viewModel.state.value.containsIngredientSelection(aloe.id))
        // toSearchBundle() gives the included name first and the excluded name second.
        assertEquals(IngredientSearchBundle(aloe.name, panthenol.name), viewModel.state.value.toSearchBundle())
        viewModel.process(Event.ResetAll)
        // After ResetAll no item is selected in either direction.
        assertTrue(viewModel.state.value.selectedItems.isEmpty())
        // Stops the collector so it does not outlive this part of the test.
        collector.cancel()

        // Signed out: the folder can't be loaded, and the page shows no ingredient.
        ApiClient.sessionToken = { null }
        // Built after the token provider was set to return null, so its load runs without a
        // session.
        val guest = IngredientSearchContract(ApiClient.apiService(server.baseUrl()))
        guest.process(Event.Init(1, "Soothing picks", "", "", "session"))
        // Waits for loading to end instead of for a count, since an empty result has no count to
        // wait for.
        waitFor { !guest.state.value.isLoading }
        assertTrue(guest.state.value.ingredients.isEmpty())
    }

    /**
     * Polls like the sibling helpers for at most 30 seconds, but asserts done() at the end, so a
     * timeout fails here.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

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
            // Cleared so that later classes do not read the address of a stopped server.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
