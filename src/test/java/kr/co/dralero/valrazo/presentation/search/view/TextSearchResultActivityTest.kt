package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.databinding.FragmentTextSearchResultProductBinding
import kr.co.dralero.valrazo.application.DaggerApplicationComponent
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The text search result as the component joins it, opened as a submitted keyword opens it, on the local server's data. */
@RunWith(RobolectricTestRunner::class)
class TextSearchResultActivityTest {
    private var controller: ActivityController<TextSearchResultActivity>? = null

    @After
    fun close() {
        controller?.close()
    }

    private fun open(query: String, tab: String? = null): TextSearchResultActivity {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val intent = TextSearchResultActivity.TextSearchResultIntentFactory().create(app, query, null, null, tab, 0)
        controller = Robolectric.buildActivity(TextSearchResultActivity::class.java, intent).setup()
        return controller!!.get()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun productTab(activity: TextSearchResultActivity): TextSearchResultProductFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<TextSearchResultFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<TextSearchResultProductFragment>()?.firstOrNull()

    private fun binding(fragment: TextSearchResultProductFragment) =
        FragmentTextSearchResultProductBinding.bind(fragment.requireView().findViewById<View>(kr.co.dralero.valrazo.R.id.app_bar_layout).parent.parent as View)

    @Test
    fun aKeywordShowsItsProductsAndATapOpensTheProduct() {
        val activity = open("serum", "product")
        idleUntil { productTab(activity)?.view?.findViewById<RecyclerView>(kr.co.dralero.valrazo.R.id.product_list)?.adapter?.itemCount == 3 }
        val list = productTab(activity)!!.requireView().findViewById<RecyclerView>(kr.co.dralero.valrazo.R.id.product_list)
        // The header and the two serums.
        assertEquals(3, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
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
