/*
 * Drives the shopping goods list through Robolectric and Compose against a local server started
 * once for the class. The server's address reaches the app through the ApiClient.BASE_URL_PROPERTY
 * system property. Each test first finds the Intent the app would start, either by handing a link
 * to the application's link handler from a cart screen or by clicking a shortcut on the shopping
 * tab's fragment inside a host activity. It then launches ShoppingActivity with that Intent.
 * goodsShown waits until a given name is on screen, then reads the names from the activity's view
 * model, so the name assertions compare the model's list rather than rendered nodes.
 */
package kr.co.dralero.valrazo.presentation.shopping.view

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import android.widget.FrameLayout
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.shopping.web.CartActivity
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

/** The shop's goods list, opened by the shopping link, on the local server's goods. */
@RunWith(RobolectricTestRunner::class)
class ShoppingActivityTest {

    /**
     * An empty compose rule launches no activity itself; it finds the Compose content of whichever
     * screen Robolectric or ActivityScenario has started.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ValraZo>()

    /** The screen that the app's link manager opens for the link. */
    private fun openLink(link: String): Intent {
        // The cart screen only serves as a started activity to navigate from; its shadow records
        // the startActivity call made by the link handler.
        val from = Robolectric.buildActivity(CartActivity::class.java).setup()
        app.linkHandler.deepLink(from.get(), Uri.parse(link))
        // nextStartedActivity takes the recorded Intent off the shadow's queue, and the source
        // screen is closed once the Intent is taken.
        return shadowOf(from.get()).nextStartedActivity.also { from.close() }
    }

    /** The screen that a shortcut of the shopping tab's home opens. */
    private fun openFromShoppingTab(shortcut: String): Intent {
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        // The fragment needs a container with a view id, so a FrameLayout carrying CONTAINER is
        // set as the host's content.
        host.get().setContentView(FrameLayout(host.get()).apply { id = CONTAINER })
        // commitNow attaches the fragment synchronously, so its Compose content exists before the
        // wait below starts polling.
        host.get().supportFragmentManager.beginTransaction().add(CONTAINER, BottomShoppingFragment()).commitNow()
        // The shortcuts arrive from the server asynchronously; waitUntil polls for up to 30 000 ms
        // and fails the test with a timeout if the text never shows.
        rule.waitUntil(30_000) { rule.count(shortcut) > 0 }
        rule.onNodeWithText(shortcut).performClick()
        return shadowOf(host.get()).nextStartedActivity.also { host.close() }
    }

    /**
     * Counts the semantics nodes whose text equals the given text, giving zero when none match, so
     * it works as a polling condition.
     */
    private fun ComposeTestRule.count(text: String) = onAllNodes(hasText(text)).fetchSemanticsNodes().size

    /** The list's goods names once [expected] shows. */
    private fun goodsShown(scenario: ActivityScenario<ShoppingActivity>, expected: String): List<String> {
        // One known name on screen shows the list has loaded; goods may still be null in the
        // model, and orEmpty turns that into an empty list.
        rule.waitUntil(30_000) { rule.count(expected) > 0 }
        lateinit var names: List<String>
        // onActivity runs the block on the main thread before returning, so names is assigned
        // before the return below.
        scenario.onActivity { activity -> names = activity.viewModel.goods.value.orEmpty().map { it.goods.name } }
        return names
    }

    /**
     * Runs whatever the closed screens left queued on the main looper, so it does not carry into
     * the next test.
     */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theShoppingLinkListsTheCategorysGoodsAndATapOpensTheGoods() {
        // The test asserts only which activity this link maps to, then launches that activity with
        // the same Intent.
        val intent = openLink("beautyapp.link://shopping?category=10&order=bap_desc")
        assertEquals(ShoppingActivity::class.java.name, intent.component!!.className)
        ActivityScenario.launch<ShoppingActivity>(intent).use { scenario ->
            // Skin care's goods (its toners, serum and creams), with the points each earns; no sunscreen.
            val names = goodsShown(scenario, "Aloe Soothing Toner")
            // Compared as sets, so display order is not checked: exactly these five names, and no
            // others.
            assertEquals(setOf("Aloe Soothing Toner", "Aloe Barrier Cream", "Blue Hydra Serum", "Cedar Calm Toner", "Dew Ceramide Cream"), names.toSet())
            // The points label is checked on the rendered list, not in the model.
            rule.onNodeWithText("153P 적립").assertExists()
            rule.onNodeWithText("Aloe Soothing Toner").performClick()
            scenario.onActivity { activity ->
                val next = shadowOf(activity).nextStartedActivity
                assertEquals(ProductDetailActivity::class.java.name, next.component!!.className)
                // getIntExtra defaults to 0, so a missing EXTRA_GOODS_ID fails this check just as
                // a wrong id would.
                assertEquals(101, next.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0))
            }
        }
    }

    @Test
    fun theShopsOwnListsKeepTheirGoods() {
        // Goods sold only here (the shopping tab's shortcut): the one goods of the seed that is.
        ActivityScenario.launch<ShoppingActivity>(openFromShoppingTab("Only here")).use {
            // The list must hold exactly one name, so any second goods fails the equality.
            assertEquals(listOf("Aloe Barrier Cream"), goodsShown(it, "Aloe Barrier Cream"))
        }
        // Goods at a limited price: every discounted goods, the one at its full price left out.
        ActivityScenario.launch<ShoppingActivity>(openLink("beautyapp.link://shopping?category=limited_price")).use {
            val names = goodsShown(it, "Blue Hydra Serum")
            // Ten discounted goods are expected, and the one sold at full price must be absent.
            assertEquals(10, names.size)
            assertEquals(false, "Aloe Barrier Cream" in names)
        }
    }

    companion object {
        private const val CONTAINER = 0x5402
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The server is started with port 0, and the address it actually uses is read back
            // through baseUrl before any screen opens.
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared so later test classes don't read this class's server address.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
