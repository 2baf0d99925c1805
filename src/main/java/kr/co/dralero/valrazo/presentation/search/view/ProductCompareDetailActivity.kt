/*
 * Shows a comparison of the products passed in by intent, and sends a selected product either to a
 * goods detail screen or to a goods dialog. handleCompareProducts reads the parcelable list in
 * onCreate and again in onNewIntent. It shows a spinner while the view model's compareProducts
 * result is observed, stores the products with setProducts on success, and restarts the app on
 * failure. Impression logging for the three product layouts is wired once and reads the view
 * model's products by index when each impression fires. Selections arrive through the view model's
 * events stream.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.R
import app.databinding.ProductCompareDetailBinding
import kr.co.dralero.valrazo.presentation.compare.model.CompareProduct as CompareProductModel
import app.navigation.GoodsIntentFactory
import app.navigation.ListIntentFactory
import app.navigation.PointIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.impression.trackImpression
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductBasedGoodsDialogFragment
import kr.co.dralero.valrazo.presentation.search.viewmodel.CompareProductViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.CompareProductViewModel.CompareViewEvent.ProductSelected
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper

@AndroidEntryPoint
class ProductCompareDetailActivity : ProductCompareDetailHiltActivity() {

    override fun getToolbar(): Toolbar = binding.toolbarWrapper.toolbar

    override fun getScreenName() = "product_compare"

    /**
     * Extra parameters handed to setScreenParams in onCreate, built once per activity instance.
     */
    private val screenExtras: Bundle = bundleOf(
            "screen_type" to 1
    )

    private val viewModel: CompareProductViewModel by viewModels()

    /**
     * Inflated on first access, so getToolbar and onCreate both use the same binding that becomes
     * the content view.
     */
    private val binding: ProductCompareDetailBinding by lazy {
        ProductCompareDetailBinding.inflate(layoutInflater)
    }

    /**
     * Used only by the toolbar FAQ button to build the intent it starts.
     */
    @Inject
    lateinit var createFaqIntent: PointIntentFactory

    /**
     * Used only when a selected product maps to exactly one goods id.
     */
    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenParams(screenExtras)
        setContentView(binding.root)
        binding.root.applySystemBarsPadding()
        binding.viewModel = viewModel

        with(binding.toolbarWrapper) {
            setupNavigation()
            setTitle(R.string.compare_product_title)
            // Inside with(toolbarWrapper), plain this is the wrapper, so the activity must be
            // named explicitly as the Context.
            setButtonClickListener(CustomToolbarWrapper.ButtonType.FAQ) { startActivity(createFaqIntent.create(this@ProductCompareDetailActivity)) }
        }

        // The impression lambdas read products lazily, so wiring them before the first load is
        // harmless.
        setupProductClicks()
        handleCompareProducts(intent)
        observeUiState()
    }

    /**
     * A reused activity reloads from the new intent, and each call adds another observer for its
     * own request.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleCompareProducts(intent)
    }

    private fun observeUiState() {
        // Only ProductSelected events are acted on, and any other event type is ignored.
        viewModel.events.observe(this) {
            val event = it.getData()
            when (event) {
                is ProductSelected -> onProductModelSelected(event.model)
            }
        }
    }

    fun setupProductClicks() {
        binding.run {
            // Items are read when each impression fires, so products loaded after setup are logged.
            fun firstItem() = this@ProductCompareDetailActivity.viewModel.products.getOrNull(0)
            firstProductLayout.trackImpression { firstItem()?.let { item -> logProductImpression(0, item.id) } }
            fun secondItem() = this@ProductCompareDetailActivity.viewModel.products.getOrNull(1)
            secondProductLayout.trackImpression { secondItem()?.let { item -> logProductImpression(1, item.id) } }
            fun thirdItem() = this@ProductCompareDetailActivity.viewModel.products.getOrNull(2)
            thirdProductLayout.trackImpression { thirdItem()?.let { item -> logProductImpression(2, item.id) } }
        }
    }

    /**
     * Exactly one goods id logs PRODUCT_CLICK and opens that goods detail, e.g. goodsIds [501]
     * opens 501. Zero or several ids, e.g. [501, 502], log PRODUCT_MAPPED_GOODS_LIST_VIEW with the
     * product id and show the dialog for that product instead.
     */
    private fun onProductModelSelected(compareProductModel: model.ProductSummary) {
        if (compareProductModel.goodsIds.size == 1) {
            AnalyticsLogger.logEvent(
                    this,
                    LogEvent.LogEventName.PRODUCT_CLICK,
                    bundleOf(
                            "item_type" to "goods",
                            "item_id" to compareProductModel.goodsIds.first().toString(),
                            "ui_name" to "purchase_btn"
                    )
            )
            startActivity(createProductDetailIntent.createWithOptions(this, compareProductModel.goodsIds.first(), null, null, false))
        } else {
            AnalyticsLogger.logEvent(
                    this,
                    LogEvent.LogEventName.PRODUCT_MAPPED_GOODS_LIST_VIEW,
                    bundleOf(
                            "item_id" to compareProductModel.id,
                            "ui_name" to "purchase_btn"
                    )
            )
            // The dialog is tagged with its class's simple name in the fragment manager.
            ProductBasedGoodsDialogFragment
                    .newInstance(compareProductModel.id)
                    .show(supportFragmentManager, ProductBasedGoodsDialogFragment::class.java.simpleName)
        }
    }

    /**
     * A null intent or a missing "extra_compare_products" does nothing: no spinner is shown and no
     * request is made.
     */
    fun handleCompareProducts(intent: Intent?) {
        val list = intent?.getParcelableArrayListExtra<CompareProductModel>("extra_compare_products")
        list?.let {
            val progress = kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner.show(this)
            viewModel.compareProducts(it).observe(this) {
                // The spinner closes on the first result, whatever its outcome.
                progress.dismiss()
                val list = it.getOrNull()
                if (it.isSuccess) {
                    // Products are replaced only on success, and the impression lambdas then see
                    // the new list.
                    viewModel.setProducts(list!!)
                }
                val error = it.exceptionOrNull()
                if (error != null) {
                    // Any error restarts the app through AppRestarter rather than staying on this
                    // screen.
                    AppRestarter.restart(this)
                }
            }
        }
    }

    /**
     * index is the layout slot (0, 1 or 2) and id is that product's id.
     */
    private fun logProductImpression(index: Int, id: Int) {
        AnalyticsLogger.logEvent(
                this,
                LogEvent.LogEventName.PRODUCT_IMPRESSION,
                bundleOf(
                        "item_id" to id,
                        "item_type" to "product",
                        "index" to index
                )
        )
    }

    /**
     * Elements that are not CompareProduct are dropped by filterIsInstance; e.g. two models and
     * one String give an extra of two models. The key must match the one read in
     * handleCompareProducts.
     */
    class CompareIntentBuilder : ListIntentFactory {
        override fun create(context: Context, compareProducts: List<*>) =
                Intent(context, ProductCompareDetailActivity::class.java)
                        .apply { putParcelableArrayListExtra("extra_compare_products", ArrayList(compareProducts.filterIsInstance<CompareProductModel>())) }
    }
}
