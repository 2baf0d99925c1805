/*
 * Shows a horizontally scrolling carousel of picked reviews, drawn with Compose inside a
 * ComposeView. Clicks and impressions from the carousel go to ReviewPickViewModel as actions. The
 * fragment collects the view model's events from onCreate onward and turns them into activity
 * launches or analytics log calls. The view model belongs to the parent fragment, so its state and
 * the carousel's last layout coordinates are shared through it. A touch listener on the enclosing
 * ViewPager2's inner RecyclerView reads those coordinates to hold on to gestures that start over
 * the carousel; it is added once the view exists and removed in onDestroyView.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import designtoken.TitleSize
import titlestyle.TitleType
import entity.PickedReview
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.category.category_explore.view.component.bindScrollState
import kr.co.dralero.valrazo.presentation.home.view.component.ReviewPickItem
import kr.co.dralero.valrazo.presentation.home.viewmodel.ReviewPickViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.valrazo.designsystem.component.title.SectionTitle
import app.navigation.GoodsIntentFactory
import app.navigation.IntIntentFactory

@AndroidEntryPoint
class HomeReviewPickFragment : Hilt_HomeReviewPickFragment() {

    /**
     * Builds the intent for product detail; openProductDetail calls it with the product id.
     */
    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    /**
     * Builds the intent for review detail; openReviewDetail calls it with the review id.
     */
    @Inject
    lateinit var createReviewDetailIntent: IntIntentFactory

    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this fragment is not
     * nested; the lazy lookup happens on first access.
     */
    private val viewModel: ReviewPickViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Kept with touchListener so onDestroyView can remove the listener from the same RecyclerView
     * it was added to.
     */
    private var touchRecyclerView: RecyclerView? = null
    private var touchListener: RecyclerView.OnItemTouchListener? = null

    // 부모 ViewPager가 캐러셀 영역에서 시작된 터치를 가로채지 않도록 함
    private fun attachTouchListener(view: View) {
        // Finds the first RecyclerView child of the nearest ViewPager2 ancestor; if there is no
        // such ancestor or child, no listener is added.
        findViewPager(view)?.children
            ?.find { it is RecyclerView }
            ?.let { it as? RecyclerView }
            ?.let { recyclerView ->
                val listener = object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(
                        view: RecyclerView,
                        motionEvent: MotionEvent
                    ): Boolean {
                        // The carousel counts as hit only if its coordinates are known and still
                        // attached, and the touch's raw Y lies within its top and bottom,
                        // inclusive. X is not checked, so any touch in that vertical band counts:
                        // with top 300 and bottom 600, a rawY of 450 gives true and 650 gives
                        // false.
                        val isInCarousel = viewModel.layoutCoordinates
                            ?.takeIf { it.isAttached }
                            ?.boundsInWindow()
                            ?.let {
                                val rawY = motionEvent.rawY
                                it.top <= rawY && rawY <= it.bottom
                            } ?: false

                        // Only the down event sets the disallow flag, because that flag is cleared
                        // when each new gesture starts; setting it once keeps the pager's
                        // RecyclerView and its ancestors from intercepting the rest of that
                        // gesture.
                        if (motionEvent.action == MotionEvent.ACTION_DOWN && isInCarousel) {
                            recyclerView.requestDisallowInterceptTouchEvent(true)
                        }

                        // Always false, so this listener never takes the gesture itself; the
                        // carousel keeps receiving it.
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    }

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                    }
                }
                recyclerView.addOnItemTouchListener(listener)
                touchRecyclerView = recyclerView
                touchListener = listener
            }
    }

    override fun onDestroyView() {
        // Removes the listener before the references are cleared, so the pager's RecyclerView
        // keeps no listener from a destroyed view.
        touchListener?.let { touchRecyclerView?.removeOnItemTouchListener(it) }
        touchListener = null
        touchRecyclerView = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The parent chain is walked from here; each new view adds one listener, and onDestroyView
        // removes it.
        view?.let { attachTouchListener(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection is tied to the fragment's lifecycle, not the view's, so events can arrive
        // while no view exists. The open handlers skip when context is null, but the log handlers
        // call requireContext and need the fragment to be attached.
        lifecycleScope.launch {
            viewModel.events.collect { handleViewEvent(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so each
            // recreated view starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ReviewPickScreen()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only statuses B and C trigger a refresh on view creation; any other status leaves the
        // shared state as it is.
        if (viewModel.statusType == ReviewPickViewModel.Status.B.type ||
            viewModel.statusType == ReviewPickViewModel.Status.C.type
        ) {
            viewModel.send(ReviewPickViewModel.Action.Refresh)
        }
    }

    /**
     * Recurses up through parents and returns the first parent that is a ViewPager2. It returns
     * null when it reaches a parent that is not a View, such as the root.
     */
    private fun findViewPager(view: View?): ViewPager2? {
        return when {
            view == null -> null
            view.parent is ViewPager2 -> view.parent as ViewPager2
            else -> findViewPager(view.parent as? View)
        }
    }

    @Composable
    private fun ReviewPickScreen() {
        val reviewPick by viewModel.state.collectAsStateWithLifecycle()

        // Each click sends its log action before its navigation action. The index is the item's
        // position in the list, as supplied by ReviewCarousel.
        val onReviewClick = { reviewId: Int, index: Int ->
            viewModel.send(ReviewPickViewModel.Action.ReviewClickLog(reviewId, index))
            viewModel.send(ReviewPickViewModel.Action.ReviewClick(reviewId))
        }

        val onProductClick = { productId: Int, reviewId: Int, index: Int ->
            viewModel.send(ReviewPickViewModel.Action.ProductClickLog(productId, reviewId, index))
            viewModel.send(ReviewPickViewModel.Action.ProductClick(productId))
        }

        val onReviewImpression = { reviewId: Int, index: Int ->
            viewModel.send(ReviewPickViewModel.Action.ReviewImpressionLog(reviewId, index))
        }

        val onProductImpression = { productId: Int, reviewId: Int, index: Int ->
            viewModel.send(ReviewPickViewModel.Action.ProductImpressionLog(productId, reviewId, index))
        }

        // With an empty list nothing is composed, so no title or carousel is shown and no layout
        // coordinates are reported.
        if (reviewPick.reviews.isNotEmpty()) {
            Column(
                modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                ReviewPickTitle(reviewPick.title)

                // Passing updateLayoutCoordinates here feeds the bounds that the touch listener
                // checks.
                ReviewCarousel(
                    reviews = { reviewPick.reviews },
                    onGloballyPositioned = viewModel::updateLayoutCoordinates,
                    userReviewClick = onReviewClick,
                    userReviewImpression = onReviewImpression,
                    productClick = onProductClick,
                    productImpression = onProductImpression
                )
            }
        }
    }

    @Composable
    private fun ReviewPickTitle(
        title: String,
        modifier: Modifier = Modifier
    ) {
        // Thin wrapper that fixes the section title to size M and the Section type.
        SectionTitle(title, TitleSize.M, modifier, TitleType.Section)
    }

    @Composable
    private fun ReviewCarousel(
        reviews: () -> List<PickedReview>,
        onGloballyPositioned: (LayoutCoordinates) -> Unit,
        userReviewClick: (Int, Int) -> Unit = { _, _ -> },
        userReviewImpression: (Int, Int) -> Unit = { _, _ -> },
        productClick: (Int, Int, Int) -> Unit = { _, _, _ -> },
        productImpression: (Int, Int, Int) -> Unit = { _, _, _ -> },
        modifier: Modifier = Modifier
    ) {
        // Scroll position is remembered across recompositions; it is passed to both
        // horizontalScroll and bindScrollState.
        val scroll = rememberScrollState()

        // onGloballyPositioned reports new coordinates whenever the Row's layout position changes,
        // so the bounds the touch listener reads follow scrolling of the outer page.
        Row(
            modifier = modifier
                .horizontalScroll(scroll)
                .bindScrollState(scroll)
                .onGloballyPositioned(onGloballyPositioned),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // spacedBy also applies between the spacers and the items, so the first and last items
            // sit 4 + 16 = 20dp from the Row's edges.
            Spacer(modifier = Modifier.width(4.dp))
            // The list is read here, inside the Row's content, because it is passed as a lambda.
            // Each item's callbacks capture its index so logs carry the carousel position.
            reviews().forEachIndexed { index, pickItem ->
                ReviewPickItem(
                    reviewPickItem = pickItem,
                    userReviewClick = { reviewId ->
                        userReviewClick(reviewId, index)
                    },
                    productClick = { productId, reviewId ->
                        productClick(productId, reviewId, index)
                    },
                    userReviewImpression = { reviewId ->
                        userReviewImpression(reviewId, index)
                    },
                    productImpression = { productId, reviewId ->
                        productImpression(productId, reviewId, index)
                    }
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
        }
    }

    /**
     * Maps each view model event to exactly one navigation or logging call; ReviewView is logged
     * under the name review_view.
     */
    private fun handleViewEvent(viewEvent: ReviewPickViewModel.ViewEvent) {
        when (viewEvent) {
            is ReviewPickViewModel.ViewEvent.OpenReview -> {
                openReviewDetail(viewEvent.reviewId)
            }
            is ReviewPickViewModel.ViewEvent.OpenProduct -> {
                openProductDetail(viewEvent.productId)
            }
            is ReviewPickViewModel.ViewEvent.ReviewImpression -> {
                logReviewImpression(viewEvent.reviewId, viewEvent.index)
            }
            is ReviewPickViewModel.ViewEvent.ReviewView -> {
                logReviewClick(viewEvent.reviewId, viewEvent.index)
            }
            is ReviewPickViewModel.ViewEvent.ProductImpression -> {
                logProductImpression(viewEvent.productId, viewEvent.reviewId, viewEvent.index)
            }
            is ReviewPickViewModel.ViewEvent.ProductClick -> {
                logProductClick(viewEvent.productId, viewEvent.reviewId, viewEvent.index)
            }
        }
    }

    /**
     * Does nothing when the fragment has no context; otherwise it starts the product detail
     * activity.
     */
    private fun openProductDetail(productId: Int) {
        context?.let { ctx ->
            createProductDetailIntent.create(ctx, productId, null, null, false).let { i ->
                startActivity(i)
            }
        }
    }

    /**
     * Same pattern as openProductDetail, but uses the review intent factory with the review id.
     */
    private fun openReviewDetail(reviewId: Int) {
        context?.let { ctx ->
            createReviewDetailIntent.create(ctx, reviewId, null, null, false).let { i ->
                startActivity(i)
            }
        }
    }

    /**
     * All four log events share the ui_name value, and item_type tells whether item_id is a review
     * id or a product id.
     */
    private fun logReviewImpression(reviewId: Int, index: Int) {
        requireContext().let {
            AnalyticsLogger.logEvent(
                it,
                "review_impression",
                bundleOf(
                    "ui_name" to "review_pick_result_item",
                    "item_type" to "review",
                    "item_id" to reviewId,
                    "index" to index
                )
            )
        }
    }

    /**
     * Same payload as the impression event; only the event name differs.
     */
    private fun logReviewClick(reviewId: Int, index: Int) {
        requireContext().let {
            AnalyticsLogger.logEvent(
                it,
                "review_view",
                bundleOf(
                    "ui_name" to "review_pick_result_item",
                    "item_type" to "review",
                    "item_id" to reviewId,
                    "index" to index
                )
            )
        }
    }

    /**
     * Product events also carry review_id, so a product can be traced to the review card it
     * appeared on.
     */
    private fun logProductImpression(productId: Int, reviewId: Int, index: Int) {
        requireContext().let {
            AnalyticsLogger.logEvent(
                it,
                "product_impression",
                bundleOf(
                    "ui_name" to "review_pick_result_item",
                    "item_type" to "product",
                    "item_id" to productId,
                    "index" to index,
                    "review_id" to reviewId
                )
            )
        }
    }

    /**
     * Same payload as logProductImpression, logged under the name product_click.
     */
    private fun logProductClick(productId: Int, reviewId: Int, index: Int) {
        requireContext().let {
            AnalyticsLogger.logEvent(
                it,
                "product_click",
                bundleOf(
                    "ui_name" to "review_pick_result_item",
                    "item_type" to "product",
                    "item_id" to productId,
                    "index" to index,
                    "review_id" to reviewId
                )
            )
        }
    }

    companion object
}
