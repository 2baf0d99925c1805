/*
 * Drives the brand search screen under Robolectric against a local server that is started once per
 * class, and whose address reaches the app through a system property before any activity launches.
 * Each test launches a fresh screen in start() and enters a keyword through type(), which polls
 * the main looper until the list has rows or the empty view is visible, and then asserts on the
 * views. stop() closes the scenario and drains the main looper, so nothing queued during teardown
 * runs inside the next test.
 */
package kr.co.dralero.valrazo.presentation.search

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import app.api.ApiClient
import kr.co.dralero.valrazo.R
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Brand search as the component joins it, on the local server's brands. */
@RunWith(RobolectricTestRunner::class)
class BrandSearchActivityTest {
    /**
     * Assigned in start() before every test and closed in stop(), so typed text and list contents
     * never carry over between tests.
     */
    private lateinit var scenario: ActivityScenario<BrandSearchActivity>

    @Before
    fun start() {
        scenario = ActivityScenario.launch(BrandSearchActivity::class.java)
    }

    @After
    fun stop() {
        scenario.close()
        // Idles the main looper after closing, so callbacks posted during teardown run now instead
        // of during the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [keyword] and waits until the server's answer is shown. */
    private fun type(keyword: String) {
        // Setting the text is what starts the search; nothing is checked here, because the answer
        // reaches the views only as the looper runs in the loop below.
        scenario.onActivity { it.findViewById<EditText>(R.id.brand_search_input).setText(keyword) }
        // At most 1500 rounds with a 20 ms sleep each, so about 30 seconds plus idle time. On
        // timeout it returns silently, and the caller's own asserts report the failure.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            var done = false
            scenario.onActivity {
                // Finished once rows exist or the empty view is shown. A search that ends in
                // neither state keeps the loop going until the limit.
                done = it.findViewById<ListView>(R.id.brand_search_list).count > 0 ||
                    it.findViewById<View>(R.id.brand_search_empty).visibility == View.VISIBLE
            }
            if (done) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aBrandFoundByNameOpensItsPage() {
        // Expects the seed to hold exactly one brand containing the lowercase keyword, shown with
        // a capital letter as "Blue Field".
        type("field")
        scenario.onActivity { activity ->
            val list = activity.findViewById<ListView>(R.id.brand_search_list)
            assertEquals(1, list.count)
            // Asks the adapter for row 0 with no convert view, so the row exists even if the list
            // has not laid out its children.
            val row = list.adapter.getView(0, null, list)
            assertEquals("Blue Field", row.findViewById<TextView>(R.id.tv_name_item_brand).text)
            list.performItemClick(row, 0, 0)
            // nextStartedActivity returns the intent that the row click recorded on the shadow
            // activity.
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals("kr.co.dralero.valrazo.presentation.brand.view.BrandActivity", opened.component?.className)
            // The default of 0 makes a missing extra fail this assert instead of throwing.
            assertEquals(2, opened.getIntExtra("extra_key_brand_id", 0))
        }
    }

    @Test
    fun noMatchShowsTheEmptyStateAndABlankKeywordClearsTheList() {
        type("zzz")
        scenario.onActivity {
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.brand_search_empty).visibility)
        }
        type("a")
        scenario.onActivity {
            assertEquals(View.GONE, it.findViewById<View>(R.id.brand_search_empty).visibility)
            // The whitespace-only keyword is checked without any idling between setText and the
            // assert, so clearing the list has to happen synchronously on the text change.
            it.findViewById<EditText>(R.id.brand_search_input).setText("  ")
            assertEquals(0, it.findViewById<ListView>(R.id.brand_search_list).count)
        }
    }

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The bound address is read back through baseUrl(), so no URL in this class is built
            // from a fixed port.
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
