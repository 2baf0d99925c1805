/*
 * Shows a comparison of food products: the ids come in on the launching intent, go to
 * FoodCompareViewModel, and the view model is asked to fetch the data that the Compose screen
 * draws below a view-based TabLayout. Tab state moves two ways. A tap on the TabLayout goes
 * through tabListener, which logs it and calls selectTab(position, false). A request from the
 * Compose screen goes through selectTab here, which moves the TabLayout without waking the
 * listener and passes true. Clicks on products, purchase buttons, brands and ingredients each log
 * an analytics event, then open another screen or a bottom sheet. onNewIntent reloads ids and
 * fetches again, and a fatal error restarts the app.
 */
package kr.co.dralero.valrazo.presentation.inner_beauty.compare.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.material.MaterialTheme
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import app.databinding.ActivityFoodCompareBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.model.Brand
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.model.IngredientLine
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.model.Product
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.viewmodel.FoodCompareViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductBasedGoodsDialogFragment as MappedGoodsListBottomSheetFragment
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding
import kr.co.dralero.valrazo.presentation.util.initTabs
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import app.navigation.IntIntentFactoryC as BrandIntentFactory
import app.navigation.GoodsIntentFactory
import navigation.ProductCompareIntentFactory
import resource.R
import state.ErrorType

class FoodCompareActivity : BaseFoodCompareActivity() {

    private val viewModel: FoodCompareViewModel by viewModels()
    /**
     * Inflated on first access, which is setContentView(binding.root) in onCreate. getToolbar and
     * every setup step read this same instance.
     */
    private val binding: ActivityFoodCompareBinding by lazy { ActivityFoodCompareBinding.inflate(layoutInflater) }

    @Inject lateinit var createBrandIntent: BrandIntentFactory
    @Inject lateinit var createProductDetailIntent: GoodsIntentFactory

    @Inject
    lateinit var braze: BrazeTracker

