/*
 * Drives the dev tool in two stages. Settings is launched, its "Developer tools" entry is tapped,
 * and only the intent it records is checked. The dev tool is then launched directly, and each of
 * its two fields gets an id followed by an IME action. Every activity started from the dev tool is
 * reduced to its goods and product id pair. This shows that each field opens a product detail
 * carrying only its own id. Each launched scenario is kept so it can be closed after the test.
 */
package kr.co.dralero.valrazo.presentation.dev

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SettingActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dev tool, opened from Settings, opening a product detail by the ids typed into it. */
@RunWith(RobolectricTestRunner::class)
class DevToolActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Every scenario the test launches is added here, so closeScreens can close each one even when
     * an assertion fails partway through.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        // Runs any main-looper work left after closing, so it cannot spill into the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun settingsOpenTheDevToolWhichOpensAProductDetailByGoodsOrProductId() {
        val settings = ActivityScenario.launch(SettingActivity::class.java).also(scenarios::add)
        // The Settings compose content may not be there right after launch, so this waits up to 30
        // seconds for the entry before clicking it.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Developer tools").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Developer tools").performClick()
        rule.waitForIdle()
        settings.onActivity {
            // Robolectric records an activity start instead of running it, so the dev tool is
            // identified by the class name of the next recorded intent.
            assertEquals(DevToolActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
        }

        val devTool = ActivityScenario.launch(DevToolActivity::class.java).also(scenarios::add)
        rule.onNodeWithText("Dev tool product detail goods hint").performTextInput("101")
        // After typing, the node is found again by its new text "101", because it no longer
        // matches its hint; the IME action is what submits the id.
        rule.onNodeWithText("101").performImeAction()
        rule.onNodeWithText("Dev tool product detail product hint").performTextInput("3")
        rule.onNodeWithText("3").performImeAction()
        devTool.onActivity {
            // generateSequence stops at the first null, so this drains every recorded start.
            // Missing extras read as -1, so the goods field gives 101 to -1 and the product field
            // gives -1 to 3. A set ignores order and repeats.
            val started = generateSequence { shadowOf(it).nextStartedActivity }
                .filter { intent -> intent.component?.className == ProductDetailActivity::class.java.name }
                .map { intent -> intent.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, -1) to intent.getIntExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, -1) }
                .toSet()
            assertEquals(setOf(101 to -1, -1 to 3), started)
        }
    }
}
