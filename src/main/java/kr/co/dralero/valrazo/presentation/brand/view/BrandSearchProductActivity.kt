/*
 * Hosts a Compose search screen scoped to one brand and turns the view model's UI events into
 * navigation and analytics logging. The brand id and name come from intent extras. The id goes to
 * the view model and into the screen params, and the name goes to SearchProductScreen. A single
 * coroutine collects BrandSearchProductViewModel.uiEvents and sends each event to a handler. The
 * tracking handlers read the view model's current category, sort and on-sale values when the event
 * arrives, not when it was emitted. Opening and closing use slide-up and slide-down animations,
 * with a separate branch for API 34 and above.
 */
package kr.co.dralero.valrazo.presentation.brand.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import common.R
import dagger.hilt.android.AndroidEntryPoint
import goods.Goods
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.brand.view.compose.SearchProductScreen
import kr.co.dralero.valrazo.presentation.brand.viewmodel.BrandSearchProductViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import app.navigation.ContextIntentFactoryL
import app.navigation.GoodsIntentFactory
import app.navigation.IntStringIntentFactory
import productlist.Product

@AndroidEntryPoint
class BrandSearchProductActivity : BrandSearchProductHiltActivity() {

    @Inject lateinit var createCartIntent: ContextIntentFactoryL
    @Inject lateinit var createProductDetailIntent: GoodsIntentFactory

    private val viewModel: BrandSearchProductViewModel by viewModels()

    /**
     * Falls back to -1 when the extra is absent. Lazy, so the intent is read on first use inside
     * onCreate, not at construction.
     */
    private val brandId: Int by lazy { intent.getIntExtra(PRODUCT_BRAND_ID, -1) }
    /**
     * Null when the extra is absent. The screen receives orEmpty(), so a missing name shows as an
     * empty string.
     */
    private val brandName: String? by lazy { intent.getStringExtra(PRODUCT_BRAND_NAME) }

