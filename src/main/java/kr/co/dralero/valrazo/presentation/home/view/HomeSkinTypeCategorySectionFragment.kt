/*
 * Shows a Compose recommendation section inside a ViewPager2 page, sends its clicks to product,
 * recommendation or internal-link screens, and logs clicks and impressions. The composed content
 * reports its layout coordinates to the view model through onPositioned. A touch listener on the
 * pager's RecyclerView reads those coordinates on each touch-down inside the section and asks that
 * RecyclerView and its parents not to intercept the rest of the gesture. The listener is added
 * once the fragment's view exists and removed in onDestroyView. onResume can ask the view model to
 * refresh.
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
import javax.inject.Inject
import app.navigation.GoodsIntentFactory
import app.navigation.RecommendationIntentFactory
import kr.co.dralero.valrazo.presentation.home.view.skintype.SkinTypeCategoryContent
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeSkinTypeViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.log.LogParams
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import vo.RecommendationItem

class HomeSkinTypeCategorySectionFragment : Hilt_HomeSkinTypeCategorySectionFragment() {

    companion object

    @Inject
    internal lateinit var internalLinkManager: InternalLinkManager

    @Inject
    internal lateinit var createProductDetailIntent: GoodsIntentFactory

    @Inject
    internal lateinit var createRecommendationHerbIntent: RecommendationIntentFactory

    private val viewModel: HomeSkinTypeViewModel by viewModels()

    /**
     * Holds the RecyclerView and listener that were added together, so onDestroyView removes
     * exactly that pair; without removal, each view recreation would add another listener to the
     * pager's RecyclerView.
     */
    private var attachedRecyclerView: RecyclerView? = null

    private var recyclerTouchListener: RecyclerView.OnItemTouchListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the view is null, or no ViewPager2 or RecyclerView is found above it, no listener is
        // attached.
        view?.let {
            attachRecyclerTouchListener(it)
        }
    }

    private fun attachRecyclerTouchListener(view: View) {
        val viewPager = findViewPager(view)
        // Takes the first RecyclerView among the pager's descendants; the pager holds its pages in
        // such a RecyclerView.
        val recyclerView = viewPager?.descendants?.firstOrNull { it is RecyclerView } as? RecyclerView

        recyclerView ?: return
        val listener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(view: RecyclerView, motionEvent: MotionEvent): Boolean {
                val position = viewModel.layoutCoordinates
                var isTouchInView = false
                if (position != null && position.isAttached) {
                    val rectInWindow = position.boundsInWindow()
                    val touchY = motionEvent.rawY
                    // Only the vertical band is compared, so any x counts. Example: bounds top 400
                    // and bottom 700 with rawY 550 gives true, while rawY 720 gives false.
                    isTouchInView = rectInWindow.top <= touchY && touchY <= rectInWindow.bottom
                }

                // Keeps parents from intercepting a gesture that starts inside the composed section.
                if (motionEvent.action == MotionEvent.ACTION_DOWN && isTouchInView) {
                    recyclerView.requestDisallowInterceptTouchEvent(true)
                }

                // Always returning false means the listener never takes the gesture itself, so
                // events still reach the page's children and onTouchEvent below is never invoked.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
        recyclerView.addOnItemTouchListener(listener)
        attachedRecyclerView = recyclerView
        recyclerTouchListener = listener
    }

    override fun onDestroyView() {
        recyclerTouchListener?.let { attachedRecyclerView?.removeOnItemTouchListener(it) }
        recyclerTouchListener = null
        attachedRecyclerView = null
        super.onDestroyView()
    }

    /**
     * Walks up the parent chain to the nearest ViewPager2 ancestor. The result is null once a
     * parent is not a View, for example at the root of the hierarchy.
     */
    private fun findViewPager(view: View?): ViewPager2? = when {
        view == null -> null
        view.parent is ViewPager2 -> view.parent as ViewPager2
        else -> findViewPager(view.parent as? View)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which matches
            // the fragment's view lifetime rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
                // While loading, or when the list is empty, nothing is composed, so onPositioned
                // never fires and the touch listener sees no coordinates.
                if (uiState.isLoading || uiState.items.isEmpty()) {
                    return@setContent
                }

                SkinTypeCategoryContent(
                    state = { uiState },
                    moreClick = {
                        if (it.isNotEmpty()) {
                            // A non-empty value is parsed as a URI and handled as an internal
                            // link. An empty value falls back to the recommendation screen,
                            // configured from remote config.
                            internalLinkManager.handleInternalLink(requireContext(), Uri.parse(it))
                        } else {
                            val herbIntent = createRecommendationHerbIntent.create(
                                requireContext(),
                                "home-custom2",
                                RemoteConfigManager.getRecommendHomeCustom2(), null, "product"
                            )
                            startActivity(herbIntent)
                        }
                        AnalyticsLogger.logEvent(
                            context,
                            LogEventName.UI_CLICK,
                            LogParams.create("recommend_home_custom2_more", "recommend_list_view", it)
                        )
                    },
                    itemClick = { item: RecommendationItem, index: Int ->
                        AnalyticsLogger.logEvent(
                            context,
                            LogEventName.PRODUCT_CLICK,
                            item.logParams("recommend_home_custom2", index)
                        )
                        if (item.isSimple) {
                            startActivity(createProductDetailIntent.create(requireContext(), item.productId, null, null, false))
                        } else {
                            startActivity(
                                createProductDetailIntent.createWithOptions(
                                    requireContext(),
                                    item.productId, null, null, false
                                )
                            )
                        }
                    },
                    itemImpressed = { item: RecommendationItem, index: Int ->
                        AnalyticsLogger.logEvent(
                            context,
                            LogEventName.PRODUCT_IMPRESSION,
                            item.logParams("recommend_home_custom2", index)
                        )
                    },
                    onPositioned = {
                        viewModel.updateLayoutCoordinates(it)
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A refresh is sent only when the view model reports one is due and screenState equals the
        // FIRST or SECOND type; any other state skips it.
        if (viewModel.shouldRefresh() &&
            (
                viewModel.screenState == HomeSkinTypeViewModel.ScreenState.FIRST.type ||
                    viewModel.screenState == HomeSkinTypeViewModel.ScreenState.SECOND.type
                )
        ) {
            viewModel.sendEvent(HomeSkinTypeViewModel.Event.Refresh)
        }
    }
}
