/*
 * Puts a goods sheet over a product detail screen and checks what the sheet shows for a product
 * id: either the product's goods, listed by name, with a tap opening that goods' detail, or an
 * alert with the empty-list text. Each test goes through show(), which launches the host screen,
 * adds the sheet with showNow and runs the test's check inside onActivity. The scenario is closed
 * when the check returns. All tests share one local server, whose address is set as a system
 * property before the first test and cleared after the last.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.R
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The goods that sell a product (its own and the goods sets that hold it), opened over a screen. */
@RunWith(RobolectricTestRunner::class)
class ProductBasedGoodsDialogFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Polls condition and runs pending main-looper work between checks. The 20 ms sleep gives
     * other threads time to deliver before the next idle. After 30 seconds, check throws
     * IllegalStateException("timed out").
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun show(productId: Int, check: (ProductDetailActivity, ProductBasedGoodsDialogFragment) -> Unit) {
        // The host screen's own id is fixed. What the sheet lists depends only on productId.
        val intent = ProductDetailActivity.ProductDetailIntentFactory().create(context, 2, null, null, false)
        ActivityScenario.launch<ProductDetailActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val sheet = ProductBasedGoodsDialogFragment.newInstance(productId)
                // showNow commits the transaction synchronously, so sheet.binding exists before
                // check runs.
                sheet.showNow(activity.supportFragmentManager, "goods")
                check(activity, sheet)
            }
        }
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aProductsGoodsAreListedAndATapOpensTheGoods() = show(1) { activity, sheet ->
        val list = sheet.binding.goodsList
        // Product 1 has two goods. The count stays 0, or the adapter is null, until the response
        // is bound.
        idleUntil { (list.adapter?.itemCount ?: 0) == 2 }
        // Measuring and laying out at 1000 by 2000 makes the RecyclerView create holders for its
        // rows; without this, findViewHolderForAdapterPosition finds none and the !! below fails.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val names = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_name).text }
        assertEquals(listOf("Aloe Soothing Toner", "Aloe Barrier Cream"), names.map { it.toString() })
        // The first row, the toner, must start the detail screen for goods 101.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(101, opened.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0))
    }

    @Test
    fun aProductThatNoGoodsSellsShowsTheNotice() = show(5) { _, _ ->
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The message is compared with the string resource as text, so the alert must carry
        // exactly that text.
        val notice = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(notice.message.isNotEmpty())
        assertEquals(context.getString(R.string.empty_product_based_goods_list), notice.message.toString())
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 is passed to start, and the real address is read back through baseUrl(), so
            // nothing assumes a fixed port.
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing the property once the server stops keeps later classes from reading an
            // address that no longer answers.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
