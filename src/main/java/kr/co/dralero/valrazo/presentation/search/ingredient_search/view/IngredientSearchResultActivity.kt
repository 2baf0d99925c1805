/*
 * Hosts a Compose screen of ingredient-based product search results and reports what the user does
 * there to AnalyticsLogger. The nested IntentFactory starts the activity, and each of its methods
 * sets a different subset of the private extras. onCreate passes a screen-event bundle built from
 * those extras to sendScreenEvent. It then reads every extra with a default, hands the values and
 * a set of method references to IngredientSearchResultScreen, and registers the back handler.
 * Navigation callbacks start other activities through injected factories, while the send*
 * callbacks build analytics bundles from the shared companion keys. The lazily read searchBundle
 * feeds the screen event, the screen itself and putSearchBy.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.domain.search.model.SearchResultProductOrderEntity
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName.INGREDIENT_PRODUCT_SEARCH_RESULT_FILTER_AND_SORT
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName.PRODUCT_CLICK
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName.PRODUCT_COMPARE
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName.PRODUCT_COMPARE_ITEM_ADDED
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName.PRODUCT_IMPRESSION
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName.SCREEN_BACK
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName.UI_CLICK
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.CompareProduct
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.IngredientConditionFormatter
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultBy
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultCategory
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultProduct
import kr.co.dralero.valrazo.presentation.search.model.IngredientSearchBundle
import kr.co.valrazo.designsystem.component.tooltip.HDSTooltipBoxProvider
import app.navigation.CompareIntentFactory
import app.navigation.ContentIntentFactory
import app.navigation.GoodsIntentFactory
import app.navigation.IngredientIntentFactory
import app.navigation.MainTabIntentFactory

@AndroidEntryPoint
class IngredientSearchResultActivity : Hilt_IngredientSearchResultActivity() {

    override fun getScreenName() = "product_ingredient_search_result"
    /**
     * No Toolbar is supplied; back and home actions reach this activity only through the
     * onBackClick and onHomeClick callbacks of the Compose screen.
     */
    override fun getToolbar(): Toolbar? = null

    /**
     * Hilt fills these lateinit factories during super.onCreate, so they must not be read before
     * that call. They are only used from click handlers, which run after the content is set.
     */
    @Inject
    lateinit var createMainIntent: MainTabIntentFactory

    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    @Inject
    lateinit var createSearchEntranceIntent: ContentIntentFactory

    @Inject
    lateinit var createIngredientCompareIntent: CompareIntentFactory

    /**
     * Read from the intent on first access and then cached. It is non-null only when the activity
     * was started through IntentFactory.createSearch, the only factory method that writes
     * EXTRA_SEARCH_BUNDLE. IntentCompat picks the typed or untyped getParcelableExtra according to
     * the platform version.
     */
    private val searchBundle: IngredientSearchBundle? by lazy {
        IntentCompat.getParcelableExtra(
            intent,
            EXTRA_SEARCH_BUNDLE,
            IngredientSearchBundle::class.java,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first so Hilt injection has happened before anything below can
        // reach the factories.
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, with no check of savedInstanceState. A recreated activity
        // therefore sends the screen event again.
        buildSearchBundle()

        setContent {
            // Setting LocalRippleConfiguration to null turns off the Material ripple for
            // components that read it. The transparent indication covers clickables that take
            // LocalIndication, so taps across the screen show no visible ripple.
            CompositionLocalProvider(
                LocalRippleConfiguration provides null,
                // Ripple drawn with a fully transparent color
                LocalIndication provides ripple(color = Color(0x00FFFFFF)),
            ) {
                // The systemBars insets padding keeps the white content clear of the status and
                // navigation bars.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .windowInsetsPadding(WindowInsets.systemBars),
                ) {
                    HDSTooltipBoxProvider {
                        // Extras not written by the factory method used fall back to 0 for ids, an
                        // empty string for text and true for include. For example, an intent from
                        // createByProduct(ctx, 123, null) gives productId 123, themeId 0,
                        // subProductId 0, ingredient "" and include true.
                        IngredientSearchResultScreen(
                            themeId = intent.getIntExtra(EXTRA_THEME_ID, 0),
                            productId = intent.getIntExtra(EXTRA_PRODUCT_ID, 0),
                            subProductId = intent.getIntExtra(EXTRA_SUB_PRODUCT_ID, 0),
                            ingredientId = intent.getIntExtra(EXTRA_INGREDIENT_ID, 0),
                            ingredient = intent.getStringExtra(EXTRA_INGREDIENT).orEmpty(),
                            include = intent.getBooleanExtra(EXTRA_INCLUDE, true),
                            categoryCode = intent.getStringExtra(EXTRA_CATEGORY_CODE).orEmpty(),
                            bundle = searchBundle,
                            modifier = Modifier.fillMaxWidth(),
                            onBackClick = {
                                onBackPressedDispatcher.onBackPressed()
                            },
                            onHomeClick = ::onHomeClick,
                            onReSearchClick = ::onReSearchClick,
                            onProductClick = ::onProductClick,
                            onCompareClick = ::onCompareClick,
                            sendAddCompareClick = ::sendAddCompareClick,
                            sendSearchByAddCompareClick = ::sendSearchByAddCompareClick,
                            sendRemoveCompareClick = ::sendRemoveCompareClick,
                            sendExpandCompareProductView = ::sendExpandCompareProductView,
                            sendCollapseCompareProductView = ::sendCollapseCompareProductView,
                            sendCompareClick = ::sendCompareClick,
                            sendReSearchClick = ::sendReSearchClick,
                            sendProductClick = ::sendProductClick,
                            sendProductImpression = ::sendProductImpression,
                            sendSearchByProductImpression = ::sendSearchByProductImpression,
                            sendSearchByProductClick = ::sendSearchByProductClick,
                            sendCategoryFilterClick = ::sendCategoryFilterClick,
                            sendCategoryChange = ::sendCategoryChange,
                            sendOrderClick = ::sendOrderClick,
                            sendOrderChange = ::sendOrderChange,
                            sendSearchInResult = { query ->
                                sendSearchResultFilterAndSort(
                                    uiName = "search_in_results_btn",
                                    query = query,
                                )
                            },
                            sendActionSearchInResult = { query ->
                                sendSearchResultFilterAndSort(
                                    uiName = "search_in_results_key",
                                    query = query,
                                )
                            },
                        )
                    }
                }
            }
        }
        // Registered after setContent. Because onBackClick goes through onBackPressedDispatcher,
        // the on-screen back button and the system back gesture both reach this handler.
        setupBackPressed()
    }

    private fun setupBackPressed() {
        // The callback is tied to this activity's lifecycle and stays enabled, so it replaces the
        // default back behaviour. That is why it must call finish itself, or back would do
        // nothing. Both back paths log the same "back_btn" ui_name.
        onBackPressedDispatcher.addCallback(this) {
            AnalyticsLogger.logEvent(
                this@IngredientSearchResultActivity,
                SCREEN_BACK,
                bundleOf(UI_NAME_KEY to "back_btn"),
            )
            finish()
        }
    }

    /**
     * Builds the screen-event parameters from the launch extras. Ids left at their default of 0
     * are not written. For example, themeId 0, productId 123 and ingredientId 0 yield only
     * product_id = 123.
     */
    private fun buildSearchBundle() {
        val themeId = intent.getIntExtra(EXTRA_THEME_ID, 0)
        val productId = intent.getIntExtra(EXTRA_PRODUCT_ID, 0)
        val ingredientId = intent.getIntExtra(EXTRA_INGREDIENT_ID, 0)

        val bundle = bundleOf().apply {
            if (themeId != 0) putInt(INGREDIENT_THEME_KEY, themeId)
            if (productId != 0) putInt(PRODUCT_ID_KEY, productId)
            if (ingredientId != 0) putInt(INGREDIENT_ID_KEY, ingredientId)

            // These fields are added only for intents from createSearch. The method, sort and
            // referral values are fixed strings, so the event records the initial ingredient-score
            // sort, not any order the user picks later.
            val searchConfig = searchBundle
            if (searchConfig != null) {
                putString(METHOD_KEY, "ingredient")
                putString(SORT_OPTION_KEY, "ingredient_score_desc")
                putString(INCLUDE_INGREDIENT_KEY, searchConfig.includeIngredientList)
                putString(EXCLUDE_INGREDIENT_KEY, searchConfig.excludeIngredientList)
                putString(REFERRAL_KEY, "product_ingredient")
            }
        }

        sendScreenEvent(bundle)
    }

    private fun onHomeClick() {
        // The click is logged before the main screen is started. This activity is not finished, so
        // it stays on the back stack.
        AnalyticsLogger.logEvent(
            this,
            UI_CLICK,
            bundleOf(UI_NAME_KEY to "actionbar_home"),
        )
        val intent = createMainIntent.createWithFilter(this)
        startActivity(intent)
    }

    private fun onCompareClick(products: List<CompareProduct>) {
        // Only each product's itemId is passed on, in the list's order.
        val intent = createIngredientCompareIntent.create(this, products.map { it.itemId })
        startActivity(intent)
    }

    private fun onReSearchClick() {
        // Opens the search entrance with the ingredient content type. This activity is not
        // finished, so returning lands back on these results.
        val nextIntent = createSearchEntranceIntent.create(
            this, false, null,
            ContentIntentFactory.ContentType.Ingredient,
        )
        startActivity(nextIntent)
    }

    private fun onProductClick(productId: Int, subProductId: Int?) {
        // subProductId stays null when the clicked product has none, and is passed through to the
        // detail factory unchanged.
        val nextIntent = createProductDetailIntent.create(
            this,
            productId,
            subProductId, null, false,
        )
        startActivity(nextIntent)
    }

    private fun sendExpandCompareProductView() {
        AnalyticsLogger.logEvent(
            this,
            UI_CLICK,
            bundleOf(UI_NAME_KEY to "product_compare_expand"),
        )
    }

    private fun sendCollapseCompareProductView() {
        AnalyticsLogger.logEvent(
            this,
            UI_CLICK,
            bundleOf(UI_NAME_KEY to "product_compare_collapse"),
        )
    }

    /**
     * index is the position the screen reports for the product. It is logged together with the
     * item id under PRODUCT_COMPARE_ITEM_ADDED.
     */
    private fun sendAddCompareClick(product: CompareProduct, index: Int) {
        val bundle = bundleOf(
            UI_NAME_KEY to "ingredient_search_result_product_compare",
            ITEM_ID_KEY to product.itemId,
            INDEX_KEY to index,
        )
        AnalyticsLogger.logEvent(this, PRODUCT_COMPARE_ITEM_ADDED, bundle)
    }

    /**
     * Logs the same event as sendAddCompareClick for the search's source product, told apart only
     * by ui_name, and carries no index.
     */
    private fun sendSearchByAddCompareClick(product: CompareProduct) {
        val bundle = bundleOf(
            UI_NAME_KEY to "ingredient_search_base_product_compare",
            ITEM_ID_KEY to product.itemId,
        )
        AnalyticsLogger.logEvent(this, PRODUCT_COMPARE_ITEM_ADDED, bundle)
    }

    /**
     * Removal is logged as a generic UI_CLICK rather than a compare event. The item id and
     * position tell which entry was removed.
     */
    private fun sendRemoveCompareClick(product: CompareProduct, index: Int) {
        val bundle = bundleOf(
            UI_NAME_KEY to "product_compare_item_remove_btn",
            ITEM_ID_KEY to product.itemId,
            INDEX_KEY to index,
        )
        AnalyticsLogger.logEvent(this, UI_CLICK, bundle)
    }

    private fun sendCompareClick(products: List<CompareProduct>) {
        // require throws IllegalArgumentException when fewer than two products are passed. Only
        // the first two item ids are logged, so with three products the third is not recorded.
        require(products.size > 1)
        val bundle = bundleOf(
            UI_NAME_KEY to "product_compare_btn",
            "product" to products[0].itemId,
            "product2" to products[1].itemId,
        )
        AnalyticsLogger.logEvent(this, PRODUCT_COMPARE, bundle)
    }

    private fun sendReSearchClick() {
        val bundle = bundleOf(
            UI_NAME_KEY to "ingredient_search_again_btn",
        )
        AnalyticsLogger.logEvent(this, UI_CLICK, bundle)
    }

    private fun sendProductClick(
        product: SearchResultProduct,
        index: Int,
        searchBy: SearchResultBy,
        category: SearchResultCategory?,
        order: SearchResultProductOrderEntity,
        query: String,
    ) {
        // sendProductImpression builds exactly the same fields and differs only in the event name.
        // A change to one bundle leaves the two events out of step unless it is copied to the
        // other. A null category is logged as an empty category_code.
        val bundle = bundleOf(
            INDEX_KEY to index,
            ITEM_ID_KEY to product.itemId,
            ITEM_TYPE_KEY to "product",
            SORT_OPTION_KEY to order.value,
            CATEGORY_CODE_KEY to category?.code.orEmpty(),
            SEARCH_TERM_KEY to query,
        )
        // Adds ui_name and the fields that depend on how the results were searched. It must come
        // after the base bundle is built, since it writes into that same Bundle.
        putSearchBy(bundle, searchBy, product)
        AnalyticsLogger.logEvent(this, PRODUCT_CLICK, bundle)
    }

    private fun sendSearchByProductClick(productId: Int) {
        // Reports a click on the source product the search is based on. It shares ui_name
        // "ingredient_search_source_product" with sendSearchByProductImpression.
        val bundle = bundleOf(
            UI_NAME_KEY to "ingredient_search_source_product",
            ITEM_ID_KEY to productId,
            ITEM_TYPE_KEY to "product",
        )
        AnalyticsLogger.logEvent(this, PRODUCT_CLICK, bundle)
    }

    private fun sendProductImpression(
        product: SearchResultProduct,
        index: Int,
        searchBy: SearchResultBy,
        category: SearchResultCategory?,
        order: SearchResultProductOrderEntity,
        query: String,
    ) {
        val bundle = bundleOf(
            INDEX_KEY to index,
            ITEM_ID_KEY to product.itemId,
            ITEM_TYPE_KEY to "product",
            SORT_OPTION_KEY to order.value,
            CATEGORY_CODE_KEY to category?.code.orEmpty(),
            SEARCH_TERM_KEY to query,
        )
        // Same search-type fields as in sendProductClick, so clicks and impressions for one result
        // can be matched by these keys.
        putSearchBy(bundle, searchBy, product)
        AnalyticsLogger.logEvent(this, PRODUCT_IMPRESSION, bundle)
    }

    private fun sendSearchByProductImpression(productId: Int) {
        val bundle = bundleOf(
            UI_NAME_KEY to "ingredient_search_source_product",
            ITEM_ID_KEY to productId,
            ITEM_TYPE_KEY to "product",
        )
        AnalyticsLogger.logEvent(this, PRODUCT_IMPRESSION, bundle)
    }

    /**
     * Each branch sets ui_name plus the identifiers of its search kind, writing into the caller's
     * bundle. Only the SimilarItemBy branch reads the product, adding similarity through toInt
     * when it is non-null and leaving the key out otherwise.
     */
    private fun putSearchBy(
        bundle: Bundle,
        searchBy: SearchResultBy,
        product: SearchResultProduct,
    ) {
        when (searchBy) {
            is SearchResultBy.IngredientThemeBy -> {
                bundle.putString(UI_NAME_KEY, "search_by_ingredient_theme")
                bundle.putInt(INGREDIENT_THEME_KEY, searchBy.themeId)
            }
            is SearchResultBy.SingleIngredientBy -> {
                bundle.putString(UI_NAME_KEY, "search_by_single_ingredient")
                bundle.putInt(INGREDIENT_ID_KEY, searchBy.ingredientId)
            }
            is SearchResultBy.SimilarItemBy -> {
                bundle.putString(UI_NAME_KEY, "search_by_ingredient_similar_item")
                bundle.putInt(PRODUCT_ID_KEY, searchBy.productId)
                product.similarity?.let {
                    bundle.putInt("similarity", it.toInt())
                }
            }
            is SearchResultBy.ManualConditionBy -> {
                bundle.putString(UI_NAME_KEY, "search_by_ingredient_manual_condition")
                // The condition name is logged through IngredientConditionFormatter rather than as
                // given, and include or exclude is stored as a separate option string.
                bundle.putString(ITEM_NAME_KEY, IngredientConditionFormatter.format(searchBy.name))
                bundle.putString(
                    INGREDIENT_SEARCH_OPTION_KEY,
                    if (searchBy.isIncluded) "include" else "exclude",
                )
            }
            is SearchResultBy.ProductIngredientBy -> {
                // The ingredient lists come from this activity's searchBundle, not from searchBy.
                // If searchBundle is null, both keys are written with null string values.
                bundle.putString(
                    UI_NAME_KEY,
                    "product_ingredient_search_result_item",
                )
                bundle.putString(
                    INCLUDE_INGREDIENT_KEY,
                    searchBundle?.includeIngredientList,
                )
                bundle.putString(
                    EXCLUDE_INGREDIENT_KEY,
                    searchBundle?.excludeIngredientList,
                )
            }
        }
    }

    private fun sendCategoryFilterClick() {
        val bundle = bundleOf(
            UI_NAME_KEY to "product_filter_btn_category",
        )
        AnalyticsLogger.logEvent(this, UI_CLICK, bundle)
    }

    /**
     * Changing the category logs the new code under the filter-and-sort event. Clearing the
     * category (null) logs an empty string.
     */
    private fun sendCategoryChange(category: SearchResultCategory?) {
        val bundle = bundleOf(
            UI_NAME_KEY to "category_filter_option",
            CATEGORY_CODE_KEY to category?.code.orEmpty(),
        )
        AnalyticsLogger.logEvent(this, INGREDIENT_PRODUCT_SEARCH_RESULT_FILTER_AND_SORT, bundle)
    }

    private fun sendOrderClick() {
        val bundle = bundleOf(
            UI_NAME_KEY to "sort_btn",
        )
        AnalyticsLogger.logEvent(this, UI_CLICK, bundle)
    }

    /**
     * order.value is the same string logged as sort_option on product clicks and impressions.
     */
    private fun sendOrderChange(order: SearchResultProductOrderEntity) {
        val bundle = bundleOf(
            UI_NAME_KEY to "sort_option",
            SORT_OPTION_KEY to order.value,
        )
        AnalyticsLogger.logEvent(this, INGREDIENT_PRODUCT_SEARCH_RESULT_FILTER_AND_SORT, bundle)
    }

    /**
     * Shared by the two search-in-results callbacks set up in onCreate. Only uiName tells the
     * button path from the keyboard action path, and query is logged as given.
     */
    private fun sendSearchResultFilterAndSort(
        uiName: String,
        query: String,
    ) {
        AnalyticsLogger.logEvent(
            this,
            INGREDIENT_PRODUCT_SEARCH_RESULT_FILTER_AND_SORT,
            bundleOf(
                UI_NAME_KEY to uiName,
                SEARCH_TERM_KEY to query,
            ),
        )
    }

    /**
     * Each method writes only the extras of its entry mode. onCreate reads every extra with a
     * default, so an extra not written is seen as 0, an empty string or true.
     */
    class IntentFactory : IngredientIntentFactory {

        override fun create(
            context: Context,
            themeId: Int,
            categoryCode: String,
        ): Intent = Intent(context, IngredientSearchResultActivity::class.java).apply {
            putExtra(EXTRA_THEME_ID, themeId)
            putExtra(EXTRA_CATEGORY_CODE, categoryCode)
        }

        /**
         * include is written explicitly here because onCreate would otherwise read it as true.
         */
        override fun createByName(
            context: Context,
            ingredient: String,
            include: Boolean,
            categoryCode: String,
        ): Intent = Intent(context, IngredientSearchResultActivity::class.java).apply {
            putExtra(EXTRA_INGREDIENT, ingredient)
            putExtra(EXTRA_INCLUDE, include)
            putExtra(EXTRA_CATEGORY_CODE, categoryCode)
        }

        override fun createByProduct(
            context: Context,
            productId: Int,
            subProductId: Int?,
        ): Intent = Intent(context, IngredientSearchResultActivity::class.java).apply {
            putExtra(EXTRA_PRODUCT_ID, productId)
            // subProductId is nullable, so it is stored boxed. When it is null, getIntExtra in
            // onCreate returns its default of 0.
            putExtra(EXTRA_SUB_PRODUCT_ID, subProductId)
        }

        override fun createSearch(
            context: Context,
            bundle: IngredientSearchBundle,
        ): Intent = Intent(context, IngredientSearchResultActivity::class.java).apply {
            // The only factory path that makes searchBundle non-null, which in turn adds the
            // method, sort, referral and ingredient-list fields in buildSearchBundle.
            putExtra(EXTRA_SEARCH_BUNDLE, bundle)
        }

        override fun createDetail(
            context: Context,
            ingredientId: Int,
            categoryCode: String,
        ): Intent = Intent(context, IngredientSearchResultActivity::class.java).apply {
            putExtra(EXTRA_INGREDIENT_ID, ingredientId)
            putExtra(EXTRA_CATEGORY_CODE, categoryCode)
        }
    }

    companion object {
        /**
         * The extras are private, so IntentFactory is the only way for other code to build a
         * matching intent.
         */
        private const val EXTRA_THEME_ID = "extra_theme_id"
        private const val EXTRA_PRODUCT_ID = "extra_product_id"
        private const val EXTRA_SUB_PRODUCT_ID = "extra_sub_product_id"
        private const val EXTRA_INGREDIENT_ID = "extra_ingredient_id"
        private const val EXTRA_INGREDIENT = "extra_ingredient"
        private const val EXTRA_INCLUDE = "extra_include"
        private const val EXTRA_CATEGORY_CODE = "extra_category_code"
        private const val EXTRA_SEARCH_BUNDLE = "extra_search_bundle"

        /**
         * Parameter names shared by every analytics bundle in this activity. Renaming one changes
         * the field name logged for all events that use it.
         */
        private const val UI_NAME_KEY = "ui_name"
        private const val ITEM_ID_KEY = "item_id"
        private const val ITEM_TYPE_KEY = "item_type"
        private const val ITEM_NAME_KEY = "item_name"
        private const val INDEX_KEY = "index"
        private const val SORT_OPTION_KEY = "sort_option"
        private const val CATEGORY_CODE_KEY = "category_code"
        private const val SEARCH_TERM_KEY = "search_term"
        private const val INGREDIENT_THEME_KEY = "ingredient_theme"
        private const val INGREDIENT_ID_KEY = "ingredient_id"
        private const val PRODUCT_ID_KEY = "product_id"
        private const val INGREDIENT_SEARCH_OPTION_KEY = "ingredient_search_option"
        private const val INCLUDE_INGREDIENT_KEY = "include_ingredient_list"
        private const val EXCLUDE_INGREDIENT_KEY = "exclude_ingredient_list"
        /**
         * Used only by buildSearchBundle for the screen event.
         */
        private const val METHOD_KEY = "method"
        private const val REFERRAL_KEY = "referral"
    }
}