    override fun getToolbar(): Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the slide-in-up open animation right after super.onCreate, before any content is
        // set.
        applyEnterTransition()
        // The screen params carry the brand id, which is -1 if the launching intent had no extra.
        setScreenParams(bundleOf(
            "screen_item_id" to brandId
        ))
        setContent {
            Surface(
                modifier = Modifier.fillMaxWidth()
                    .background(Color.White)
                    .windowInsetsPadding(WindowInsets.systemBars)
            ) {
                // This sits inside the composable lambda, so it runs on every composition of this
                // content and passes the same brandId each time.
                viewModel.setBrandId(brandId)
                SearchProductScreen(
                    brandName = brandName.orEmpty(),
                    viewModel = viewModel
                )
            }
        }
        // Collection starts after the content is set. The coroutine runs in lifecycleScope, so it
        // stops only when the activity is destroyed, not when it is stopped.
        observeUiEvents()
    }

    private fun observeUiEvents() {
        // Events are handled one at a time, in emission order, on the scope's dispatcher.
        lifecycleScope.launch {
            viewModel.uiEvents.collect { event ->
                when (event) {
                    BrandSearchProductViewModel.UiEvent.Close -> closeScreen()
                    BrandSearchProductViewModel.UiEvent.OpenCart -> openCart()
                    is BrandSearchProductViewModel.UiEvent.ProductClicked -> {
                        // The click is logged before navigation, so the logged filter and sort
                        // values match what was on screen when the user tapped.
                        trackProductClick(event.index, event.product)
                        openProductDetail(event.index, event.product)
                    }
                    is BrandSearchProductViewModel.UiEvent.GoodsClicked -> {
                        // Unlike ProductClicked, logging for goods clicks happens inside
                        // openGoodsDetail itself.
                        openGoodsDetail(event.index, event.goods, event.origin)
                    }
                    is BrandSearchProductViewModel.UiEvent.SearchKey -> {
                        // The keyboard search action and the search button log the same event and
                        // differ only in ui_name.
                        trackSearchResult("search_key", event.query)
                    }
                    is BrandSearchProductViewModel.UiEvent.SearchButton -> {
                        trackSearchResult("search_btn", event.query)
                    }
                    is BrandSearchProductViewModel.UiEvent.CategoryFilterOption -> {
                        // The three filter and sort events share one tracker and differ only in
                        // ui_name.
                        trackFilterSort("category_filter_option")
                    }
                    is BrandSearchProductViewModel.UiEvent.SortOption -> {
                        trackFilterSort("sort_option")
                    }
                    is BrandSearchProductViewModel.UiEvent.OnSaleFilterOption -> {
                        trackFilterSort("on_sale_filter_option")
                    }
                    is BrandSearchProductViewModel.UiEvent.ProductImpression -> {
                        trackProductImpression(event.index, event.product)
                    }
                    is BrandSearchProductViewModel.UiEvent.OnSaleList -> {
                        trackOnSaleGoodsList(event.origin)
                    }
                    is BrandSearchProductViewModel.UiEvent.GoodsImpression -> {
                        trackGoodsImpression(event.index, event.goods, event.origin)
                    }
                    BrandSearchProductViewModel.UiEvent.FilterReset -> {
                        trackFilterReset()
                    }
                }
            }
        }
    }

    /**
     * This is the screen name reported for this activity.
     */
    override fun getScreenName(): String = "brand_item_search"

    private fun openProductDetail(index: Int, product: Product) {
        // The product id is the only value that varies between calls. The remaining factory
        // arguments are always null, null and false.
        startActivity(createProductDetailIntent.create(this, product.id, null, null, false))
    }

    private fun openGoodsDetail(index: Int, goods: Goods, origin: Product) {
        // item_type is "sample" when isSample is true, otherwise "goods". creative_name is the
        // badge values serialized as a JSON array, so badges with values A and B give ["A","B"].
        val eventParams = bundleOf(
            "ui_name" to "on_sale_goods_item",
            "item_id" to goods.id,
            "item_type" to when (goods.isSample) {
                true -> "sample"
                false -> "goods"
            },
            "origin_item_id" to origin.id,
            "origin_item_type" to "product",
            "index" to index,
            "creative_name" to Gson().toJson(goods.badges.map { it.value }),
            "section" to "brand_search_result_item"
        ).apply {
            // stamp_id is added only when the goods has a promotion stamp. Otherwise the key is
            // absent rather than zero.
            goods.promotionStamp?.let { stamp -> putInt("stamp_id", stamp.id) }
        }
        AnalyticsLogger.logEvent(this, LogEventName.PRODUCT_CLICK, eventParams)
        // Goods go through createWithOptions, while products use create. Both receive the same
        // fixed trailing arguments.
        startActivity(createProductDetailIntent.createWithOptions(this, goods.id, null, null, false))
    }

    /**
     * VIEW_CART is logged before the cart screen starts.
     */
    private fun openCart() {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.VIEW_CART,
            bundleOf(
                "ui_name" to "actionbar_cart_btn",
            )
        )
        val goCartIntent = createCartIntent.create(this)
        startActivity(goCartIntent)
    }

    /**
     * The close button logs a UI_CLICK and then calls finish, which also plays the exit animation.
     */
    private fun closeScreen() {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "close_btn",
            )
        )
        finish()
    }

    /**
     * The exit animation is applied after super.finish. Any code path that calls finish, including
     * closeScreen, therefore gets the slide-down close.
     */
    override fun finish() {
        super.finish()
        applyExitTransition()
    }

    fun applyEnterTransition() {
        // On API 34 and above, overrideActivityTransition registers the open animation. Older
        // versions fall back to overridePendingTransition with the same resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN, R.anim.slide_in_up, R.anim.no_anim
            )
        } else {
            overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
        }
    }

    fun applyExitTransition() {
        // This mirrors applyEnterTransition for closing. The incoming screen stays still and this
        // one slides down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE, R.anim.no_anim, R.anim.slide_out_down
            )
        } else {
            overridePendingTransition(R.anim.no_anim, R.anim.slide_out_down)
        }
    }

    /**
     * The search term is logged exactly as the view model emitted it.
     */
    private fun trackSearchResult(uiName: String, query: String) {
        AnalyticsLogger.logCustomEvent(
            this,
            "brand_item_search_result_view",
            bundleOf(
                "ui_name" to uiName,
                "search_term" to query
            )
        )
    }

    /**
     * category_id and sort_option are added only when the view model has a value. on_sale_filter
     * is always present: "N" when onSaleFilter is null and "Y" for any other value. With no
     * filters set, the bundle holds only ui_name, item_id, item_type, index and on_sale_filter
     * "N".
     */
    private fun trackProductClick(index: Int, product: Product) {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.PRODUCT_CLICK,
            bundleOf(
                "ui_name" to "brand_search_result_item",
                "item_id" to product.id,
                "item_type" to "product",
                "index" to index
            ).also { eventParams ->
                viewModel.categoryFilter.value?.let { categoryFilter ->
                    eventParams.putString("category_id", categoryFilter.categoryId)
                }
                viewModel.sortOption.value?.let { sortOption ->
                    eventParams.putString("sort_option", sortOption.sortValue)
                }
                eventParams.putString(
                    "on_sale_filter",
                    when (viewModel.onSaleFilter.value) {
                        null -> "N"
                        else -> "Y"
                    }
                )
            }
        )
    }

    /**
     * This builds the same bundle as trackProductClick but logs it as PRODUCT_IMPRESSION, so both
     * events can be compared under identical keys.
     */
    private fun trackProductImpression(index: Int, product: Product) {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.PRODUCT_IMPRESSION,
            bundleOf(
                "ui_name" to "brand_search_result_item",
                "item_id" to product.id,
                "item_type" to "product",
                "index" to index
            ).also { eventParams ->
                viewModel.categoryFilter.value?.let { categoryFilter ->
                    eventParams.putString("category_id", categoryFilter.categoryId)
                }
                viewModel.sortOption.value?.let { sortOption ->
                    eventParams.putString("sort_option", sortOption.sortValue)
                }
                eventParams.putString(
                    "on_sale_filter",
                    when (viewModel.onSaleFilter.value) {
                        null -> "N"
                        else -> "Y"
                    }
                )
            }
        )
    }

    /**
     * Unlike the product trackers, all three keys are always present. A null category becomes "1",
     * a null sort becomes an empty string, and on_sale_filter is "Y" or "N" by the same null test.
     */
    private fun trackFilterSort(uiName: String) {
        AnalyticsLogger.logCustomEvent(
            this,
            "brand_item_search_result_filter_and_sort",
            bundleOf(
                "ui_name" to uiName,
                "on_sale_filter" to when (viewModel.onSaleFilter.value) {
                    null -> "N"
                    else -> "Y"
                },
                "category_id" to (viewModel.categoryFilter.value?.categoryId ?: "1"),
                "sort_option" to viewModel.sortOption.value?.sortValue.orEmpty()
            )
        )
    }

    /**
     * This is logged when the on-sale goods list under a product is tapped. The parent product is
     * recorded as the origin.
     */
    private fun trackOnSaleGoodsList(origin: Product) {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "on_sale_goods_list",
                "origin_item_id" to origin.id,
                "origin_item_type" to "product",
                "section" to "brand_search_result_item"
            )
        )
    }

    /**
     * This builds the same bundle as openGoodsDetail but logs it as PRODUCT_IMPRESSION and does
     * not navigate. A new Gson instance serializes the badge values on each call.
     */
    private fun trackGoodsImpression(index: Int, goods: Goods, origin: Product) {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.PRODUCT_IMPRESSION,
            bundleOf(
                "ui_name" to "on_sale_goods_item",
                "item_id" to goods.id,
                "item_type" to when (goods.isSample) {
                    true -> "sample"
                    false -> "goods"
                },
                "origin_item_id" to origin.id,
                "origin_item_type" to "product",
                "index" to index,
                "creative_name" to Gson().toJson(goods.badges.map { it.value }),
                "section" to "brand_search_result_item"
            ).apply {
                goods.promotionStamp?.let { promotionStamp -> putInt("stamp_id", promotionStamp.id) }
            }
        )
    }

    /**
     * This uses a fixed bundle that does not depend on the view model's current filter values.
     */
    private fun trackFilterReset() {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "product_filter_reset_btn",
                "search_contents_option" to "product"
            )
        )
    }

    /**
     * Writes the two extras under the same keys that brandId and brandName read. The name is
     * non-null here, so an intent built this way never yields a null brandName.
     */
    class IntentBuilder : IntStringIntentFactory {
        override fun create(
            context: Context,
            brandId: Int,
            brandName: String
        ): Intent {
            val intent = Intent(context, BrandSearchProductActivity::class.java)
            intent.putExtra(PRODUCT_BRAND_ID, brandId)
            intent.putExtra(PRODUCT_BRAND_NAME, brandName)
            return intent
        }
    }

    /**
     * The keys are private, so outside code can supply the extras only through IntentBuilder.
     */
    companion object {
        private const val PRODUCT_BRAND_ID = "brandId"
        private const val PRODUCT_BRAND_NAME = "brandName"
    }
}
