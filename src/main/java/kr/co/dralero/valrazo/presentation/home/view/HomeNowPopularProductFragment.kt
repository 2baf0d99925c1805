/*
 * Shows a Compose list of popular product recommendations inside a ViewPager2 page. Taps open a
 * deep link, a recommendation screen or product details, and impressions and clicks are sent to
 * analytics. The composed content reports its layout coordinates to the view model. A touch
 * listener on the pager's inner RecyclerView reads those coordinates to decide whether the pager
 * may take a gesture. The listener is attached once the view exists and removed in onDestroyView,
 * and onResume requests fresh data whose state decides whether anything is drawn.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.descendants
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.navigation.GoodsIntentFactory
import app.navigation.RecommendationIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.home.view.popular.NowPopularProductScreen
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeNowPopularViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.LogParams
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager

/*
 * 지금 가장 HOT한 뷰티 아이템 유저 추천
 */
class HomeNowPopularProductFragment : Hilt_HomeNowPopularProductFragment() {

    companion object

    /**
     * Shared by the Compose content, which writes layout coordinates into it, and the touch
     * listener, which reads them.
     */
    private val viewModel by viewModels<HomeNowPopularViewModel>()

    /**
     * Kept together with the listener so onDestroyView can detach exactly what was attached.
     */
    private var touchTarget: RecyclerView? = null
    private var touchListener: RecyclerView.OnItemTouchListener? = null

    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    @Inject
    lateinit var createRecommendationHerbIntent: RecommendationIntentFactory

    @Inject
    lateinit var internalLinkManager: InternalLinkManager

    /**
     * Runs after onCreateView, so the view is normally present and its parents already include the
     * pager.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.let { attachTouchListener(it) }
    }

    fun attachTouchListener(view: View) {
        val viewpager = findViewPager(view)
        // Takes the pager's first RecyclerView descendant; with no pager or no RecyclerView,
        // nothing is attached and touches keep their default handling.
        val recyclerView = viewpager?.descendants?.firstOrNull { it is RecyclerView } as? RecyclerView
            ?: return
        val listener =
            object : RecyclerView.OnItemTouchListener {
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

                // Keeps the pager from taking over touches that start inside the composed content.
                override fun onInterceptTouchEvent(view: RecyclerView, motionEvent: MotionEvent): Boolean {
                    // Null until coordinates are reported, or once they are detached, and in both
                    // cases the check below yields false.
                    val bounds = viewModel.layoutCoordinates?.takeIf { it.isAttached }?.boundsInWindow()
                    // Only the vertical range is tested; with bounds 200 to 800, a touch at rawY
                    // 500 counts as inside and one at 900 does not.
                    val bound = bounds?.let { (it.top..it.bottom).contains(motionEvent.rawY) } ?: false
                    // Requested only at the start of a gesture, and only when it lands inside the
                    // content.
                    if (motionEvent.action == MotionEvent.ACTION_DOWN && bound) recyclerView.requestDisallowInterceptTouchEvent(true)
                    // Returning false means this listener never claims the gesture, so its
                    // onTouchEvent is never used.
                    return false
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
            }
        recyclerView.addOnItemTouchListener(listener)
        touchTarget = recyclerView
        touchListener = listener
    }

    override fun onDestroyView() {
        // Removed before the view is torn down, and both references are cleared so the
        // RecyclerView is not held afterwards.
        touchListener?.let { touchTarget?.removeOnItemTouchListener(it) }
        touchTarget = null
        touchListener = null
        super.onDestroyView()
    }

    /**
     * Walks up the parent chain recursively and stops with null when a parent is not a View.
     */
    private fun findViewPager(view: View?): ViewPager2? {
        if (view == null) return null
        return when (view.parent) {
            is ViewPager2 -> view.parent as ViewPager2
            else -> findViewPager(view.parent as? View)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle, so it ends with the
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                // On error or with an empty list nothing is composed, so no coordinates are
                // reported either.
                if (!uiState.isError && uiState.recommendations.isNotEmpty()) {
                    NowPopularProductScreen(
                        uiState = { uiState },
                        onShowMore = { deepLink ->
                            if (deepLink.isNotEmpty()) {
                                // A non-empty deep link opens inside the app; an empty one falls
                                // back to the recommendation screen with fixed keys and a remote
                                // config value. The click is logged in both cases, even with an
                                // empty link.
                                internalLinkManager.openUri(requireContext(), Uri.parse(deepLink))
                            } else {
                                startActivity(
                                    createRecommendationHerbIntent.create(
                                        requireContext(),
                                        "home-suggestion",
                                        RemoteConfigManager.getRecommendHomeSuggestion(),
                                        null,
                                        "product"
                                    )
                                )
                            }
                            AnalyticsLogger.logEvent(
                                context = context,
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = LogParams.create("recommend_home_suggestion_more", "recommend_list_view", deepLink)
                            )
                        },
                        onItemClick = { product, position ->
                            AnalyticsLogger.logEvent(
                                context = context,
                                eventName = LogEvent.LogEventName.PRODUCT_CLICK,
                                parameters = product.logParams("recommend_home_suggestion", position)
                            )
                            product.isSimple.takeIf { it }
                                ?.also {
                                    // takeIf turns false into null, so simple products use create,
                                    // and all others fall through the elvis to createWithOptions.
                                    startActivity(createProductDetailIntent.create(requireContext(), product.productId, null, null, false))
                                }
                                ?: startActivity(
                                    createProductDetailIntent.createWithOptions(
                                        requireContext(),
                                        product.productId,
                                        null, null, false
                                    )
                                )
                        },
                        onItemImpression = { product, position ->
                            AnalyticsLogger.logEvent(
                                context = context,
                                eventName = LogEvent.LogEventName.PRODUCT_IMPRESSION,
                                parameters = product.logParams("recommend_home_suggestion", position)
                            )
                        },
                        onGloballyPositioned = { coordinates ->
                            viewModel.updateLayoutCoordinates(coordinates)
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The fetch is repeated on every resume while suggestions are enabled; otherwise the last
        // state stays as it is.
        if (viewModel.suggestionEnabled) {
            viewModel.dispatchIntent(
                HomeNowPopularViewModel.ViewIntent.GetNowPopularProducts
            )
        }
    }
}
