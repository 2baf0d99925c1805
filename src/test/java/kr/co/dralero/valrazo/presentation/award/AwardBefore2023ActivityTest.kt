/*
 * Exercises the earlier-year award page and the award banner page against a LocalServer. Views are
 * found by walking the decor view's tree, and waitFor polls a lookup on the main thread until it
 * returns something or 30 seconds pass. The tests check the category tabs, a winner's tap and tab
 * switching, the empty-year message, the toolbar's back arrow, and the banner page's row count.
 */
package kr.co.dralero.valrazo.presentation.award

import android.os.Looper
import org.junit.After
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.android.material.tabs.TabLayout
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.presentation.award.view.AwardBefore2023Activity
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardBefore2023ActivityTest {

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The application context that every intent factory call here uses.
     */
    private val app = ApplicationProvider.getApplicationContext<ValraZo>()

    @Test
    fun anEarlierYearsPageShowsItsCategoriesAsTabsWithTheirWinnersAndAWinnerOpensItsProduct() {
        // The award home's factory for an earlier year (the component's).
        ActivityScenario.launch<AwardBefore2023Activity>(AwardBefore2023Activity.IntentFactory().create(app, 2025)).use { scenario ->
            val tabs = waitFor(scenario) { find<TabLayout>(it.window.decorView).firstOrNull()?.takeIf { t -> t.tabCount > 0 } }
            // The server's 2025 categories become the tabs, in this order.
            assertEquals(listOf("Skin care", "Sun care"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            // A row starting "1. " is the first-placed winner of the selected tab.
            val first = waitFor(scenario) { texts(it).firstOrNull { t -> t.text.startsWith("1. ") } }

            first.performClick()
            // The check only asks that the started intent carries some positive product id.
            scenario.onActivity { assertTrue(shadowOf(it).nextStartedActivity.getIntExtra("product_id", 0) > 0) }

            // Tab selection runs on the main thread through onActivity.
            scenario.onActivity { tabs.getTabAt(1)!!.select() }
            // isShown keeps out rows of the other tab that are still in the tree but hidden.
            waitFor(scenario) { texts(it).firstOrNull { t -> t.text.toString() == "1. Blue Daily Sunscreen" && t.isShown } }
        }
    }

    @Test
    fun aYearWithoutAwardsSaysSo() {
        // The server has no awards for 2019, so the page shows its empty message.
        ActivityScenario.launch<AwardBefore2023Activity>(AwardBefore2023Activity.IntentFactory().create(app, 2019)).use { scenario ->
            waitFor(scenario) { texts(it).firstOrNull { t -> t.text.toString() == "No awards in this year" } }
        }
    }

    @Test
    fun theToolbarsBackArrowClosesThePage() {
        ActivityScenario.launch<AwardBefore2023Activity>(AwardBefore2023Activity.IntentFactory().create(app, 2019)).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity {
                // The toolbar's back arrow is the only ImageButton in the tree; single() fails if
                // any other appears.
                find<android.widget.ImageButton>(it.window.decorView).single().performClick()
                assertTrue(it.isFinishing)
            }
        }
    }

    @Test
    fun theAwardsInformationPagesShowTheImagesTheyAreHanded() {
        // The image URLs are only handed over; the test counts rows and does not load any image.
        val pages = listOf(model.AwardBannerContent("https://example.com/a.png"), model.AwardBannerContent("https://example.com/b.png"))
        val intent = kr.co.dralero.valrazo.presentation.award.view.AwardBannerContentActivity.IntentFactory().create(app, pages)
        ActivityScenario.launch<kr.co.dralero.valrazo.presentation.award.view.AwardBannerContentActivity>(intent).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            // One list row for each page handed in.
            scenario.onActivity { assertEquals(2, find<androidx.recyclerview.widget.RecyclerView>(it.window.decorView).single().adapter!!.itemCount) }
        }
    }

    /**
     * Every TextView under the decor view, in pre-order.
     */
    private fun texts(activity: AwardBefore2023Activity): List<TextView> = find(activity.window.decorView)

    /**
     * reified lets filterIsInstance test against T at run time.
     */
    private inline fun <reified T : View> find(view: View): List<T> = all(view).filterIsInstance<T>()

    /**
     * Returns the view itself and then all of its descendants, depth first.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    private fun <T : Any> waitFor(scenario: ActivityScenario<AwardBefore2023Activity>, find: (AwardBefore2023Activity) -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            var found: T? = null
            scenario.onActivity { found = find(it) }
            // let is inline, so this return leaves waitFor itself with the found value.
            found?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not reached in time")
    }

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
