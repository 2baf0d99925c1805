/*
 * Shows a product's goods tab as a single RecyclerView built from many independent sections. When
 * the displayed goods id changes, the fragment resets image requests and asks the fragment-scoped
 * section view models to load for that id. Every section's LiveData or flow then calls
 * bindViewModels, which has ProductDetailItemsViewModel rebuild the full item list from all
 * sections' current state. Its items LiveData is submitted to GoodsAdapter with the scroll
 * position kept. Adapter callbacks write back to view model state, log analytics events and start
 * activities through the injected intent factories.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import entity.BestSellerCategory
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentProductDetailTabGoodsBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.DimensionExtensions
import kr.co.dralero.valrazo.presentation.event.viewmodel.LogsViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.BusinessInfoViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RelativeProductsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsAskViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsImageViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.NoticeViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailItemsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.PopularProductsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RecommendBannerViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductMatchedViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.SpecialPriceGoodsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.TriggerViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.WeeklyBestSellerViewModel
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import app.navigation.CompareIntentFactory
import app.navigation.FilteredIntentFactory
import app.navigation.GoodsIntentFactory
import app.navigation.IngredientIntentFactory
import app.navigation.IntBooleanIntentFactory

@AndroidEntryPoint
class ProductDetailTabGoodsFragment : Hilt_ProductDetailTabGoodsFragment() {

    /**
     * These four view models and LogsViewModel are scoped to this fragment, so their loaded data
     * is dropped along with the fragment.
     */
    private val eventViewModel: ProductDetailItemsViewModel by viewModels()
    private val bannerViewModel: GoodsAskViewModel by viewModels()
    private val communityViewModel: NoticeViewModel by viewModels()
    private val commonViewModel: GoodsImageViewModel by viewModels()
    /**
     * Activity-scoped view models are shared with the host activity and any sibling fragments, so
     * their state outlives this tab and can change without this fragment.
     */
    private val tabViewModel: BusinessInfoViewModel by activityViewModels()
    private val collectionViewModel: RelativeProductsViewModel by activityViewModels()
    private val filterViewModel: WeeklyBestSellerViewModel by activityViewModels()
    private val cartActionViewModel: PopularProductsViewModel by activityViewModels()
    private val shoppingViewModel: ProductMatchedViewModel by activityViewModels()
    private val searchViewModel: SpecialPriceGoodsViewModel by activityViewModels()
    private val reviewViewModel: RecommendBannerViewModel by activityViewModels()
    private val productDetailViewModel: ProductDetailViewModel by activityViewModels()
    private val productCardViewModel: TriggerViewModel by activityViewModels()
    private val ingredientViewModel: LogsViewModel by viewModels()

    /**
     * Hilt fills these injected factories during attach, so they are ready before any view
     * callback uses them.
     */
    @Inject lateinit var createProductDetailIntent: GoodsIntentFactory
    @Inject lateinit var internalLinkManager: InternalLinkManager
    @Inject lateinit var createIngredientSearchResultIntent: IngredientIntentFactory
    @Inject lateinit var createIngredientCompareIntent: CompareIntentFactory
    @Inject lateinit var createCommunityBoardListIntent: FilteredIntentFactory
    @Inject lateinit var createCategoryExploreIntent: IntBooleanIntentFactory

    /**
     * Set in onCreateView and never cleared; every helper below reaches the RecyclerView through
     * it.
     */
    lateinit var binding: FragmentProductDetailTabGoodsBinding
    /**
     * Assigned in setupAdapter; the items observer and scrollToLatest read it, so setupAdapter
     * must run before either fires.
     */
    private lateinit var adapter: GoodsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProductDetailTabGoodsBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scroll trigger only touches the layout manager when it fires, so registering it
        // before the adapter exists is harmless; setupAdapter must still come before
        // observeProductCards, whose items observer calls submitList.
        observeScrollToTop()
        setupAdapter()
        observeProductCards()
        observeViewModels()
    }

    private fun setupAdapter() {
        adapter = GoodsAdapter(
            onExtendImage = {
                commonViewModel.expandedLiveData.value = true
            },
            onCollapse = {
                commonViewModel.expandedLiveData.value = false
            },
            onBusinessExtend = { visible ->
                if (visible) {
                    // Only the true case scrolls; hiding the business section leaves the position
                    // as it is.
                    scrollToLatest()
                }
            },
            onGoodsMoreClick = { category ->
                openCategoryExplore(category)
            },
            onCommunityBannerClick = {
                val context = requireContext()
                AnalyticsLogger.logEvent(
                    context,
                    LogEventName.UI_CLICK,
                    bundleOf("ui_name" to "community_detail_banner"))
                val intent = createCommunityBoardListIntent.create(requireContext(), true, 0, 0, null, null, null, false)
                startActivity(intent)
            },
            onCommunityBannerImpression = {
                val context = requireContext()
                AnalyticsLogger.logEvent(
                    context,
                    LogEventName.UI_IMPRESSION,
                    bundleOf("ui_name" to "community_detail_banner"))
            },
            onBeautyEditorClick = { curatorId, homeName ->
                logCuratorProfileClick(curatorId, homeName)
                val deepLink = String.format("exampleapp.link://curators-home?curator_id=%d", curatorId)
                internalLinkManager.handleInternalLink(requireContext(), android.net.Uri.parse(deepLink))
            },
            onBeautyEditorImpression = { curatorId, homeName ->
                logCuratorImpression(curatorId, homeName)
            },
            onBeautyEditorProductClick = { shopItemId, index, badgeLabel, affiliateUrl ->
                logSelectShopItemClick(shopItemId, index, badgeLabel)
                val intent = createProductDetailIntent.createWithOptions(requireContext(), shopItemId, null, affiliateUrl, false)
                startActivity(intent)
            },
            onBeautyEditorProductImpression = { shopItemId, index ->
                logProductImpression(shopItemId, index)
            },
            onRecommendedTitleClick = {
                logIngredientMoreClick()
                openIngredientSearch()
            },
            onRecommendedCompareClick = { productId ->
                val currentProductId = productDetailViewModel.detail.value?.product?.id
                val comparePartnerId = productId
                if (currentProductId != null && comparePartnerId != null) {
                    // Runs only when both the current product id and the tapped product id are
                    // non-null; otherwise the tap neither logs nor navigates.
                    logProductCompare(currentProductId, comparePartnerId)
                    openIngredientCompare(currentProductId, comparePartnerId)
                }
            }
        )
        // Orientation 1 is RecyclerView's VERTICAL constant, and false keeps normal top-to-bottom
        // order.
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(binding.recyclerView.getContext(), 1, false)
        )
        binding.recyclerView.setAdapter(adapter)
        // Any section update rebuilds and resubmits the whole list, so item animations are turned
        // off and those rebuilds are applied without animation.
        binding.recyclerView.setItemAnimator(null)
    }

    private fun observeScrollToTop() {
        // The cast relies on the LinearLayoutManager installed in setupAdapter; each trigger
        // emission jumps straight to the first item without animation.
        productCardViewModel.trigger.observe(viewLifecycleOwner) {
            (binding.recyclerView.getLayoutManager() as LinearLayoutManager).scrollToPosition(0)
        }
    }

    private fun observeProductCards() {
        productDetailViewModel.displayedGoodsId.observe(viewLifecycleOwner) { index ->
            commonViewModel.resetRequests()
            if (index != null) {
                val idx = index
                communityViewModel.loadNotice(idx)
                val display = AppRestarter.getDisplayMetrics(requireContext())
                // Images are requested at the full screen width in pixels, with a height of 600dp
                // converted to pixels.
                commonViewModel.loadImages(idx, display.widthPixels, DimensionExtensions.dp(600))
                bannerViewModel.fetchGoodsAsk(idx)
                // Unlike the other loads, business info takes no goods id.
                tabViewModel.loadBusinessInfo()
                productDetailViewModel.setCuratorSelection(idx)
            }
        }

        eventViewModel.items.observe(viewLifecycleOwner) { cards ->
            // Keep the scroll position across list updates
            val manager = binding.recyclerView.getLayoutManager()
            // The layout manager state is saved before submitList and restored in its commit
            // callback, after the differ has applied the new list. A rebuild triggered by, say,
            // notice data arriving therefore leaves the user where they were instead of jumping.
            val scrollState = manager?.onSaveInstanceState()
            adapter.submitList(cards) {
                val state = scrollState
                if (state != null) {
                    binding.recyclerView.getLayoutManager()?.onRestoreInstanceState(state)
                }
            }
        }
    }

    private fun observeViewModels() {
        // Each of these sources triggers a full rebuild of the list. Three sections arriving one
        // after another cause three buildItems calls, each reading every section's latest value.
        communityViewModel.notice.observe(viewLifecycleOwner) {
            bindViewModels()
        }
        commonViewModel.imageLiveData_.observe(viewLifecycleOwner) {
            bindViewModels()
        }
        commonViewModel.expandedLiveData.observe(viewLifecycleOwner) {
            bindViewModels()
        }
        bannerViewModel.goodsAsk.observe(viewLifecycleOwner) {
            bindViewModels()
        }
        tabViewModel.businessInfo.observe(viewLifecycleOwner) {
            bindViewModels()
        }
        // This launched collection is not tied to the STARTED state the way observe is, so it
        // keeps rebuilding while the view is stopped and ends only when the view lifecycle is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectionViewModel.relatedLiveData.asFlow().collect {
                bindViewModels()
            }
        }
        filterViewModel.itemsLiveData.observe(viewLifecycleOwner) {
            bindViewModels()
        }
        cartActionViewModel.detailLiveData.observe(viewLifecycleOwner) {
            bindViewModels()
        }
        shoppingViewModel.matchedItems.observe(viewLifecycleOwner) {
            bindViewModels()
        }
        searchViewModel.goods.observe(viewLifecycleOwner) {
            bindViewModels()
        }
        reviewViewModel.banners.observe(viewLifecycleOwner) {
            bindViewModels()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected the same way as relatedLiveData, so product flow emissions also rebuild
            // the list until the view is destroyed.
            productDetailViewModel.productFlowReadOnly.collect {
                bindViewModels()
            }
        }
    }

    private fun openIngredientCompare(productId1: Int, productId2: Int) {
        // The current product comes first and the tapped product second; the compare screen
        // receives them in that order.
        val ids = listOf(productId1, productId2)
        startActivity(createIngredientCompareIntent.create(requireContext(), ids))
    }

    private fun openIngredientSearch() {
        val detail = productDetailViewModel.detail.value
        // If the detail or its product is not loaded yet, the tap does nothing and shows no
        // feedback.
        if (detail != null) {
            detail.product?.let { product ->
                val productId = product.id
                val intent = createIngredientSearchResultIntent.createByProduct(requireContext(), productId, null)
                startActivity(intent)
            }
        }
    }

    private fun openCategoryExplore(category: BestSellerCategory) {
        // When the fragment is detached, getContext returns null and the method returns early,
        // before requireContext would throw.
        if (getContext() == null) return
        // A category without an id is sent as 0.
        val intent = createCategoryExploreIntent.create(requireContext(), category.id ?: 0, null, true, null)
        startActivity(intent)
    }

    // Rebuilds the tab's item list from the state of every section view model
    private fun bindViewModels() {
        // The product detail view model comes first, then the section view models. The rebuilt
        // list is published through eventViewModel.items and reaches the adapter through the
        // observer in observeProductCards.
        eventViewModel.buildItems(
            productDetailViewModel,
            communityViewModel, commonViewModel, bannerViewModel, tabViewModel,
            collectionViewModel, filterViewModel, cartActionViewModel,
            shoppingViewModel, searchViewModel, reviewViewModel)
    }

    /**
     * The item is logged as goods, with its position in the collection and its badge label as the
     * creative name.
     */
    private fun logSelectShopItemClick(productId: Int, index: Int, badgeLabel: String) {
        val context = requireContext()
        AnalyticsLogger.logEvent(
            context,
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "selectshop_collection_item",
                "item_id" to productId,
                "item_type" to "goods",
                "index" to index,
                "creative_name" to badgeLabel
            )
        )
    }

    /**
     * Uses the same ui_name and item fields as the click event, so impressions and clicks for a
     * collection item can be matched.
     */
    private fun logProductImpression(productId: Int, index: Int) {
        val context = requireContext()
        AnalyticsLogger.logEvent(
            context,
            LogEventName.PRODUCT_IMPRESSION,
            bundleOf(
                "ui_name" to "selectshop_collection_item",
                "item_id" to productId,
                "item_type" to "goods",
                "index" to index
            )
        )
    }

    /**
     * The current product is logged as product and the tapped one as product2, matching the order
     * used in openIngredientCompare.
     */
    private fun logProductCompare(sourceId: Int, targetId: Int) {
        val context = requireContext()
        AnalyticsLogger.logEvent(
            context,
            LogEventName.PRODUCT_COMPARE,
            bundleOf("ui_name" to "ingredient_matched_product_item", "product" to sourceId, "product2" to targetId)
        )
    }

    /**
     * Logged just before openIngredientSearch, and logged even when that call ends up not
     * navigating.
     */
    private fun logIngredientMoreClick() {
        val context = requireContext()
        AnalyticsLogger.logEvent(
            context,
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "ingredient_matched_product_more",
                "event_name_hint" to "ingredient_similar_item_landing"
            )
        )
    }

    private fun scrollToLatest() {
        // Launched in the view lifecycle scope so the pending scroll is cancelled if the view is
        // destroyed during the delay.
        viewLifecycleOwner.lifecycleScope.launch {
            // The 50 ms wait gives the adapter time to apply the list that grew when the business
            // section expanded, so the scroll targets the new last item.
            delay(50L)
            binding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1)
        }
    }

    /**
     * Logged before the curator deep link is handled, with the same curator id and home name that
     * the impression event uses.
     */
    private fun logCuratorProfileClick(curatorId: Int, homeName: String) {
        val context = requireContext()
        AnalyticsLogger.logEvent(
            context,
            LogEventName.UI_CLICK,
            bundleOf("ui_name" to "curators_profile_btn", "curator_id" to curatorId, "home_name" to homeName)
        )
    }

    /**
     * Pairs with logCuratorProfileClick: the same curator id and home name, but an impression
     * event with the curators_profile ui_name.
     */
    private fun logCuratorImpression(curatorId: Int, homeName: String) {
        val context = requireContext()
        AnalyticsLogger.logEvent(
            context,
            LogEventName.UI_IMPRESSION,
            bundleOf("ui_name" to "curators_profile", "curator_id" to curatorId, "home_name" to homeName)
        )
    }

    companion object
}
