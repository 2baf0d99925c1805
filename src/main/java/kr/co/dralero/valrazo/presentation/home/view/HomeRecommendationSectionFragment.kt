/*
 * Shows a Compose recommendation block inside a fragment and stops an enclosing ViewPager2 from
 * taking over vertical-position gestures that begin on it. The composable reports the carousel's
 * layout coordinates to the view model under "recommendation_section". The touch listener
 * installed in onViewCreated reads them back on each touch. onCreateView renders only the Success
 * state of the view model's uiState, and onResume asks the view model to refresh. The listener is
 * removed in onDestroyView. Clicks and impressions are logged through AnalyticsLogger, and clicks
 * then start activities built by the injected intent factories.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.descendants
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.GoodsIntentFactory
import app.navigation.RecommendationIntentFactory
import kr.co.dralero.valrazo.presentation.component.recommendation.RecentlyIngredientSection
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationCarousel
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationSection
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeRecommendationUiState
import kr.co.dralero.valrazo.presentation.home.viewmodel.RecommendationViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.util.ComposeRenderTrace

@AndroidEntryPoint
class HomeRecommendationSectionFragment : Hilt_HomeRecommendationSectionFragment(){

    /**
     * Resolves to this fragment, so the view model below lives in the fragment's own
     * ViewModelStore rather than the activity's; because Fragment implements
     * HasDefaultViewModelProviderFactory, the casts below succeed and their fallbacks are not
     * reached.
     */
    private val viewModelOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    private val recommendationViewModel: RecommendationViewModel by createViewModelLazy(
        RecommendationViewModel::class,
        { viewModelOwner.viewModelStore },
        {
            (viewModelOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (viewModelOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )
    /**
     * Both factories are lateinit and filled by Hilt injection; reading them before the fragment
     * is injected throws.
     */
    @Inject lateinit var createRecommendationHerbIntent: RecommendationIntentFactory
    @Inject lateinit var createProductDetailIntent: GoodsIntentFactory

    companion object
    /**
     * Kept so onDestroyView can remove exactly the listener that was added; both stay null when no
     * ViewPager2 ancestor or inner RecyclerView is found.
     */
    private var pagerRecyclerView: RecyclerView? = null
    private var pagerTouchListener: RecyclerView.OnItemTouchListener? = null
    /**
     * Takes the first RecyclerView under the nearest ViewPager2 ancestor, which is the pager's own
     * scrolling list, and returns without installing anything if there is none.
     */
    private fun setupRecyclerTouchListener(view: View) {
        val viewPager = findParentViewPager(view)
        val recyclerView = viewPager?.descendants?.firstOrNull {
            it is RecyclerView
        } as? RecyclerView ?: return

        // Stops the pager from taking over gestures that start inside the recommendation section.
        val touchListener = object : RecyclerView.OnItemTouchListener {

            // Always returns false, so this listener never claims a gesture; its only effect is
            // the disallow request on a qualifying ACTION_DOWN.
            override fun onInterceptTouchEvent(view: RecyclerView, motionEvent: MotionEvent): Boolean {
                // The key must match the one saved in onCreateView; until the carousel has been
                // laid out there is no entry and the touch counts as outside.
                val sectionLayoutCoordinates = recommendationViewModel.getSectionPositions()["recommendation_section"]
                // Detached coordinates are skipped, and only the vertical range is tested. For
                // example, with bounds top 400 and bottom 900, a rawY of 650 is inside and 950 is
                // outside, whatever the x position.
                val isTouchInSection = sectionLayoutCoordinates?.takeIf { it.isAttached }?.let { coordinates ->
                    val bounds = coordinates.boundsInWindow()
                    val y = motionEvent.rawY
                    bounds.top <= y && y <= bounds.bottom
                } ?: false

                // The framework clears the disallow flag at each new ACTION_DOWN, so the request
                // has to be made again at the start of every gesture that begins in the section.
                if (motionEvent.action == MotionEvent.ACTION_DOWN && isTouchInSection) {
                    recyclerView.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            // Left empty because RecyclerView only forwards touch events to a listener whose
            // onInterceptTouchEvent returned true, and this one never does.
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }

        recyclerView.addOnItemTouchListener(touchListener)
        pagerRecyclerView = recyclerView
        pagerTouchListener = touchListener
    }

    /**
     * Walks up the parent chain recursively and returns the nearest ViewPager2 ancestor. It
     * returns null once a parent is not a View, or when there is no parent.
     */
    private fun findParentViewPager(view: View?): ViewPager2? {
        if (view == null) return null
        if (view.parent is ViewPager2) {
            return view.parent as ViewPager2
        }
        return findParentViewPager(view.parent as? View)
    }




    /**
     * The header section is always shown. The ingredient section appears only when its title is
     * not blank, and the carousel only when there are products. Only the carousel reports
     * positions, so with no products the touch listener never finds the section.
     */
    @Composable
    fun HomeRecommendationScreen(
        uiState: HomeRecommendationUiState.Success,
        onGloballyPositioned: (LayoutCoordinates) -> Unit,
    ) {
        Column(
            modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            RecommendationSection(
                title = uiState.title,
                subTitle = uiState.subtitle,
                onMoreClick = {
                    AnalyticsLogger.logEvent(
                        requireContext(),
                        LogEvent.LogEventName.UI_CLICK,
                        bundleOf(
                            "ui_name" to "recommend_home_custom_more",
                            "event_name_hint" to "recommend_list_view"
                        )
                    )
                    startActivity(createRecommendationHerbIntent.create(
                        requireContext(),
                        "home-custom",
                        RemoteConfigManager.instance.getRecommendHomeCustom(), null, "product"
                    ))
                },
                hasMore = uiState.hasMore
            )

            if (uiState.recentIngredientTitle.isNotBlank()) {
                RecentlyIngredientSection(
                    items = uiState.recentIngredients,
                    title = uiState.recentIngredientTitle,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    subTitle = uiState.recentIngredientSubtitle,
                    footerText = uiState.recentIngredientFooter,
                )
            }

            if (uiState.products.isNotEmpty()){
                RecommendationCarousel(
                    title = uiState.carouselTitle,
                    items = uiState.products,
                    onItemClick = { item, index ->
                        AnalyticsLogger.logEvent(
                            requireContext(),
                            LogEvent.LogEventName.PRODUCT_CLICK,
                            item.logParams("recommend_home_custom", index)
                        )
                        if (item.isSimple) {
                            startActivity(createProductDetailIntent.create(requireContext(), item.productId, null, null, false))
                        }
                        else {
                            startActivity(createProductDetailIntent.createWithOptions(requireContext(), item.productId, null, null, false))
                        }
                    },
                    onItemImpression = { item, index ->
                        AnalyticsLogger.logEvent(
                            requireContext(),
                            LogEvent.LogEventName.PRODUCT_IMPRESSION,
                            item.logParams("recommend_home_custom", index)
                        )
                    },
                    onGloballyPositioned = onGloballyPositioned
                )
            }



        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, tying it to the
        // fragment's view rather than to the ComposeView's window attachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collection pauses while the lifecycle is below STARTED and resumes afterwards.
            val uiState by recommendationViewModel.uiState.collectAsStateWithLifecycle()
            // The trace is given a condition that is true while the state is Loading.
            ComposeRenderTrace("main_home_personalized_recommendation_render_trace") { uiState is HomeRecommendationUiState.Loading }
            // Loading and any other non-Success state render nothing.
            when (val state = uiState) {
                is HomeRecommendationUiState.Success -> HomeRecommendationScreen(
                    uiState = state,
                    onGloballyPositioned = {
                        recommendationViewModel.saveSectionPosition("recommendation_section", it)
                    }
                )
                else-> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation, so the data is reloaded
        // each time the page returns to the foreground.
        recommendationViewModel.refresh()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installed after the view exists; if no ViewPager2 ancestor is reachable from the view at
        // this point, no listener is added.
        setupRecyclerTouchListener(view)
    }

    override fun onDestroyView() {
        // Removes the listener from the pager's RecyclerView before dropping the references.
        // Otherwise the pager would keep a listener that calls into this fragment's view model
        // after its view is gone.
        pagerTouchListener?.let { pagerRecyclerView?.removeOnItemTouchListener(it) }
        pagerRecyclerView = null
        pagerTouchListener = null
        super.onDestroyView()
    }

}
