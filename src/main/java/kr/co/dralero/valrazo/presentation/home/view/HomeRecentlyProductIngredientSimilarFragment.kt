/*
 * Shows a Compose recommendation section and hides it entirely while loading or when the list is
 * empty. Clicks, impressions and compare taps become analytics events and activity launches or
 * deep links. The composable reports its layout coordinates to the view model. A touch listener on
 * the enclosing ViewPager2's RecyclerView reads those coordinates, so that a press inside the
 * section keeps the pager from taking the gesture. Each resume refreshes the data, but only while
 * the view model reports the section as visible.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.descendants
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.home.view.recently.RecentlyProductIngredientSimilarScreen
import kr.co.dralero.valrazo.presentation.home.viewmodel.RecentlyProductIngredientSimilarViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.LogParams
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import app.navigation.GoodsIntentFactory
import app.navigation.CompareIntentFactory
import app.navigation.RecommendationIntentFactory

/**
 * 홈 최근 본 제품 성분 유사 추천 Fragment
 */
@AndroidEntryPoint
class HomeRecentlyProductIngredientSimilarFragment : Hilt_HomeRecentlyProductIngredientSimilarFragment() {

    /**
     * Scoped to this fragment. It is the shared state between the composable, which writes
     * layoutCoordinates, and the touch listener, which reads them.
     */
    private val viewModel: RecentlyProductIngredientSimilarViewModel by viewModels()
    
    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory
    
    @Inject
    lateinit var internalLinkManager: InternalLinkManager

    @Inject
    lateinit var createRecommendationHerbIntent: RecommendationIntentFactory
    
    @Inject
    lateinit var createIngredientCompareIntent: CompareIntentFactory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // setupPagerTouchListener walks up the parent chain, so it relies on the ComposeView from
        // onCreateView already being placed in its container.
        view?.let { setupPagerTouchListener(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed rather than when the fragment is.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle( )
            // remember keeps one lambda instance across recompositions, so onGloballyPositioned
            // always receives the same callback.
            val onLayoutCoordinates = remember {
                { coordinates: LayoutCoordinates ->
                    viewModel.updateLayoutCoordinates(coordinates)
                }
            }
            // Returning early leaves the ComposeView blank, and no new coordinates are reported;
            // the isAttached check in the touch listener covers the stale ones.
            if (uiState.isLoading || uiState.recommendations.isEmpty()) {
                return@setContent
            }

            // uiState is passed as a lambda, so the screen reads the current value when it needs
            // it rather than a captured snapshot.
            RecentlyProductIngredientSimilarScreen(
                uiState = { uiState },
                onShowMore = { deepLink ->
                    if (deepLink.isNotEmpty()) {
                        // A non-empty deep link is routed through the link manager; an empty one
                        // falls back to the recommendation list built from the remote config
                        // value. The click is logged in both cases, with the possibly empty link.
                        internalLinkManager.openUri(requireContext(), Uri.parse(deepLink))
                    } else {
                        startActivity(
                            createRecommendationHerbIntent.create(
                                requireContext(),
                                "home-custom3",
                                RemoteConfigManager.getRecommendHomeCustom3(), null, "product"
                            )
                        )
                    }

                    AnalyticsLogger.logEvent(
                        context,
                        eventName = LogEvent.LogEventName.UI_CLICK,
                        LogParams.create("recommend_home_custom3_more", "recommend_list_view", deepLink)
                    )
                },
                onItemClick = { item, index ->
                    AnalyticsLogger.logEvent(
                        context,
                        eventName = LogEvent.LogEventName.PRODUCT_CLICK,
                        item.logParams("recommend_home_custom3", index)
                    )

                    val intent = if (item.isSimple) {
                        // isSimple only chooses between create and createWithOptions; the product
                        // id and the other arguments are the same in both calls.
                        createProductDetailIntent.create(
                            requireContext(),
                            item.productId, null, null, false
                        )
                    } else {
                        createProductDetailIntent.createWithOptions(
                            requireContext(),
                            item.productId, null, null, false
                        )
                    }

                    startActivity(intent)
                },
                onItemImpression = { item, index ->
                    AnalyticsLogger.logEvent(
                        context,
                        eventName = LogEvent.LogEventName.PRODUCT_IMPRESSION,
                        item.logParams("recommend_home_custom3", index)
                    )
                },
                onGloballyPositioned = onLayoutCoordinates,
                onClickIngredientCompare = { recommendItem, _ ->
                    uiState.reasonProductId?.let { productId ->
                        val idList =
                            listOf(productId, recommendItem.productId)

                        // Runs only when the state has a reasonProductId; otherwise the tap does
                        // nothing, not even logging. The list holds the base product first, then
                        // the recommended one.
                        AnalyticsLogger.logEvent(
                            context,
                            LogEvent.LogEventName.PRODUCT_COMPARE,
                            recommendItem.toCompareLogParams(eventSectionValue = "recent_similar_ingredient_section", baseProductId = productId, anotherProductId = recommendItem.productId)
                        )

                        startActivity(
                            createIngredientCompareIntent.create(
                                requireContext(),
                                idList
                            )
                        )
                    }
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()

        if (viewModel.isRecommendVisible) {
            // Reloads on every resume, not just the first, but only after the view model has
            // marked the section visible.
            viewModel.dispatchIntent(RecentlyProductIngredientSimilarViewModel.ViewModelEvent.GetRecentlyProductIngredientSimilar)
        }
    }

    private fun setupPagerTouchListener(view: View) {
        val recyclerView = findParentViewPager(view)?.let {
            // Takes the first RecyclerView found below the pager, which is the pager's internal
            // list. With no pager or no RecyclerView, no listener is installed.
            it.descendants.firstOrNull { child -> child is RecyclerView } as? RecyclerView
        } ?: return

        val listener = object : RecyclerView.OnItemTouchListener {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onInterceptTouchEvent(view: RecyclerView, motionEvent: MotionEvent): Boolean {
                // Only the vertical span is checked. For example, with bounds 300..700 and rawY
                // 450, a down event counts as inside; with rawY 720 it does not.
                val bounds = viewModel.layoutCoordinates?.takeIf { it.isAttached }?.boundsInWindow()
                val isInBounds = bounds?.let { it.top <= motionEvent.rawY && motionEvent.rawY <= it.bottom } ?: false

                if (motionEvent.action == MotionEvent.ACTION_DOWN && isInBounds) {
                    recyclerView.requestDisallowInterceptTouchEvent(true)
                }

                // Always returns false, so this listener never consumes events; it only sets the
                // disallow flag for the gesture that starts with the down event.
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
        recyclerView.addOnItemTouchListener(listener)
        // The RecyclerView belongs to the parent pager and can outlive this view. Removing the
        // listener on ON_DESTROY stops a recreated view from stacking a second listener.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                recyclerView.removeOnItemTouchListener(listener)
            }
        })
    }

    /**
     * Recurses upward and returns the nearest ViewPager2 ancestor. It gives null once a parent is
     * not a View, since the safe cast passes null to the next call.
     */
    private fun findParentViewPager(view: View?): ViewPager2? {
        if (view == null) return null

        if (view.parent is ViewPager2) {
            return view.parent as ViewPager2
        } else {
            return findParentViewPager(view.parent as? View)
        }
    }

    companion object
}
