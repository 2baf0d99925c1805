/*
 * Shows the list of product requests made by the current user, with a nickname header, an
 * empty-state text and a loading spinner. onCreate lays out the screen and restarts the app when
 * the view model has no user. Otherwise it wires a list adapter that reports impressions, observes
 * the view model's productRequests and isLoading, and only then calls loadProductRequests. Tapping
 * an item whose status equals PRODUCT_REQUEST_APPROVE opens the product detail screen and logs a
 * click event; other items ignore taps.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.ProductRequestViewModel
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import app.navigation.AlarmIntentFactory
import app.navigation.GoodsIntentFactory
import resources.R

class ProductRequestHistoryActivity : Hilt_ProductRequestHistoryActivity() {
    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    private var productRequestAdapter: ProductRequestHistoryAdapter? = null
    private var loadingDialog: LoadingSpinner? = null
    private var productListView: ListView? = null

    private val viewModel: ProductRequestViewModel by viewModels()

    /**
     * Builds a plain Intent for this activity with no extras or flags, exposed through the
     * AlarmIntentFactory interface.
     */
    class Launcher : AlarmIntentFactory {
        override fun create(context: Context) : Intent =
            Intent(context, ProductRequestHistoryActivity::class.java)
    }

    /**
     * Looked up with findViewById on every access, so it only works after setContentView has run
     * in onCreate.
     */
    private val toolbarWrapper
        get() = findViewById<CustomToolbarWrapper>(R.id.toolbar_wrapper)

    override fun getToolbar(): Toolbar = toolbarWrapper.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_request_history)

        val rootView = findViewById<View>(android.R.id.content)
        rootView.setBackgroundColor(Color.WHITE)
        rootView.applyBackgroundPadding()

        toolbarWrapper.run {
            setupNavigation()
            setTitle("요청한 제품")
        }

        setScreenName("product_request_history")

        // Having no user in the view model restarts the app. The rest of onCreate is then
        // skipped.
        if (null == viewModel.user) {
            AppRestarter.restart(this)
            return
        }

        val nickNameTextView = findViewById<TextView>(R.id.header_product_request_history)
        // The nickname is HTML-escaped, placed inside HTML markup and rendered by fromHtml with
        // flags 0, so it shows as plain text.
        val nickNameFormat = (
            "<font color='#58d1d5'>" + TextUtils.htmlEncode(viewModel.nickname) + "</font> 님이 요청한 제품"
        )
        nickNameTextView.text = HtmlCompat.fromHtml(nickNameFormat, 0)

        productListView = findViewById(R.id.list_product_request_history)

        // The adapter starts with an empty list, and its callback receives the row index and the
        // encrypted product id; a null id is logged as an empty string.
        productRequestAdapter = ProductRequestHistoryAdapter(this, ArrayList()) { index, encryptedProductId ->
            logProductImpression(index, encryptedProductId.orEmpty())
        }
        productListView?.adapter = productRequestAdapter
        productListView?.setOnItemClickListener { parent, view, position, id ->
            onProductItemClick(parent, view, position, id)
        }

        // Each emission replaces the adapter's whole content and toggles the empty text and the
        // list so that exactly one is visible: an empty list shows the empty text and hides the
        // list, while any items do the reverse.
        viewModel.productRequests.observe(this) { productRequests ->
            productRequestAdapter?.run {
                clear()
                addAll(productRequests)
            } ?: run {
                // No adapter yet: create one holding the received list
                productRequestAdapter =
                    ProductRequestHistoryAdapter(this@ProductRequestHistoryActivity, productRequests)
                productListView?.adapter = productRequestAdapter
            }
            findViewById<TextView>(R.id.empty_product_request_history).visibility =
                if (productRequests.isEmpty()) View.VISIBLE else View.GONE
            productListView?.visibility = if (productRequests.isEmpty()) View.GONE else View.VISIBLE
        }

        // The spinner is created on the first emission and reused afterwards; true shows it and
        // false dismisses it.
        viewModel.isLoading.observe(this) { b ->
            if (loadingDialog == null) {
                loadingDialog = LoadingSpinner(this@ProductRequestHistoryActivity)
            }
            if (b) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }

        // Runs last, after both observers are registered, so the loaded requests and loading state
        // reach the views set up above.
        viewModel.loadProductRequests()
    }

    /**
     * Dismisses the spinner before destruction so the dialog does not outlive the activity's
     * window.
     */
    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Sends a PRODUCT_IMPRESSION event with the item type fixed to product, the encrypted id and
     * the row index.
     */
    private fun logProductImpression(index: Int, encryptedProductId: String) {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.PRODUCT_IMPRESSION,
            bundleOf(
                "item_type" to "product",
                "item_id" to encryptedProductId,
                "index" to index
            )
        )
    }

    private fun onProductItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // A null adapter yields a null item, and a null status never equals the constant, so such
        // a tap does nothing.
        val item = productRequestAdapter?.getItem(position)

        if (PRODUCT_REQUEST_APPROVE == item?.status) {
            val intent = createProductDetailIntent.createByName(
                this,
                requireNotNull(item).encryptedProductId, null, null, false,
            ).apply {
                // Assigning flags replaces any flags the factory set, so an already running detail
                // activity in the task is brought forward instead of a new one being stacked.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }

            startActivity(intent)
            // The click is logged only after startActivity and only for items that passed the
            // status check.
            AnalyticsLogger.logEvent(
                this,
                LogEvent.LogEventName.PRODUCT_CLICK,
                bundleOf(
                    "item_type" to "product",
                    "item_id" to requireNotNull(item).encryptedProductId
                )
            )
        }
    }

    companion object {
        /**
         * Compared with each tapped item's status in onProductItemClick to decide whether the
         * detail screen opens.
         */
        private const val PRODUCT_REQUEST_APPROVE = "R"
    }
}
