/*
 * Shows a product's review list as a web page inside Compose, under a top bar that can offer a
 * purchase action. onCreate sets the content, which reads viewModel.uiState, and then dispatches a
 * Load intent whose URL is built from webViewUrl and the launching intent's extras. The purchase
 * action either opens one goods' detail page or a goods selection dialog, and logs an analytics
 * event either way. ReviewIntentFactory writes the extras that productId and productReviewUrl read
 * back. Both lateinit properties must be assigned before they are read, or Kotlin throws.
 */
package kr.co.dralero.valrazo.presentation.review.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import app.navigation.GoodsIntentFactory
import app.navigation.ProductListIntentFactory
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductBasedGoodsDialogFragment
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewViewModel
import kr.co.dralero.valrazo.presentation.webview.ValraZoWebFragmentInCompose
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import resources.StringResources

class ProductReviewActivity : BaseProductReviewActivity() {

    private val screenName = "product_review_list"
    private val viewModel by viewModels<ReviewViewModel>()

    /**
     * Read only when the purchase action runs with exactly one goods.
     */
    lateinit var createProductDetailIntent: GoodsIntentFactory

    /**
     * Read by productReviewUrl at the end of onCreate, so it must be set by then.
     */
    lateinit var webViewUrl: String

    /**
     * Falls back to 0 when the extra is absent.
     */
    private val productId by lazy { intent.getIntExtra("product_id", 0) }

    private var toolbar: Toolbar? = null

    /**
     * Rebuilt on every read. Example: webViewUrl "base", productId 12, no filter, flag false, no
     * scroll extra and the experiment flag true give
     * "base/12?is_my_information_filter_on=false&is_review_like_experiment=true".
     */
    private val productReviewUrl: String
        get() {
            val uriBuilder = Uri.parse(webViewUrl).buildUpon().apply {
                appendPath(productId.toString())

                // ReviewIntentFactory may store a null filter name, and in that case this
                // parameter is left out.
                intent.getStringExtra("product_topic_filter_id")?.let {
                    appendQueryParameter("product_topic_filter_id", it)
                }
                appendQueryParameter(
                    "is_my_information_filter_on",
                    intent.getBooleanExtra("is_my_information_filter_on", false)
                        .toString()
                )
                // -1 marks the extra as missing. ReviewIntentFactory never sets it, so its intents
                // omit this parameter.
                intent.getIntExtra("scroll_active", -1).let { scrollActive ->
                    if (scrollActive != -1) {
                        appendQueryParameter("scroll_active", scrollActive.toString())
                    }
                }
                // Uses the view model's value at the moment the URL is built, which is the end of
                // onCreate.
                appendQueryParameter("is_review_like_experiment", viewModel.isReviewLikeExperiment.toString())
            }
            return uriBuilder.build().toString()
        }

    override fun getScreenName(): String = screenName

    override fun getToolbar(): Toolbar? = toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val context = LocalContext.current
            val uiState = viewModel.uiState
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .windowInsetsPadding(WindowInsets.systemBars)
            ) {
                // A single mapped goods opens its detail page directly; several open the selection dialog.
                val onPurchaseClick = {
                    if (uiState.hasPurchaseAction) {
                        // Assumes selectedGoodsId is non-null whenever exactly one goods is
                        // listed; the !! throws otherwise.
                        if (uiState.goodsList.size == 1) {
                            val goodsId = uiState.selectedGoodsId!!
                            createProductDetailIntent.createWithOptions(context, goodsId, null, null, false).apply {
                                // REORDER_TO_FRONT brings an already running instance of the
                                // target activity forward instead of stacking a new one.
                                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            }.let {
                                startActivity(it)
                            }
                            trackPurchaseClick(goodsId)
                        } else {
                            // The dialog receives the product id rather than a goods id, and it
                            // lists the mapped goods itself.
                            ProductBasedGoodsDialogFragment.newInstance(productId).show(
                                supportFragmentManager,
                                ProductBasedGoodsDialogFragment::class.java.simpleName
                            )
                            trackMappedGoodsListView(productId)
                        }
                    }
                }
                // Without a purchase action the label is empty but the click handler is still
                // attached, so a tap does nothing because it checks hasPurchaseAction again.
                TopBar(
                    navigation = TopBarItem.Navigation.Back(onClick = { finish() }),
                    title = TopBarItem.Title.Text(stringResource(StringResources.product_review)),
                    action = TopBarItem.ActionLabel(
                        if (uiState.hasPurchaseAction) stringResource(StringResources.do_purchase) else "",
                        onPurchaseClick
                    )
                )
                // weight(1f) gives the web view all the height left below the top bar. Its events
                // go back to the view model.
                ValraZoWebFragmentInCompose(
                    webViewState = uiState.webViewState,
                    modifier = Modifier
                        .weight(1f),
                    false,
                    dispatchViewIntent = viewModel::dispatchIntent
                )
            }
        }

        // Runs after setContent on every onCreate, so a recreated activity loads the page again.
        viewModel.dispatchIntent(ReviewViewModel.Intent.Load(buildUpon = productReviewUrl))
    }

    private fun trackPurchaseClick(goodsId: Int) {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.PRODUCT_CLICK,
            bundleOf(
                "ui_name" to "purchase_btn",
                "item_type" to "goods",
                "item_id" to goodsId
            )
        )
    }

    /**
     * Here item_id carries the product id, while trackPurchaseClick puts a goods id there.
     */
    private fun trackMappedGoodsListView(productId: Int) {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.PRODUCT_MAPPED_GOODS_LIST_VIEW,
            bundleOf(
                "ui_name" to "purchase_btn",
                "item_id" to productId
            )
        )
    }

    companion object

    class ReviewIntentFactory : ProductListIntentFactory {

        /**
         * These extra keys must match the ones that productId and productReviewUrl read.
         */
        override fun create(
            context: Context,
            productId: Int,
            productFilterName: String?,
            isMyInformationFilterOn: Boolean
        ): Intent {
            return Intent(context, ProductReviewActivity::class.java).apply {
                putExtra("product_id", productId)
                putExtra("product_topic_filter_id", productFilterName)
                putExtra("is_my_information_filter_on", isMyInformationFilterOn)
            }
        }
    }

}
