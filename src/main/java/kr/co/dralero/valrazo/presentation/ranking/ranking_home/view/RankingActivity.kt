/*
 * Hosts the ranking home screen as a Compose activity and turns the screen's user actions into
 * analytics events and navigation. onCreate reads the ranking and ranking detail ids from the
 * launching intent and hands them to RankingScreen. It also passes the activity's own handlers as
 * callbacks, so each tap or impression comes back here. Product handlers build one shared
 * parameter bundle, add ad logging only for items with a positive adId, and on click also open
 * product detail. The nested RankingIntentFactory writes the same extra keys that onCreate later
 * reads.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import ao.RecommendedAdData
import ao.RecommendedAdLogger
import dagger.hilt.android.AndroidEntryPoint
import dao.UserDao
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingDetailNavigator
import ranking.RankingCategory
import rankingtoggle.RankingToggle
import rankingtoggle.RankingToggle.Main
import app.navigation.ContentIntentFactory
import app.navigation.ContextIntentFactoryL
import app.navigation.GoodsIntentFactory
import app.navigation.LaunchIntentFactory
import app.navigation.RankingDetailIntentFactory
import app.navigation.SortIntentFactory
import rankingproduct.RankingProduct
import resources.StringResources

@AndroidEntryPoint
class RankingActivity : RankingHomeActivityBase() {

    private var toolbar: Toolbar? = null

    @Inject
    lateinit var createCartIntent: ContextIntentFactoryL

    @Inject
    lateinit var createSearchEntranceIntent: ContentIntentFactory

    @Inject
    lateinit var createValraZoSimpleWebActivityIntent: LaunchIntentFactory

    @Inject
    lateinit var logger: RankingDetailNavigator

    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    @Inject
    lateinit var createComposeRankingDetailIntent: RankingDetailIntentFactory

    @Inject
    lateinit var userDao: UserDao

    /**
     * Injected as a plain String, so the binding that supplies it decides which page
     * openRankingRules loads.
     */
    @Inject
    lateinit var rankingRulesUrl: String

    override fun getToolbar() = toolbar

    override fun getScreenName() = "ranking_home"

    private fun registerBackCallback() {
        // Tied to this activity's lifecycle, so it is removed when the activity is destroyed.
        // Every back gesture lands here, and so does the screen's own back button through
        // onBackPressed. It logs SCREEN_BACK first and then finishes, so the event is sent before
        // the activity closes.
        onBackPressedDispatcher.addCallback(this) {
            AnalyticsLogger.logEvent(
                this@RankingActivity,
                LogEventName.SCREEN_BACK,
                bundleOf("ui_name" to "back_btn")
            )
            this@RankingActivity.finish()
        }
    }

    private fun onCartClick() {
        AnalyticsLogger.logEvent(this, LogEventName.VIEW_CART, bundleOf("ui_name" to "actionbar_cart_btn"))
        startActivity(createCartIntent.create(this))
    }

    private fun onSearchClick() {
        AnalyticsLogger.logEvent(this, LogEventName.UI_CLICK, bundleOf("event_name_hint" to "product_search_begin", "ui_name" to "actionbar_search_btn"))
        startActivity(createSearchEntranceIntent.create(this, false, null, ContentIntentFactory.ContentType.Text))
    }

    fun logScreenView() {
        // Reports the screen as "main" through the injected navigator; onCreate calls it, so it
        // runs again each time the activity is recreated.
        logger.onNavigate(this, "main")
    }

    fun onFilterChange(category: RankingCategory, attribute: RankingCategory.Attribute?) {
        // A missing attribute is logged as an empty string, so the product_attribute_id key is
        // always present in the bundle.
        val attrId = attribute?.id ?: ""
        AnalyticsLogger.logEvent(
            this,
            LogEventName.PRODUCT_RANKING_FILTER_AND_SORT,
            bundleOf(
                "ui_name" to "category_filter_option",
                "category_id" to category.id,
                "product_attribute_id" to attrId
            )
        )
    }

    fun onProductClick(toggle: RankingToggle, category: RankingCategory, attribute: RankingCategory.Attribute?, product: RankingProduct) {
        val attrId = attribute?.id ?: ""
        // Keys shared by click and impression events; is_shopping is sent as "Y" or "N" rather
        // than as a boolean.
        val params = bundleOf(
            "ranking_mode" to toggle.toLogValue(this),
            "item_type" to "product",
            "item_id" to product.detail.id,
            "category_id" to category.id,
            "product_attribute_id" to attrId,
            "is_shopping" to if (product.detail.isShopping) "Y" else "N"
        )
        // Ads and ranked items report position under different keys. An ad at rank 3 gets ui_name
        // ranking_recommended_product_ad_product_item and index 3. A regular product at rank 3
        // gets ui_name ranking_home and ranking 3.
        if (product.isAd()) {
            params.putString("ui_name", "ranking_recommended_product_ad_product_item")
            params.putInt("index", product.rank)
        } else {
            params.putString("ui_name", "ranking_home")
            params.putInt("ranking", product.rank)
        }

        AnalyticsLogger.logEvent(this, LogEventName.PRODUCT_CLICK, params)

        // Both ad loggers check adId themselves, so for a product with adId 0 only the
        // PRODUCT_CLICK event above goes out. Navigation runs last, after all logging.
        logRecommendedAd(false, product, toggle)
        logAdClick(product, toggle)
        openProductDetail(product.detail.id)
    }

    /**
     * Builds the same bundle as onProductClick but logs PRODUCT_IMPRESSION and the impression
     * forms of the ad events, and does not navigate.
     */
    fun onProductImpression(toggle: RankingToggle, category: RankingCategory, attribute: RankingCategory.Attribute?, product: RankingProduct) {
        val attrId = attribute?.id ?: ""
        val params = bundleOf(
            "ranking_mode" to toggle.toLogValue(this),
            "item_type" to "product",
            "item_id" to product.detail.id,
            "category_id" to category.id,
            "product_attribute_id" to attrId,
            "is_shopping" to if (product.detail.isShopping) "Y" else "N"
        )
        if (product.isAd()) {
            params.putString("ui_name", "ranking_recommended_product_ad_product_item")
            params.putInt("index", product.rank)
        } else {
            params.putString("ui_name", "ranking_home")
            params.putInt("ranking", product.rank)
        }

        AnalyticsLogger.logEvent(this, LogEventName.PRODUCT_IMPRESSION, params)

        logRecommendedAd(true, product, toggle)
        logAdImpression(product, toggle)
    }

    fun onToggleClick(toggle: RankingToggle) {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "ranking_mode_tab",
                "mode" to toggle.toLogValue(this)
            )
        )
    }

    fun logThemeClick(englishName: String?) {
        // A null English name logs nothing. For a name such as "beauty", the event carries ui_name
        // theme_item_beauty and event_name_hint product_ranking_by_beauty_view.
        englishName?.let {
            AnalyticsLogger.logEvent(
                this,
                LogEventName.UI_CLICK,
                bundleOf(
                    "ui_name" to "theme_item_$it",
                    "event_name_hint" to "product_ranking_by_${it}_view"
                )
            )
        }
    }

    /**
     * Sends the recommended-ad event through RecommendedAdLogger, choosing impression or click by
     * the flag; items with adId 0 or below are skipped.
     */
    fun logRecommendedAd(isImpressionEvent: Boolean, item: RankingProduct, toggle: RankingToggle) {
        if (item.adId > 0) {
            // The sub name separates the Main toggle from every other toggle, which is reported as
            // trending.
            val data = RecommendedAdData(
                item.adId,
                "ad_ranking_recommend",
                if (toggle is Main) "ad_ranking_recommend_main_ranking" else "ad_ranking_recommend_main_trending",
                item.rank,
                userId = userDao.getUser()?.userId
            )
            if (isImpressionEvent) {
                RecommendedAdLogger.logImpression(this, data, data.toLogParams())
            } else {
                RecommendedAdLogger.logClick(this, data, data.toLogParams())
            }
        }
    }

    /**
     * Sends this app's own ad click event alongside the RecommendedAdLogger one; item_id carries
     * the ad id, not the product id.
     */
    fun logAdClick(detail: RankingProduct, toggle: RankingToggle) {
        if (detail.adId > 0) {
            val params = bundleOf(
                "item_id" to detail.adId,
                "ad_name" to "ad_ranking_recommend",
                "ad_sub_name" to if (toggle is Main) "ad_ranking_recommend_main_ranking" else "ad_ranking_recommend_main_trending"
            )
            AnalyticsLogger.logEvent(this, LogEventName.VALRAZO_AD_CLICK, params)
        }
    }

    /**
     * Impression counterpart of logAdClick, with the same adId gate and the same parameters.
     */
    fun logAdImpression(detail: RankingProduct, toggle: RankingToggle) {
        if (detail.adId > 0) {
            val params = bundleOf(
                "item_id" to detail.adId,
                "ad_name" to "ad_ranking_recommend",
                "ad_sub_name" to if (toggle is Main) "ad_ranking_recommend_main_ranking" else "ad_ranking_recommend_main_trending"
            )
            AnalyticsLogger.logEvent(this, LogEventName.VALRAZO_AD_IMPRESSION, params)
        }
    }

    fun logDescriptionClick() {
        AnalyticsLogger.logEvent(this, LogEventName.UI_CLICK, bundleOf("ui_name" to "ranking_description"))
    }

    fun openProductDetail(productId: Int) {
        // Opens product detail with only the product id; the remaining arguments are passed as
        // null, null and false.
        startActivity(createProductDetailIntent.create(this, productId, null, null, false))
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the content is set, so the very first back press already goes through
        // the logging callback.
        registerBackCallback()
        logScreenView()

        setContent {
            // A transparent ripple hides the default press indication
            CompositionLocalProvider(
                LocalRippleConfiguration provides null,
                LocalIndication provides ripple(color = Color(0x00FFFFFF))
            ) {
                // A missing extra reads as 0, so a launch without ids still builds the screen,
                // with 0 for both ids.
                RankingScreen(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .windowInsetsPadding(WindowInsets.systemBars),
                    rankingId = intent.getIntExtra("extra_ranking_id", 0),
                    rankingDetailId = intent.getIntExtra("extra_ranking_detail_id", 0),
                    onBackClick = {
                        onBackPressedDispatcher.onBackPressed()
                    },
                    onSearchClick = ::onSearchClick,
                    onCartClick = ::onCartClick,
                    onShortcutClick = { shortCut ->
                        logThemeClick(shortCut.englishName)
                        openRankingDetail(
                            rankingId = shortCut.rankingId,
                            rankingDetailId = shortCut.rankingDetailId,
                        )
                    },
                    onShortcutIgnore = {
                    },
                    onToggleClick = ::onToggleClick,
                    onFilterChange = ::onFilterChange,
                    onRulesAndDescriptionClick = {
                        openRankingRules()
                        logDescriptionClick()
                    },
                    onProductClick = ::onProductClick,
                    onProductImpression = ::onProductImpression,
                )
            }
        }
    }

    /**
     * Builds the intent through the injected factory; a null rankingDetailId is passed on
     * unchanged.
     */
    fun openRankingDetail(rankingId: Int, rankingDetailId: Int?) {
        startActivity(
            createComposeRankingDetailIntent.create(
                context = this,
                rankingId = rankingId,
                rankingDetailId = rankingDetailId
            )
        )
    }

    /**
     * Opens the injected rules URL in a simple web activity in PAGE mode, titled with the ranking
     * introduction string.
     */
    fun openRankingRules() {
        startActivity(
            createValraZoSimpleWebActivityIntent.create(
                this,
                rankingRulesUrl,
                this.getString(StringResources.ranking_introduction_title),
                null, null, LaunchIntentFactory.LaunchMode.PAGE
            )
        )
    }

    /**
     * Builds the intent that launches this activity. Its extra keys must match the ones onCreate
     * reads, or the screen falls back to 0 for both ids.
     */
    class RankingIntentFactory : SortIntentFactory {
        override fun create(
            context: Context,
            rankingId: Int?,
            rankingDetailId: Int?,
        ): Intent {
            return Intent(context, RankingActivity::class.java).apply {
                putExtra("extra_ranking_id", rankingId)
                putExtra("extra_ranking_detail_id", rankingDetailId)
            }
        }
    }

    companion object
}
