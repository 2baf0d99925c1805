/*
 * Hosts the product search entrance as a Compose screen and connects its user actions to
 * navigation and analytics. onCreateView hands the fragment arguments and SearchViewModel to
 * SearchProductEntrance, with callbacks for the search field, trend impressions, classification
 * clicks and keyword clicks. onViewCreated then installs the best-selling and banner click
 * handlers on the view model and starts the trend and shopping-event fetches. Because the fetches
 * start in onViewCreated, they run again each time the view is recreated.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.navigation.GoodsIntentFactory
import app.navigation.ListingIntentFactory
import app.navigation.MainTabIntentFactory
import app.navigation.ProductIntentFactory
import di.FragmentDependency
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.search.view.compose.SearchProductEntrance
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchViewModel

/**
 * The search entrance's product tab: the search field (which opens the keyword input), the search
 * trends (a keyword searches it) and the best-selling goods (a row opens its goods).
 */
class SearchProductEntranceFragment : Hilt_SearchProductEntranceFragment() {

    @Inject
    lateinit var valraZoPlusLauncher: MainTabIntentFactory

    @Inject
    lateinit var goodsIntentFactory: GoodsIntentFactory

    @Inject
    lateinit var listingIntentFactory: ListingIntentFactory

    @Inject
    lateinit var productIntentFactory: ProductIntentFactory

    @Inject
    lateinit var internalLinkManager: InternalLinkManager

    @JvmField
    var fragmentDependency: FragmentDependency? = null

    /**
     * Scoped to this fragment. It holds the trend and shopping data along with the click handlers
     * installed in onViewCreated.
     */
    private val viewModel by viewModels<SearchViewModel>()

    override fun getScreenName(): String = "search_entrance_product"

    /** Selects the search trends' classification when the tab shows (the entrance's extra). */
    fun setSearchTrendGroup(group: String) {
        // Reuses the existing bundle when there is one, so other arguments survive. The composable
        // receives this bundle when the view's content is set.
        arguments = (arguments ?: Bundle()).apply { putString("searchTrendGroup", group) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The search field opens the listing screen with an empty keyword and no options.
                // Impressions and classification clicks are logged with the classification. A
                // trend keyword becomes a product_search link with type text and the keyword's
                // name as its query, and it opens through InternalLinkManager like other in-app
                // links.
                SearchProductEntrance(
                    arguments = arguments,
                    viewModel = viewModel,
                    onSearchFieldClick = {
                        startActivity(listingIntentFactory.create(requireContext(), "", false, null, null))
                    },
                    onSearchTrendImpression = { classification ->
                        AnalyticsLogger.logEvent(context, LogEvent.LogEventName.EVENT_IMPRESSION, bundleOf("ui_name" to "search_trend", "classification" to classification))
                    },
                    sendSearchTrendClassificationClick = { classification ->
                        AnalyticsLogger.logEvent(context, LogEvent.LogEventName.UI_CLICK, bundleOf("ui_name" to "search_trend_classification", "classification" to classification))
                    },
                    onSearchTrendClick = { _, keyword ->
                        val link = Uri.Builder().scheme("beautyapp.link").authority("product_search")
                            .appendQueryParameter("type", "text").appendQueryParameter("query", keyword.name).build()
                        internalLinkManager.openLink(requireContext(), link.toString())
                    },
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These handlers are installed on the view model because the best-selling and banner
        // clicks reach it rather than this fragment. A best-selling row opens its goods with this
        // screen's name as the source.
        viewModel.onBestSellingClick = { _, bestSelling ->
            startActivity(goodsIntentFactory.createWithOptions(requireContext(), bestSelling.goodsInfo.goods.id, getScreenName(), null, false))
        }
        // A banner's landingUrl goes through the same link manager as trend keywords.
        viewModel.onShoppingTabBannerClick = { _, banner ->
            internalLinkManager.openLink(requireContext(), banner.landingUrl)
        }
        // Both fetches start after the handlers above are installed, so any rows built from their
        // results already have click handlers.
        viewModel.fetchSearchTrends()
        viewModel.fetchShoppingEvent()
    }

    companion object {
        /**
         * Starts with an empty bundle, so setSearchTrendGroup adds to it instead of creating a new
         * one.
         */
        fun newInstance() = SearchProductEntranceFragment().apply { arguments = Bundle() }
    }
}
