/*
 * Shows the review and ingredient tab of a product detail screen: an ad banner, a community
 * banner, business information, a row of recommendation sections and a button to request a product
 * correction. Each emission of the shared product detail LiveData runs onDetailChanged, which
 * starts impression tracking, tells each recommendation view model to load or clear by product
 * type and restriction, loads business info and decides on the ad. The recommendation observers
 * build a fresh view for every emission and pass it to addRecommendView, which swaps it into
 * containerRecommend by its order tag; setupRecommendVisibility then redoes the top paddings.
 * Twelve view models are activity-scoped and so shared with the hosting activity, while
 * refreshViewModel and myPageViewModel2 belong to this fragment, and binding must be inflated in
 * onCreateView before any observer or Compose content touches it.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import ao.BannerLogEvent as AdEvent
import ao.BannerLogger as AdTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import model.ProductDetail
import app.product.ProductType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.dpToPx as dp
import kr.co.dralero.valrazo.presentation.event.viewmodel.RandomBannerAdViewModel
import kr.co.dralero.valrazo.presentation.impression.ImpressionTracker
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel2
import kr.co.dralero.valrazo.presentation.search.RequestCorrectActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.community.ProductDetailCommunityBanner
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.matchedProducts.MatchedProductsView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.relativeProducts.RelativeProductsView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent.ShoppingEventView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.specialGoods.SpecialGoodsView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.weeklyBestSeller.WeeklyBestSellerView
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.BusinessInfoViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.PopularProductsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailTabViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductMatchedViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RefreshViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RelativeProductsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ReviewIngredientViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RecommendBannerViewModel as ShoppingEventViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.SpecialPriceGoodsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.TriggerViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.WeeklyBestSellerViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.view.compose.ProductDetailAdBanner
import kr.co.valrazo.designsystem.component.button.SecondaryButton
import kr.co.valrazo.designsystem.component.divider.Divider
import kr.co.valrazo.designsystem.foundation.spacing.AppSpacer
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import pr.ButtonSize
import pr.ButtonState
import pr.ButtonType
import entity.BestSellerCategory
import app.navigation.CompareIntentFactory
import app.navigation.FilteredIntentFactory
import app.navigation.IngredientIntentFactory
import app.navigation.IntBooleanIntentFactory
import sr.DividerOrientation
import sr.DividerThickness
import unnamed.RankedProductsView as PopularProductsView
import app.databinding.FragmentProductDetailTabReviewIngredientBinding
import kr.co.dralero.valrazo.domain.banner.model.BannerAdType as BannerPlacement
import resources.StringResources

@AndroidEntryPoint
class ProductDetailTabReviewIngredientFragment : Hilt_ProductDetailTabReviewIngredientFragment() {
    /**
     * Used by showIngredientSearchResult with the shown product's id.
     */
    @Inject
    lateinit var createIngredientSearchResultIntent: IngredientIntentFactory

    /**
     * Used by showIngredientCompare with a two-element id list.
     */
    @Inject
    lateinit var createIngredientCompareIntent: CompareIntentFactory

    /**
     * Used by showCategoryExplore when a weekly best seller category is tapped.
     */
    @Inject
    lateinit var createCategoryExploreIntent: IntBooleanIntentFactory

    @Inject
    lateinit var createCommunityBoardListIntent: FilteredIntentFactory

    @Inject
    lateinit var linkManager: InternalLinkManager

    /**
     * Receives an ingredient impression each time the ingredient area is reported visible in
     * setupImpression.
     */
    @Inject
    lateinit var myBraze: BrazeTracker

    /**
     * Assigned in onCreateView; every helper here reads it, so none may run before that call.
     */
    private lateinit var binding: FragmentProductDetailTabReviewIngredientBinding

    /**
     * Activity-scoped, so tab selection, triggers and product detail are the same instances other
     * screens of the activity see.
     */
    private val productDetailTabViewModel: ProductDetailTabViewModel by activityViewModels()
    private val triggerViewModel: TriggerViewModel by activityViewModels()
    /**
     * Fragment-scoped, unlike most of the view models here; its signal only reaches this
     * fragment's observer.
     */
    val refreshViewModel: RefreshViewModel by viewModels()
    private val businessInfoViewModel: BusinessInfoViewModel by activityViewModels()
    private val productDetailViewModel: ProductDetailViewModel by activityViewModels()
    private val randomBannerAdViewModel: RandomBannerAdViewModel by activityViewModels()
    val reviewIngredientViewModel: ReviewIngredientViewModel by activityViewModels()
    private val relativeProductsViewModel: RelativeProductsViewModel by activityViewModels()
    private val weeklyBestSellerViewModel: WeeklyBestSellerViewModel by activityViewModels()
    private val popularProductsViewModel: PopularProductsViewModel by activityViewModels()
    private val productMatchedViewModel: ProductMatchedViewModel by activityViewModels()
    private val specialPriceGoodsViewModel: SpecialPriceGoodsViewModel by activityViewModels()
    private val shoppingEventViewModel: ShoppingEventViewModel by activityViewModels()
    /**
     * Fragment-scoped; used only to read the current user's id for ad logging, where a null user
     * yields a null id.
     */
    private val myPageViewModel2: MyPageViewModel2 by viewModels()

    // Display order of the recommendation views inside containerRecommend.
    private val recommendViewsOrderMap: Map<String, Int> = HashMap<String, Int>().apply {
        // A key missing from this map yields null at lookup, and addRecommendView then uses
        // Int.MAX_VALUE, which puts that view after all of these.
        put("RelativeProductsView", 0)
        put("WeeklyBestSellerView", 1)
        put("PopularProductsView", 2)
        put("MatchedProductsView", 3)
        put("SpecialPriceGoodsView", 4)
        put("ShoppingEventView", 5)
    }

    private fun showIngredientCompare(productId1: Int, productId2: Int) {
        // The shown product comes first, as the compare click passes it as productId1.
        val productIds = listOf(productId1, productId2)
        startActivity(
            createIngredientCompareIntent.create(
                requireContext(),
                productIds
            )
        )
    }

    private fun showIngredientSearchResult() {
        // Returns without navigating when the detail or its product has not loaded yet.
        val productId = productDetailViewModel.detail.value?.product?.id ?: return
        startActivity(
            createIngredientSearchResultIntent.createByProduct(
                requireContext(),
                productId,
                null
            )
        )
    }

    private fun showCategoryExplore(category: BestSellerCategory) {
        // Skips navigation when the fragment is detached, because requireContext below would
        // throw; a category with a null id is sent as 0.
        if (context == null) return
        startActivity(
            createCategoryExploreIntent.create(
                requireContext(),
                category.id ?: 0,
                null,
                true,
                null
            )
        )
    }

    private fun bindComposeView() {
        binding.adBandDaBanner.setContent {
            // Recomposes whenever randomBannerAdViewModel posts a new ad state; the state is null
            // until an ad loads.
            val banner by randomBannerAdViewModel.adState.observeAsState()
            Column(
                modifier = Modifier.fillMaxWidth().background(Color.White)
            ) {
                // A null banner makes both isNullOrBlank checks true, so the !! reads below only
                // run when banner is set; with title "Sale" and subtitle "" nothing is drawn and
                // the column stays empty.
                if (!banner?.title.isNullOrBlank() && !banner?.subtitle.isNullOrBlank()) {
                    AppSpacer(Spacing.SPACING_12)
                    // The two lambdas pass the banner's purchase index and slot position on to
                    // trackAdImpression and trackAdClick.
                    ProductDetailAdBanner(
                        Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                        banner!!.title,
                        banner!!.imageUrl,
                        banner!!.landingLink,
                        banner!!.subtitle,
                        { adPurchaseIndex, position -> trackAdImpression(adPurchaseIndex, position) },
                        { adPurchaseIndex, position -> trackAdClick(adPurchaseIndex, position) }
                    )
                    AppSpacer(Spacing.SPACING_20)
                }
            }
        }

        // Draws a thick divider above the community banner; click and impression handling is
        // delegated to action objects built on this fragment.
        binding.composeCommunity.setContent {
            Column {
                Divider(thickness = DividerThickness.THICK, orientation = DividerOrientation.HORIZONTAL)
                ProductDetailCommunityBanner(
                    onClick = { openCommunityBanner() },
                    onImpression = { logBannerImpression() },
                    modifier = Modifier.background(Color.White).padding(horizontal = 20.dp, vertical = 16.dp)
                )
            }
        }
    }

    private fun setupProductCorrectRequest() {
        binding.composeProductCorrectRequest.setContent {
            // The 90dp bottom padding leaves space below the button at the end of the scroll
            // content.
            SecondaryButton(
                ButtonType.Secondary,
                ButtonSize.L,
                ButtonState.Enabled,
                Modifier.background(Color.White).padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 90.dp),
                stringResource(id = StringResources.product_correct_request)
            ) { openProductCorrectRequest() }
        }
    }

    private fun bindAndObserve() {
        // Every scroll change recomputes which of the two top indicators is shown.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateScrollShadows(scrollY)
        })
    }

    /**
     * With tabContainer 500px tall, scrollY 0 shows lineNoShadow and hides shadow, while scrollY
     * 10 does the opposite; a zero-height container hides both.
     */
    private fun updateScrollShadows(scrollY: Int) {
        val content = binding.tabContainer
        val hasContent = content.height > 0
        binding.shadow.visibility = if (scrollY > 0 && hasContent) View.VISIBLE else View.GONE
        // observeRecommendations also sets this view from the tab count, so whichever runs last
        // decides its visibility.
        binding.lineNoShadow.visibility = if (scrollY < 1 && hasContent) View.VISIBLE else View.GONE
    }

    /**
     * A null purchase index is logged as 0; the placement strings are fixed, so every impression
     * here lands under the same banner slot.
     */
    fun trackAdImpression(adPurchaseIndex: Int?, position: Int) {
        val event = AdEvent(adPurchaseIndex ?: 0, "total_image_banner", "product_goods_detail", position)
        AdTracker.logImpression(requireContext(), event, myPageViewModel2.getUser()?.id)
    }

    /**
     * Uses the same event fields as trackAdImpression, so clicks and impressions line up per index
     * and position.
     */
    fun trackAdClick(adPurchaseIndex: Int?, position: Int) {
        val event = AdEvent(adPurchaseIndex ?: 0, "total_image_banner", "product_goods_detail", position)
        AdTracker.logClick(requireContext(), event, myPageViewModel2.getUser()?.id)
    }

    /**
     * Only logs the compare event; the caller opens the compare screen afterwards.
     */
    private fun onCompareClick(productId1: Int, productId2: Int) {
        val context = requireContext()
        val eventName = LogEvent.LogEventName.PRODUCT_COMPARE
        val params = bundleOf(
            "ui_name" to "ingredient_matched_product_item",
            "product" to productId1,
            "product2" to productId2
        )
        AnalyticsLogger.logEvent(context, eventName, params)
    }

    /**
     * Only logs; the title click handler opens the ingredient search result right after.
     */
    private fun onMoreClick() {
        val context = requireContext()
        val eventName = LogEvent.LogEventName.UI_CLICK
        val params = bundleOf(
            "ui_name" to "ingredient_matched_product_more",
            "event_name_hint" to "ingredient_similar_item_landing",
        )
        AnalyticsLogger.logEvent(context, eventName, params)
    }

    private fun openProductCorrectRequest() {
        // Does nothing until a product is loaded; brand and name come from the loaded product.
        val product = productDetailViewModel.detail.value?.product ?: return
        startActivity(RequestCorrectActivity.createIntent(requireContext(), product.id, product.brand, product.name, ""))
    }

    private fun openCommunityBanner() {
        // Builds a new action object on each click and invokes it at once.
        OpenCommunityBannerAction(this)()
    }

    private fun logBannerImpression() {
        // Same pattern as openCommunityBanner, run each time the banner reports an impression.
        LogBannerImpressionAction(this)()
    }

    /**
     * For goods, item_id is the goods id and item_type "goods"; otherwise the product id and
     * "product", as resolved by the two helpers at the end.
     */
    fun logDetailImpression(productDetail: ProductDetail) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_IMPRESSION,
            bundleOf(
                "ui_name" to "ingredient_area_appear",
                "item_id" to resolveItemId(productDetail),
                "item_type" to resolveItemType(productDetail),
                "product_id" to productDetail.product.id,
                "tracking_id" to productDetailViewModel.getReferrerName()
            )
        )
    }

    /**
     * Same parameters as logDetailImpression, differing only in ui_name so appear and disappear
     * events can be paired.
     */
    fun logDetailDisappear(productDetail: ProductDetail) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_IMPRESSION,
            bundleOf(
                "ui_name" to "ingredient_area_disappear",
                "item_id" to resolveItemId(productDetail),
                "item_type" to resolveItemType(productDetail),
                "product_id" to productDetail.product.id,
                "tracking_id" to productDetailViewModel.getReferrerName()
            )
        )
    }

    /**
     * The outlink hint is added only for UI_CLICK; other event names are logged with ui_name and
     * item_id alone, and a null trackingId is put as null.
     */
    fun trackEventBanner(eventName: LogEvent.LogEventName, trackingId: String?) {
        val context = requireContext()
        val params = bundleOf(
            "ui_name" to "event_banner",
            "item_id" to trackingId
        )
        if (eventName == LogEvent.LogEventName.UI_CLICK) {
            params.putString("event_name_hint", "outlink")
        }
        AnalyticsLogger.logEvent(context, eventName, params)
    }

    /**
     * Called from onDetailChanged on every detail emission, each time with that emission's
     * ProductDetail, so the logged ids follow the latest product.
     */
    fun setupImpression(productDetail: ProductDetail) {
        val view = binding.ingredientFragment

        ImpressionTracker.track(
            view,
            onVisible = {
                myBraze.logIngredientImpression(requireContext())
                logDetailImpression(productDetail)
            }
        )
    }

    /**
     * Two passes: the first finds the first visible child, the second gives it 16dp top padding
     * and every later visible child 32dp; for children A and B, both visible, A gets 16dp and B
     * 32dp.
     */
    fun setupRecommendVisibility() {
        val container = binding.containerRecommend
        var firstVisibleIndex = -1
        for (child in container.children) {
            if (child.visibility == View.VISIBLE) {
                // Stays -1 when no child is visible, so no child is treated as first.
                firstVisibleIndex = container.children.indexOf(child)
                break
            }
        }

        for ((index, child) in container.children.withIndex()) {
            applyRecommendPadding(
                child,
                index == firstVisibleIndex,
                child.visibility == View.VISIBLE
            )
        }
    }

    /**
     * Margins are zeroed so the gap between sections comes only from the padding set below.
     */
    private fun applyRecommendPadding(view: View, isFirst: Boolean, visible: Boolean) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0.dp()
        if (!visible) {
            // Hidden children get no padding, so they add no stray spacing if shown again before
            // the next pass.
            view.setPaddingRelative(0, 0, 0, 0)
            return
        }

        if (isFirst) {
            view.setPaddingRelative(0, 16.dp(), 0, 0)
        } else {
            view.setPaddingRelative(0, 32.dp(), 0, 0)
        }
    }

    fun observeBusinessInfo() {
        // Each emission rebinds the view and re-registers the extend listener, which redoes
        // recommend paddings once the section expands.
        businessInfoViewModel.businessInfo.observe(viewLifecycleOwner) {
            binding.businessInformationView.bind(
                productDetailViewModel.detail.value?.isGoods == true,
                it
            )
            binding.businessInformationView.setOnBusinessExtendListener {
                setupRecommendVisibility()
            }
            setupRecommendVisibility()
        }
    }

    fun observeProductDetail() {
        // The button's visibility follows isCorrectRequestVisible on each detail emission, while
        // its content is set only once below.
        productDetailViewModel.detail.observe(viewLifecycleOwner) {
            binding.composeProductCorrectRequest.visibility =
                when {
                    it.isCorrectRequestVisible -> View.VISIBLE
                    else -> View.GONE
                }
        }

        setupProductCorrectRequest()
    }

    private fun observeScrollEvents() {
        // A tab change scrolls smoothly to the top, whereas the trigger below jumps there at once.
        productDetailTabViewModel.selectedTab.observe(viewLifecycleOwner) {
            binding.scrollView.smoothScrollTo(0, 0)
        }
        refreshViewModel.signal.observe(viewLifecycleOwner) {
            // The refresh runs on Dispatchers.IO in a standalone CoroutineScope, so it is not
            // cancelled when the view lifecycle ends.
            CoroutineScope(Dispatchers.IO).launch {
                reviewIngredientViewModel.refresh()
            }
        }
        triggerViewModel.trigger.observe(viewLifecycleOwner) {
            binding.scrollView.scrollY = 0
        }
    }

    fun observeRecommendViews() {
        // This row is collected as a Flow in the view's lifecycleScope, while the others use
        // observe; a null emission gives a hidden view, which removes the old row without adding a
        // new one.
        viewLifecycleOwner.lifecycleScope.launch {
            relativeProductsViewModel.relatedLiveData.asFlow().collect { products ->
                val view = RelativeProductsView(requireContext())
                products?.let(view::updateRecommendation)
                view.visibility = if (products != null) View.VISIBLE else View.GONE
                addRecommendView(view, recommendViewsOrderMap["RelativeProductsView"])
                setupRecommendVisibility()
            }
        }
        weeklyBestSellerViewModel.itemsLiveData.observe(viewLifecycleOwner) { list ->
            val view = WeeklyBestSellerView(requireContext()) { category -> showCategoryExplore(category) }
            view.bind(weeklyBestSellerViewModel.currentRequest, list)
            // Visibility comes from hasEnoughItems, not from the emitted list itself.
            view.visibility = if (weeklyBestSellerViewModel.hasEnoughItems()) View.VISIBLE else View.GONE
            addRecommendView(view, recommendViewsOrderMap["WeeklyBestSellerView"])
            setupRecommendVisibility()
        }
        popularProductsViewModel.detailLiveData.observe(viewLifecycleOwner) { popularProducts ->
            val view = PopularProductsView(requireContext())
            // No skin type is asked here: the title is the ranking's name and the product's place.
            view.bind(
                null,
                null,
                popularProducts.items,
                popularProducts.ranking
            )
            // An empty item list hides the view, so addRecommendView drops the existing popular
            // row and adds nothing.
            view.visibility = if (popularProducts.items.isNotEmpty()) View.VISIBLE else View.GONE
            addRecommendView(view, recommendViewsOrderMap["PopularProductsView"])
            setupRecommendVisibility()
        }
        productMatchedViewModel.matchedItems.observe(viewLifecycleOwner) { list ->
            val view = MatchedProductsView(requireContext())
            // The title is whatever matchedTitle holds when the items emit; a later title change
            // alone does not rebuild the view.
            view.bind(productMatchedViewModel.matchedTitle.value, list)
            view.setOnTitleClick {
                onMoreClick()
                showIngredientSearchResult()
            }
            view.setOnCompareClick { matched ->
                // The shown product beside the matched one.
                val productId1 = productDetailViewModel.detail.value?.product?.id ?: return@setOnCompareClick
                val productId2 = matched.productId
                onCompareClick(productId1, productId2)
                showIngredientCompare(productId1, productId2)
            }
            // The companion check on the list decides whether the row is shown.
            view.visibility = if (ProductMatchedViewModel.shouldShow(list)) View.VISIBLE else View.GONE
            addRecommendView(view, recommendViewsOrderMap["MatchedProductsView"])
            setupRecommendVisibility()
        }
        specialPriceGoodsViewModel.goods.observe(viewLifecycleOwner) { list ->
            val view = SpecialGoodsView(requireContext())
            view.data = list
            // Width matches the container and height wraps the content; the same params are set on
            // the shopping event view.
            view.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Visibility follows the view model's flag, not the size of the emitted list.
            view.visibility = if (specialPriceGoodsViewModel.hasSpecialPriceGoods) View.VISIBLE else View.GONE
            addRecommendView(view, recommendViewsOrderMap["SpecialPriceGoodsView"])
            setupRecommendVisibility()
        }
        shoppingEventViewModel.banners.observe(viewLifecycleOwner) { shoppingEvent ->
            val view = ShoppingEventView(requireContext())
            view.data = shoppingEvent
            view.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The companion hasItems check on the emitted banners decides whether the row is
            // shown.
            view.visibility = if (ShoppingEventViewModel.hasItems(shoppingEvent)) View.VISIBLE else View.GONE
            addRecommendView(view, recommendViewsOrderMap["ShoppingEventView"])
            setupRecommendVisibility()
        }
    }

    fun observeRecommendations() {
        productDetailTabViewModel.tabs.observe(viewLifecycleOwner) {
            // More than one tab shows lineNoShadow; one or none hides it until a scroll event
            // recomputes it.
            binding.lineNoShadow.visibility = when {
                it.size > 1 -> View.VISIBLE
                else -> View.GONE
            }
        }

        // Registers the scroll listener here, after the tab observer.
        bindAndObserve()
    }

    // Replaces the view holding the same order tag and inserts the new one sorted by that tag.
    fun addRecommendView(view: View, recommendViewsOrder: Int?) {
        // Views without a mapped order get Int.MAX_VALUE and sort after every mapped section.
        val order = recommendViewsOrder ?: Int.MAX_VALUE
        view.setTag(StringResources.recommend, order)
        // The old view with this tag is removed even when the new view is hidden, so a hidden
        // result clears that section.
        binding.containerRecommend.children
            .firstOrNull { it.getTag(StringResources.recommend) == order }
            ?.let { binding.containerRecommend.removeView(it) }
        // Hidden views are never added, so every child here carries an Int tag, which the cast
        // below depends on.
        if (view.visibility == View.VISIBLE) {
            // Inserts before the first child with a larger tag, else at the end; with tags [0, 3]
            // and a new order of 2, index 1 is found, giving [0, 2, 3].
            val index = binding.containerRecommend.children
                .indexOfFirst { order < it.getTag(StringResources.recommend) as Int }
                .takeIf { it > -1 }
                ?: binding.containerRecommend.childCount
            binding.containerRecommend.addView(view, index)
        }
    }

    fun hideAdIfNeeded(productDetail: ProductDetail) {
        // Restricted goods hide the ad and skip loading; nothing here makes it visible again.
        if (productDetail.goods?.isRestricted == true) {
            binding.adBandDaBanner.visibility = View.GONE
            return
        }
        // Outside that case an ad is requested only when the remote config switch is on.
        if (RemoteConfigManager.isAdBandProductDetailMiddleDaOnOff()) {
            randomBannerAdViewModel.loadRandomAd(BannerPlacement.PRODUCT_DETAIL)
        }
    }

    fun loadBusinessInfo(productDetail: ProductDetail) {
        // Business info is fetched only for goods; the businessInfo observer rebinds the view when
        // the data arrives.
        if (productDetail.isGoods) {
            businessInfoViewModel.loadBusinessInfo()
        }
        // Binding null first resets the view for the new product before any data comes back.
        binding.businessInformationView.bind(productDetail.isGoods, null)
    }

    fun loadRecommendations(productDetail: ProductDetail) {
        // For restricted goods every section is cleared; for food only related products load; for
        // a cosmetic all six load, including matched products.
        val isCosmetic = productDetail.product.type == ProductType.COSMETIC
        val isFood = productDetail.product.type == ProductType.FOOD
        val isRestricted = productDetail.goods?.isRestricted == true
        val productId = productDetail.product.id
        val goodsId = productDetail.goods?.id
        // Related products are the only section that still loads for food.
        if (isRestricted) {
            relativeProductsViewModel.clearRelated()
        } else {
            relativeProductsViewModel.loadRelated(productId, goodsId)
        }
        // The same restricted-or-food test gates this and the popular, special price and shopping
        // event sections, each clearing its data and pending requests otherwise.
        if (!isRestricted && !isFood) {
            weeklyBestSellerViewModel.loadWeeklyBest(productDetail.product.bestSellerCategory)
        } else {
            weeklyBestSellerViewModel.clearItems()
            weeklyBestSellerViewModel.cancelRequests()
        }
        if (!isRestricted && !isFood) {
            popularProductsViewModel.fetchProductDetail(productId)
        } else {
            popularProductsViewModel.clearDetail()
            popularProductsViewModel.cancelRequests()
        }
        // Matched products need an unrestricted cosmetic.
        if (!isRestricted && isCosmetic) {
            productMatchedViewModel.loadMatched(productId)
        } else {
            // Nothing is loaded for it, so no matched row is added.
        }
        if (!isRestricted && !isFood) {
            specialPriceGoodsViewModel.loadGoods(goodsId)
        } else {
            specialPriceGoodsViewModel.resetGoods()
            specialPriceGoodsViewModel.clearDisposables()
        }
        if (!isRestricted && !isFood) {
            shoppingEventViewModel.loadRecommendations()
        } else {
            shoppingEventViewModel.clearBanners()
            shoppingEventViewModel.clearRequests()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, as the fragment manager adds the returned root
        // itself.
        binding = FragmentProductDetailTabReviewIngredientBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Exposes both view models to the layout's binding expressions, with
            // viewLifecycleOwner so LiveData bindings stop with the view.
            productDetailViewModel = this@ProductDetailTabReviewIngredientFragment.productDetailViewModel
            reviewIngredientViewModel = this@ProductDetailTabReviewIngredientFragment.reviewIngredientViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Runs after inflate because the Compose views come from binding.
        bindComposeView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBusinessInfo()
        observeScrollEvents()
        observeRecommendations()
        // Every detail emission runs onDetailChanged, which starts all the loads feeding the
        // observers registered below.
        productDetailViewModel.detail.observe(viewLifecycleOwner) { detail ->
            onDetailChanged(detail)
        }
        observeRecommendViews()
        observeProductDetail()
    }

    private fun onDetailChanged(productDetail: ProductDetail) {
        // Tracking, recommendation loading, business info, then the ad decision, all for the same
        // ProductDetail.
        setupImpression(productDetail)
        loadRecommendations(productDetail)
        loadBusinessInfo(productDetail)
        hideAdIfNeeded(productDetail)
    }

    fun resolveItemId(productDetail: ProductDetail): Int {
        return when (productDetail.isGoods) {
            // For goods the goods id is required: checkNotNull throws IllegalStateException when
            // goods or its id is null; a product with id 7 and goods id 42 yields 42 when isGoods
            // is true, else 7.
            true -> checkNotNull(productDetail.goods?.id)
            else -> productDetail.product.id
        }
    }

    fun resolveItemType(productDetail: ProductDetail): String {
        // Pairs with resolveItemId so item_type names the kind of id that was logged.
        return when (productDetail.isGoods) {
            true -> "goods"
            else -> "product"
        }
    }
}
