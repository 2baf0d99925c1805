/*
 * Checks the sample flow on the product detail screen without a Compose rule. From goods 101, the
 * sample link opens another detail screen, which lists the products that reviewers of the original
 * also reviewed. Tests walk the window's view tree themselves: texts collects visible TextView
 * text and Compose semantics text, rows collects visible TextViews, and tap fires the click action
 * of a Compose node found by its text. detail launches a screen, runs the checks on its main
 * thread and closes it. idleUntil runs the main looper while it polls, so loading work can
 * progress while a check waits.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A sample goods' reviewed products (SampleGoodsReviewFragment on the product detail). */
@RunWith(RobolectricTestRunner::class)
class ProductDetailSampleReviewTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val factory = ProductDetailActivity.ProductDetailIntentFactory()

    /**
     * Skips hidden views along with their whole subtrees; only TextViews are returned, in tree
     * order.
     */
    private fun rows(view: View?): List<TextView> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        // Checked before ViewGroup because the Compose host view is also a ViewGroup, and its text
        // lives in semantics rather than in child views.
        view is ViewRootForTest -> texts(view.semanticsOwner.rootSemanticsNode)
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Does not check visibility, and stops at the first subtree where a tap succeeds.
     */
    private fun tap(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> tap(view.semanticsOwner.rootSemanticsNode, text)
        is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        else -> false
    }

    private fun tap(node: SemanticsNode, text: String): Boolean {
        // Children are tried first, so the innermost clickable node holding the text is clicked
        // rather than a container above it.
        if (node.children.any { tap(it, text) }) return true
        val click = node.config.getOrNull(SemanticsActions.OnClick)?.action
        // A node matches if any text in its subtree contains the given text; the result is
        // whatever the click action returns.
        return click != null && texts(node).any { it.contains(text) } && click()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        // Gives up after 30,000 ms without failing; the assertion that follows reports the missing
        // text or start.
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun detail(intent: Intent, check: (ProductDetailActivity) -> Unit) {
        // use closes the scenario once the checks have run.
        ActivityScenario.launch<ProductDetailActivity>(intent).use { scenario -> scenario.onActivity(check) }
        // Lets the closing screen's pending work run before the next launch.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSampleGoodsListsTheProductsItsReviewersReviewedAndOpensOne() {
        // The toner's goods (101) offer their sample goods (106); one of the toner's reviewers also reviewed the serum (3) and product 4.
        var sample: Intent? = null
        detail(factory.createWithOptions(context, 101, null, null, false)) { activity ->
            val root = activity.window.decorView
            idleUntil { "Try a sample of this product" in texts(root) }
            assertTrue(tap(root, "Try a sample of this product"))
            // peek leaves the intent queued so that the next line can take it.
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            sample = shadowOf(activity).nextStartedActivity
        }
        detail(sample!!) { activity ->
            val root = activity.window.decorView
            idleUntil { "1. Blue Hydra Serum" in texts(root) }
            assertTrue("2. Blue Daily Sunscreen" in texts(root))
            assertTrue("Reviewed by 1 of the product's reviewers" in texts(root))
            // Clicks the TextView's parent rather than the text itself.
            rows(root).first { it.text == "1. Blue Hydra Serum" }.let { it.parent as View }.performClick()
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val product = shadowOf(activity).nextStartedActivity
            assertEquals(ProductDetailActivity::class.java.name, product.component?.className)
            // The serum's row opens its product detail with product id 3.
            assertEquals(3, product.getIntExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, 0))
        }
    }

    @Test
    fun goodsThatAreNoSampleListNoReviewedProducts() {
        detail(factory.createWithOptions(context, 101, null, null, false)) { activity ->
            val root = activity.window.decorView
            idleUntil { "Try a sample of this product" in texts(root) }
            // Goods 101 is not a sample, so once it has loaded its screen lists no reviewed
            // products.
            assertFalse(texts(root).any { it.startsWith("Reviewed by") })
        }
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started before any test with its address in a system property; stopServer clears the
            // property after the last test.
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