    /**
     * Lazy so one listener object is added in setupTabLayout and later removed and re-added in
     * selectTab. removeOnTabSelectedListener only removes the exact instance it is given.
     */
    private val tabListener: TabLayout.OnTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Position 0 logs the ingredient tab and 1 the key information tab. Any other
                    // position logs nothing but still reaches the view model.
                    when (it.position) {
                        0 -> logIngredientCompareTab()
                        1 -> logKeyInformationCompareTab()
                    }
                    // The flag is false here and true in selectTab, the only two callers shown.
                    // This lets the view model tell a TabLayout tap from a selection requested by
                    // the Compose screen.
                    viewModel.selectTab(it.position, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        }
    }

    override fun getScreenName(): String = "product_compare"

    /**
     * Built during construction, before onCreate, and handed to setScreenParams through also. The
     * screen_type value 2 is the same number passed to braze.trackScreen.
     */
    val screenParams: Bundle = bundleOf(
        "screen_type" to 2,
    ).also { setScreenParams(it) }

    override fun getToolbar(): Toolbar = binding.toolbarWrapper.toolbar

    /**
     * Ids are loaded before refreshCompareData so the first fetch uses them. The enter animation
     * is set right after super.onCreate so it applies to this activity's opening transition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEnterAnimation()
        setContentView(binding.root)
        binding.root.applySystemBarsPadding()
        setupBackPressedCallback()
        setupToolbar()
        setupTabLayout()
        initContentView()
        loadProductIds(intent)
        refreshCompareData()
        observeCompareState()
    }

    /**
     * Replaces the view model's ids with those of the new intent and fetches again. This method
     * does not call setIntent, so getIntent still returns the first intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadProductIds(intent)
        refreshCompareData()
    }

    private fun refreshCompareData() {
        viewModel.fetchCompareProducts()
    }

    /**
     * A missing extra becomes an empty list rather than null. Braze screen tracking runs on every
     * load, including each onNewIntent.
     */
    private fun loadProductIds(intent: Intent) {
        val productIds = intent.getIntArrayExtra(PRODUCT_IDS)
            ?.toList()
            .orEmpty()
        viewModel.setProductIds(productIds)
        braze.trackScreen(this, 2)
    }

    private fun setupToolbar() {
        val toolbarWrapper = binding.toolbarWrapper
        // The wrapper's own back-press log is turned off; the back-press callback logs a close_btn
        // click instead.
        toolbarWrapper.setNeedsBackPressedLog(false)
        toolbarWrapper.setNavigationButton(CustomToolbarWrapper.ButtonType.CLOSE_BUTTON)
        toolbarWrapper.setTitle(R.string.foodcompare_title)
    }

    /**
     * Only ErrorType.Fatal is acted on here; every other error type is ignored by this observer.
     */
    private fun observeCompareState() {
        viewModel.errorEvent.observe(this) { event ->
            if (event.type is ErrorType.Fatal) {
                AppRestarter.restart(this)
            }
        }
    }

    private fun initContentView() {
        binding.composeView.setContent {
            MaterialTheme {
                FoodCompareScreen(
                    onTabSelected = ::onTabChanged,
                    onProductClick = ::onProductClick,
                    onPurchaseClick = ::onPurchaseButtonClick,
                    onIngredientClick = ::onIngredientClick,
                    onBrandClick = ::onBrandClick,
                    onIngredientBottomMarginImpression = ::onIngredientBottomMarginImpression,
                )
            }
        }
    }

    private fun setupTabLayout() {
        binding.tabLayout.initTabs()
        binding.tabLayout.addOnTabSelectedListener(tabListener)
    }

    private fun onTabChanged(position: Int) {
        selectTab(position)
    }

    /**
     * Does nothing when the tab is already selected, so neither the TabLayout nor the view model
     * is updated twice for the same position.
     */
    private fun selectTab(position: Int) {
        binding.tabLayout.let {
            if (it.selectedTabPosition != position) {
                // Detach the listener so a programmatic selection is not logged as a tab click
                it.removeOnTabSelectedListener(tabListener)
                // If no tab exists at position, getTabAt returns null and the TabLayout stays as
                // it is, while the view model is still told the position.
                it.getTabAt(position)?.select()
                it.addOnTabSelectedListener(tabListener)
                viewModel.selectTab(position, true)
            }
        }
    }

    private fun onProductClick(product: Product) {
        logProductClick(product.id)
        startActivity(createProductDetailIntent.create(this, product.id, null, null, false))
    }

    private fun onPurchaseButtonClick(product: Product) {
        // Products with several goods open a bottom sheet listing them. Otherwise the single goods
        // entry is required, and checkNotNull throws IllegalStateException when it is null.
        if (product.hasMultipleGoods) {
            logMappedGoodsListView(product.id)
            MappedGoodsListBottomSheetFragment.newInstance(product.id)
                .show(supportFragmentManager, MappedGoodsListBottomSheetFragment::class.java.simpleName)
        } else {
            val purchaseGoodsId = checkNotNull(product.goods).id
            logPurchaseClick(purchaseGoodsId)
            startActivity(createProductDetailIntent.createWithOptions(this, purchaseGoodsId, null, null, false))
        }
    }

    private fun onBrandClick(brand: Brand) {
        // Logs before navigating so the event is recorded even though another activity comes to
        // the front.
        logBrandViewClick(brand.id)
        startActivity(createBrandIntent.create(this, brand.id))
    }

    private fun onIngredientBottomMarginImpression() {
        logIngredientBottomMarginImpression()
    }

    private fun onIngredientClick(ingredientLine: IngredientLine) {
        logIngredientInfoClick(ingredientLine.id)
        showIngredientBottomSheet()
    }

    private fun setupBackPressedCallback() {
        // Registered with this activity as lifecycle owner, so it only runs while the activity is
        // at least started. The exit animation is set after finish so it applies to the closing
        // transition.
        onBackPressedDispatcher.addCallback(this) {
            logCloseClickEvent()
            finish()
            applyExitAnimation()
        }
    }

    private fun applyEnterAnimation() {
        // The compare screen slides up from the bottom while the screen below stays still;
        // applyExitAnimation reverses this on close.
        overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.no_anim
        )
    }

    private fun applyExitAnimation() {
        overridePendingTransition(
            R.anim.no_anim,
            R.anim.slide_out_down
        )
    }

    private fun showIngredientBottomSheet() {
        // The tag check stops a second sheet from stacking on repeated taps. showNow commits at
        // once, so the next lookup already finds the first sheet.
        if (supportFragmentManager.findFragmentByTag("MaterialIngredientBottomSheetFragment") == null) {
            MaterialIngredientBottomSheetFragment
                .newInstance()
                .showNow(
                    supportFragmentManager,
                    "MaterialIngredientBottomSheetFragment"
                )
        }
    }

    private fun logProductClick(itemId: Int) {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.PRODUCT_CLICK,
            bundleOf(
                "item_type" to "product",
                "item_id" to itemId,
            )
        )
    }

    private fun logBrandViewClick(itemId: Int) {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.BRAND_VIEW,
            bundleOf(
                "ui_name" to "brand_hall_btn",
                "item_id" to itemId,
            )
        )
    }

    /**
     * Uses the same PRODUCT_CLICK event as logProductClick. ui_name purchase_btn and item_type
     * goods separate a purchase tap from a product tap, and item_id here is a goods id.
     */
    private fun logPurchaseClick(itemId: Int) {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.PRODUCT_CLICK,
            bundleOf(
                "ui_name" to "purchase_btn",
                "item_type" to "goods",
                "item_id" to itemId,
            )
        )
    }

    /**
     * item_id is the product id, because no single goods id exists when several goods are mapped.
     */
    private fun logMappedGoodsListView(productId: Int) {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.PRODUCT_MAPPED_GOODS_LIST_VIEW,
            bundleOf(
                "ui_name" to "purchase_btn",
                "item_id" to productId,
            )
        )
    }

    private fun logCloseClickEvent() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "close_btn",
            ),
        )
    }

    private fun logIngredientInfoClick(itemId: Int) {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "food_material_ingredient_info_btn",
                "item_id" to itemId,
            ),
        )
    }

    private fun logIngredientCompareTab() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "food_material_ingredient_compare_tab",
            ),
        )
    }

    private fun logKeyInformationCompareTab() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "key_information_compare_tab",
            ),
        )
    }

    private fun logIngredientBottomMarginImpression() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEventName.UI_IMPRESSION,
            parameters = bundleOf(
                "ui_name" to "food_material_ingredient_compare_bottom_margin",
            ),
        )
    }

    companion object {
        /**
         * The same key is written by CompareIntentFactory and read in loadProductIds.
         */
        private const val PRODUCT_IDS = "product_ids"
    }

    /**
     * Builds the launch intent for this screen. The list is stored as an IntArray because
     * loadProductIds reads it with getIntArrayExtra. For example, ids [3, 7] are put as
     * intArrayOf(3, 7) and come back as the list [3, 7].
     */
    class CompareIntentFactory : ProductCompareIntentFactory {
        override fun invoke(
            context: Context,
            productIds: List<Int>
        ): Intent = Intent(context, FoodCompareActivity::class.java).putExtra(
            PRODUCT_IDS,
            productIds.toIntArray()
        )
    }
}
