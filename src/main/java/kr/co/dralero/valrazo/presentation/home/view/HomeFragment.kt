/*
 * Builds the home screen as one vertical column inside a NestedScrollView: three Compose views
 * (rolling banner, shortcuts, search trends) followed by product sections, each of which is a
 * child fragment in its own FragmentContainerView. The Compose views collect HomeViewModel state
 * flows and pass user actions back to it as method calls or HomeEvent sends. Banner and shortcut
 * links both go through openBannerLink, which fires an ACTION_VIEW intent. Section fragments are
 * added only on first creation. After recreation, the child fragment manager puts them back into
 * containers matched by id, so each container id must stay stable and unique.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.home.model.HomeSearchTrend
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeContract
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeViewModel
import kr.co.dralero.valrazo.presentation.sample.view.home.HomeSampleSectionFragment
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import logging.AppLogger
import resources.R
import rollingbanner.HomeRollingBanner

class HomeFragment : Hilt_HomeFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it and its state flows survive view
     * recreation, such as a rotation.
     */
    private val homeViewModel: HomeViewModel by viewModels()

    /** The home screen: the rolling banner above the search trends, scrolling under the app bar. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NestedScrollView(requireContext()).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(ComposeView(context).also(::setRollingBannerContent))
                addView(ComposeView(context).also(::setShortcutsContent))
                addView(ComposeView(context).also(::setSearchTrendsContent))
                // The order of the addView calls is the top-to-bottom order on screen.
                addView(section(R.id.home_section_now_popular, savedInstanceState) { HomeNowPopularProductFragment() })
                addView(section(R.id.home_section_recommendation, savedInstanceState) { HomeRecommendationSectionFragment() })
                addView(section(R.id.home_section_today_special_price, savedInstanceState) { HomeTodaySpecialPriceFragment() })
                addView(section(R.id.home_section_skin_type, savedInstanceState) { HomeSkinTypeCategorySectionFragment() })
                addView(section(R.id.home_section_recently_similar, savedInstanceState) { HomeRecentlyProductIngredientSimilarFragment() })
                addView(section(R.id.home_section_review_pick, savedInstanceState) { HomeReviewPickFragment() })
                // The sample goods, where the remote setting show_home_sample turns the section on.
                if (RemoteConfigManager.showHomeSample()) addView(section(R.id.home_section_sample, savedInstanceState) { HomeSampleSectionFragment() })
            })
        }

    /** A section of the home screen: its fragment in a container of its own (restored by the manager). */
    private fun section(containerId: Int, savedInstanceState: Bundle?, create: () -> Fragment): View =
        FragmentContainerView(requireContext()).apply {
            // Restored fragments find their container by this id, and replace targets it too, so
            // two sections sharing an id would end up in the same container.
            id = containerId
            // On recreation the manager has already restored the fragment. Replacing it again
            // would throw away its saved state for a new instance. commit() is asynchronous, so
            // the fragment is attached only after this view tree is returned.
            if (savedInstanceState == null) childFragmentManager.beginTransaction().replace(containerId, create()).commit()
        }

    private fun setRollingBannerContent(composeView: ComposeView) {
        composeView.setContent {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // and recomposes this content on each new banner state.
            val banner by homeViewModel.bannerState.collectAsStateWithLifecycle()

            // isEmpty and banners are lambdas, so they read the current banner state each time
            // they are invoked rather than once at this call.
            HomeRollingBannerSection(
                isEmpty = { banner.banners.isEmpty() },
                banners = { banner.banners },
                onPageChanged = { page ->
                    setCurrentBannerIndex(page)
                    updateBannerIndicatorState()
                },
                onScrolled = { first, last ->
                    onRollingBannerScrolled(first, last)
                },
                onBannerShown = { homeRollingBanner, position, count ->
                    onRollingBannerShown(homeRollingBanner, position, count)
                },
                onBannerClick = { homeRollingBanner, position, count ->
                    onRollingBannerClick(homeRollingBanner, position, count)
                },
                onBannerLinkClick = { bannerLinkUri ->
                    openBannerLink(bannerLinkUri)
                }
            )
        }
    }

    /** The shortcuts below the banner: a tap opens the shortcut's link. */
    private fun setShortcutsContent(composeView: ComposeView) {
        composeView.setContent {
            // If the landing URL is null or blank, for example "  ", takeIf yields null and the
            // tap does nothing. The second callback argument is ignored.
            HomeShortcuts(onShortcutClicked = { shortcut, _ ->
                shortcut.landingUrl?.takeIf { it.isNotBlank() }?.let { openBannerLink(Uri.parse(it)) }
            })
        }
    }

    private fun setSearchTrendsContent(composeView: ComposeView) {
        composeView.setContent {
            val homeSearchTrends by homeViewModel.searchTrendsState.collectAsStateWithLifecycle()

            // increaseIndex lets the auto-scrolling trend view advance the index held in the view
            // model, so the current trend is kept there and not in the composable.
            HomeSearchTrends(
                homeSearchTrends = homeSearchTrends,
                autoScrolling = true,
                increaseIndex = homeViewModel::increaseSearchTrendIndex,
                onImpression = ::sendHomeSearchTrendImpression,
                onClick = ::onHomeSearchTrendClick,
                onMoreClick = ::onHomeSearchTrendMoreClick,
            )
        }
    }

    /** A tap on the trend shown searches for it. */
    fun onHomeSearchTrendClick(homeSearchTrend: HomeSearchTrend) {
        // The clicked trend is not passed on; only the event type reaches the view model.
        homeViewModel.send(HomeContract.HomeEvent.SearchTrendClick)
    }

    fun onHomeSearchTrendMoreClick(homeSearchTrend: HomeSearchTrend) {
        homeViewModel.send(HomeContract.HomeEvent.SearchTrendMoreClick)
    }

    fun sendHomeSearchTrendImpression(homeSearchTrend: HomeSearchTrend) {
        // It uses the nullable context property rather than requireContext, so this call itself
        // does not throw when the fragment is detached. The trend's id is logged under the key
        // "index".
        AnalyticsLogger.logEvent(context, LogEvent.LogEventName.UI_IMPRESSION,
            bundleOf("ui_name" to "search_trend", "keyword" to homeSearchTrend.query, "index" to homeSearchTrend.id))
    }

    private fun setCurrentBannerIndex(index: Int) {
        homeViewModel.setCurrentBannerIndex(index)
    }

    private fun updateBannerIndicatorState() {
        homeViewModel.updateBannerIndicatorState()
    }

    private fun onRollingBannerScrolled(first: Int, last: Int) {
        // Reads the current state value directly. When rollingBannerTracker is null, the scroll
        // range, for example first 2 and last 3, is dropped.
        homeViewModel.bannerState.value.rollingBannerTracker?.onScrolled(
            first = first,
            last = last
        )
    }

    private fun onRollingBannerShown(homeRollingBanner: HomeRollingBanner, position: Int, count: Int) {
        // Position and count are forwarded unchanged, so any impression tracking depends on what
        // the banner composable reports.
        homeViewModel.onBannerImpression(homeRollingBanner, position, count)
    }

    private fun onRollingBannerClick(homeRollingBanner: HomeRollingBanner, position: Int, count: Int) {
        homeViewModel.onBannerClick(homeRollingBanner, position, count)
    }

    private fun openBannerLink(bannerLinkUri: Uri) {
        // If no installed activity handles the URI, startActivity throws
        // ActivityNotFoundException. It is caught and logged, so the tap does nothing.
        try {
            // ACTION_VIEW lets the system choose a handler for the URI: a browser for an http
            // link, or an app that claims the link's scheme or host.
            startActivity(Intent(Intent.ACTION_VIEW, bannerLinkUri))
        } catch (e: ActivityNotFoundException) {
            AppLogger.error(e)
        }
    }
}
