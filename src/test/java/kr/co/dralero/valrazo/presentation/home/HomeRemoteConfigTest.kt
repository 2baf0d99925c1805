/*
 * Checks, under Robolectric and against a local server, that a freshly launched main screen shows
 * the home sections that fetched Remote Config values switch on, and that tapping a product opens
 * its detail. Before any test, the companion records the time, starts the server and points the
 * API client's base URL property at it. The test then stores a user, waits until Remote Config
 * reports a fetch no older than that time, and only then launches the activity. The text and tap
 * helpers walk the view tree down into each Compose root's semantics tree, and idleUntil pumps the
 * main looper until a condition holds.
 */
package kr.co.dralero.valrazo.presentation.home

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab as the app starts it: the sections that the server's Remote Config values turn on. */
@RunWith(RobolectricTestRunner::class)
class HomeRemoteConfigTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Collects every text shown under a view. A Compose root hands over to its semantics tree, a
     * view group recurses into its children in order, and any other view yields nothing, so plain
     * TextViews are never read.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth first: a node's own texts come before its children's, so the list follows
     * semantics-tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun tap(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> tap(view.semanticsOwner.rootSemanticsNode, text)
        is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Fires the first node, in pre-order, that has a click action and whose subtree shows text
     * containing the given text, so a clickable row holding the name is tapped before its inner
     * nodes. Returns the action's own result, or false when no node matches.
     */
    private fun tap(node: SemanticsNode, text: String): Boolean {
        val click = node.config.getOrNull(SemanticsActions.OnClick)?.action
        if (click != null && texts(node).any { it.contains(text) }) return click()
        return node.children.any { tap(it, text) }
    }

    /**
     * Pumps the main looper every 20 ms until done holds or 30 s pass. It returns silently on
     * timeout, so the assertion that follows is what reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theHomeShowsTheSectionsThatTheFetchedValuesTurnOnAndATapOpensAProduct() {
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        // Writes the user into the default shared preferences before the activity starts, so the
        // app finds a signed-in user when the main screen opens.
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl())).setUser(User2("1", nickname = "mint"))
        // The fetch that the app's start began.
        idleUntil { RemoteConfigManager.remoteConfig.info.fetchTimeMillis >= started }
        // Launched only after that fetch, so the sections reflect fetched values rather than a
        // fetch still in flight.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val sections = listOf("Popular now", "Today's special price", "Picked for you", "Free samples to try")
                idleUntil { texts(root).containsAll(sections) }
                // The message is the whole text list, so a failure shows what the screen actually
                // held.
                assertTrue(texts(root).toString(), texts(root).containsAll(sections))
                assertTrue(tap(root, "Blue Hydra Serum"))
                val detail = shadowOf(activity).nextStartedActivity
                // nextStartedActivity consumes the intent that the tap started; id 3 is the seed
                // product named in the tap.
                assertEquals(ProductDetailActivity::class.java.name, detail.component?.className)
                assertEquals(3, detail.getIntExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, 0))
            }
        }
        // Runs what closing the scenario left queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        private lateinit var server: LocalServer
        private var started = 0L

        /** Before the app starts, so that its network client and its Remote Config fetch ask the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Taken before the server starts, so any fetch completed against that server has a
            // fetch time at or after this value.
            started = System.currentTimeMillis()
            server = LocalServer.start(0)
            // ApiClient reads this system property, so it must be set before the app builds its
            // client, which is why it happens in @BeforeClass.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
