package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import detail.ProductDetailTab
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailTabViewModel
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityProductDetailBinding
import app.navigation.BrandIntentFactory
import app.navigation.CartIntentFactory
import app.navigation.ContentIntentFactory
import app.navigation.CreateEventContentIntent
import app.navigation.CreateTodayBenefitsIntent
import app.navigation.CreateWishListIntent
import app.navigation.GoodsIntentFactory
import app.navigation.IntIntentFactory
import app.navigation.IntIntentFactoryC
import app.navigation.MainTabIntentFactory
import app.navigation.OptionalIntentFactory
import app.navigation.ProductListIntentFactory
import app.navigation.ShareIntentFactory
import app.navigation.ThreeStringIntentFactory
import app.navigation.WebIntentFactory
import award.ProductAward
import base.BaseViewModel
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.domain.productdetail.usecase.UpdateGoodsViewCountUseCase
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailWishViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.MaterialsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.BusinessInfoViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.NoticeViewModel
import kr.co.dralero.valrazo.presentation.productdetail.view.compose.ProductDetailBrandInfo
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.businessInformation.BusinessInformationView
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RelatedGoodsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductVariantViewModel
import kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient.IngredientFragment
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.tabs.TabLayout
import kr.co.dralero.valrazo.presentation.compare.model.CompareProduct
import navigation.MaterialIntentFactory
import android.app.AlertDialog
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import model.ProductDetail
import share.ProductOneLink
import share.ShareOSMessage
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil
import androidx.compose.runtime.remember
import kr.co.dralero.valrazo.presentation.productdetail.view.compose.AddCartResultBottomSheet
import kr.co.dralero.valrazo.presentation.productdetail.view.compose.CTAButtons
import kr.co.dralero.valrazo.presentation.productdetail.view.compose.CtaState
import kr.co.dralero.valrazo.presentation.productdetail.view.compose.DealStatus
import kr.co.dralero.valrazo.presentation.productdetail.view.compose.GoodsQuantityBottomSheet
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.AddCartViewModel
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.component.tooltip.TooltipState
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealBand
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealGoodsDetailEntranceFragment
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealGoodsGuideFragment
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealOtherGoodsListFragment
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealViewModel
import kr.co.dralero.valrazo.presentation.category.category_explore.view.CategoryExploreActivity
import kr.co.dralero.valrazo.presentation.productdetail.pigment.PigmentSummaryFragment
import kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentFragment
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.ProductDetailRecommendSections
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.specialGoods.SpecialGoodsView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.weeklyBestSeller.WeeklyBestSellerView
import kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewTopic.ReviewTopicFragment
import kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.ReviewListFragment
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.BrandHallViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RelativeProductsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ReviewHighlightViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ReviewIntent
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.SpecialPriceGoodsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.WeeklyBestSellerViewModel
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow
import com.appsflyer.share.LinkGenerator
import jk.TreasureRewardSource
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.treasure.TreasureRewardViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.CosmeticOrFoodFilter
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.PointEligibilityFilterAlt

/**
 * A product's detail, opened by product id, encrypted id (or name) or goods id
 * ([ProductDetailIntentFactory]): the product's info, its goods' price, its awards, reviews
 * summary and ingredients, and the products that its goods sell; goods are wished and unwished
 * here. A product that can't be loaded shows the error.
 */
class ProductDetailActivity : HiltProductDetailActivity() {

    /** Told when the compare box's item at [count] is taken out. */
    interface ItemCountListener {
        fun onCountChanged(count: Int)
    }

    lateinit var createBrandIntent: IntIntentFactoryC
    lateinit var createCartIntent: CartIntentFactory
    lateinit var createEventContentIntent: CreateEventContentIntent
    lateinit var createIngredientDetailIntent: BrandIntentFactory
    lateinit var createMainIntent: MainTabIntentFactory
    lateinit var createProductCompareIntent: ShareIntentFactory
    lateinit var createProductDetailIntent: GoodsIntentFactory
    lateinit var createProductReviewIntent: ProductListIntentFactory
    lateinit var createRecommendationHerbIntent: ThreeStringIntentFactory
    lateinit var createReviewDetailIntent: IntIntentFactory
    lateinit var createReviewWriteIntent: OptionalIntentFactory
    lateinit var createSearchEntranceIntent: ContentIntentFactory
    lateinit var createSettleIntent: WebIntentFactory
    lateinit var createTodayBenefitsIntent: CreateTodayBenefitsIntent
    lateinit var createWishListIntent: CreateWishListIntent
    lateinit var goodsOneLink: UpdateGoodsViewCountUseCase
    lateinit var internalLinkManager: InternalLinkManager
    lateinit var myBraze: BrazeTracker
    lateinit var productOneLink: ProductOneLink
    lateinit var shareOSMessage: ShareOSMessage

    lateinit var binding: ActivityProductDetailBinding

    /** Opens the list of a food's functional materials. */
    lateinit var createMaterialListIntent: MaterialIntentFactory

    val materialsViewModel: MaterialsViewModel by viewModels()

    val relatedGoodsViewModel: RelatedGoodsViewModel by viewModels()

    val viewModel: ProductDetailViewModel by viewModels()

    val businessInfoViewModel: BusinessInfoViewModel by viewModels()

    val noticeViewModel: NoticeViewModel by viewModels()

    private val businessInformationView by lazy { BusinessInformationView(this) }

    val wishViewModel: ProductDetailWishViewModel by viewModels()

    /** The product whose ingredients the ingredient tab ([IngredientFragment]) shows. */
    val variantViewModel: ProductVariantViewModel by viewModels()

    lateinit var applicationUtil: ApplicationUtil

    /** The goods' cart add and purchase, and the goods recommended beside a cart add. */
    val addCartViewModel: AddCartViewModel by viewModels()

    /** The week's best sellers of the product's best-seller category (not for foods nor restricted goods). */
    val weeklyBestSellerViewModel: WeeklyBestSellerViewModel by viewModels()

    /** The goods at a special price beside the shown goods (not for foods nor restricted goods). */
    val specialPriceGoodsViewModel: SpecialPriceGoodsViewModel by viewModels()

    /** The member's first-purchase deal for the shown product: its entrance, guide, other goods and the CTA's state. */
    val firstPurchaseDealViewModel: FirstPurchaseDealViewModel by viewModels()

    /** The products recommended beside the shown one. */
    val relativeProductsViewModel: RelativeProductsViewModel by viewModels()

    /** Opens the community's board list (the community banner: with its write form). */
    lateinit var createCommunityBoardListIntent: app.navigation.CreateCommunityBoardListIntent

    /** The brand hall's click logs. */
    val brandHallViewModel: BrandHallViewModel by viewModels()

    /** The purchase sheet (GoodsQuantityBottomSheet): the quantity, the wish, cart and purchase. */
    private val purchaseSheetState = BottomSheetState()

    /** The highlight reviews (HighlightReviewsContent) under the reviews summary. */
    val highlightViewModel: ReviewHighlightViewModel by viewModels()

    /** Opens the goods' products to pick the one whose ingredients the ingredient tab shows. */
    private val productPickButton by lazy {
        android.widget.Button(this).apply {
            setText(R.string.pd_product_pick)
            visibility = android.view.View.GONE
            setOnClickListener {
                ProductSelectBottomSheet.create(getString(R.string.pd_product_pick)) { picked -> picked?.let(variantViewModel::selectProduct) }
                    .show(supportFragmentManager, ProductSelectBottomSheet::class.java.simpleName)
            }
        }
    }

    /** The id of the user's wish of the shown goods; null while it is not wished. */
    private val wishId = mutableStateOf<Int?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName("product_detail")
        binding = ActivityProductDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The related goods' row (RelatedGoodsFragment) above the detail.
        val relatedGoods = FrameLayout(this).apply { id = R.id.pd_related_goods }
        (binding.root as android.view.ViewGroup).addView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val detailView = ComposeView(this@ProductDetailActivity).apply {
                setContent { MaterialTheme { ProductDetailScreen() } }
            }
            // The ingredient tab: the ingredients of each of the product's sub-products.
            val ingredientTab = NestedScrollView(this@ProductDetailActivity).apply {
                visibility = android.view.View.GONE
                addView(LinearLayout(this@ProductDetailActivity).apply {
                    orientation = LinearLayout.VERTICAL
                    // Goods that sell several products: which product's ingredients the tab shows.
                    addView(productPickButton)
                    addView(FrameLayout(this@ProductDetailActivity).apply { id = R.id.pd_ingredient_container })
                })
            }
            // The tabs: the product's detail, its ingredients.
            addView(TabLayout(this@ProductDetailActivity).apply {
                id = R.id.pd_tabs
                addTab(newTab().setText(R.string.pd_tab_detail))
                addTab(newTab().setText(R.string.pd_tab_ingredients))
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // The ingredient tab's page is made when it is first shown.
                        if (tab.position == 1 && supportFragmentManager.findFragmentById(R.id.pd_ingredient_container) == null) {
                            supportFragmentManager.beginTransaction().add(R.id.pd_ingredient_container, IngredientFragment()).commitNow()
                        }
                        detailView.visibility = if (tab.position == 0) android.view.View.VISIBLE else android.view.View.GONE
                        ingredientTab.visibility = if (tab.position == 1) android.view.View.VISIBLE else android.view.View.GONE
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                    override fun onTabReselected(tab: TabLayout.Tab) = Unit
                })
            }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(relatedGoods, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            // A device's or a tool's information (each fragment shows only for its kind).
            addView(FrameLayout(this@ProductDetailActivity).apply { id = R.id.pd_additional_info_container },
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            // The try-sample sections (each shows only for its case: a sample goods, a category's samples).
            addView(LinearLayout(this@ProductDetailActivity).apply { id = R.id.pd_try_sample_container; orientation = LinearLayout.VERTICAL },
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            // The review tab's topics (ReviewTopicFragment).
            addView(FrameLayout(this@ProductDetailActivity).apply { id = R.id.pd_review_topic_container }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            // The first-purchase deal: its entrance, the deal goods' guide and the deal's other goods.
            addView(LinearLayout(this@ProductDetailActivity).apply { id = R.id.pd_first_deal_container; orientation = LinearLayout.VERTICAL },
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            // The colour section (the summary, the shades' photos): shown for a product with colour photos.
            addView(LinearLayout(this@ProductDetailActivity).apply { id = R.id.pd_pigment_container; orientation = LinearLayout.VERTICAL },
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(detailView, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            // The floating view under the detail: the sale end badge, the scroll-top button, the point treasure chip.
            addView(ComposeView(this@ProductDetailActivity).apply { setContent { MaterialTheme { FloatingViewContent(this@ProductDetailActivity)() } } })
            addView(ingredientTab, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            // The seller's business information, under goods only.
            addView(businessInformationView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            // The tab pager's tabs (ProductDetailTabViewModel's) with the detail; its pages once a tab is picked.
            (binding.root as android.view.ViewGroup).run { removeView(binding.tabLayout); removeView(binding.viewPager) }
            addView(binding.tabLayout, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(binding.viewPager, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        })
        // The tab pager (ProductDetailTabPagerAdapter): its pages are made when a tab is first picked and the pager shows.
        val pagerAdapter = ProductDetailTabPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.visibility = android.view.View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        tabViewModel.tabs.observe(this) { tabs ->
            pagerAdapter.setTabs(tabs)
            binding.tabLayout.removeAllTabs()
            tabs.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.titleRes), false) }
            binding.tabLayout.visibility = android.view.View.VISIBLE
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.pd_related_goods, RelatedGoodsFragment())
                .add(R.id.pd_additional_info_container, ProductDeviceAdditionalInfoFragment())
                .add(R.id.pd_additional_info_container, ProductToolAdditionalInfoFragment()).commit()
        }
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.pd_review_topic_container, ReviewTopicFragment()).commit()
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.pd_try_sample_container, TrySampleGoodsFragment())
            .add(R.id.pd_try_sample_container, TrySampleCategoryFragment()).add(R.id.pd_first_deal_container, FirstPurchaseDealGoodsDetailEntranceFragment())
            .add(R.id.pd_first_deal_container, FirstPurchaseDealGoodsGuideFragment()).add(R.id.pd_first_deal_container, FirstPurchaseDealOtherGoodsListFragment()).commit()
        // A sample goods' reviewed products (SampleGoodsReviewFragment: empty for other goods), under the try-sample sections.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.pd_try_sample_container, SampleGoodsReviewFragment()).commit()
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.pd_pigment_container, PigmentSummaryFragment())
            .add(R.id.pd_pigment_container, PigmentFragment()).commit()
        viewModel.productDetailLiveDataReadOnly.observe(this) { detail ->
            wishId.value = detail.goods?.wishId
            firstPurchaseDealViewModel.productDetail.value = detail
            if (detail.products.isNotEmpty()) variantViewModel.updateDetail(detail)
            productPickButton.visibility = if (detail.products.size > 1) android.view.View.VISIBLE else android.view.View.GONE
            // The ingredient tab is a cosmetic's or a food's (a device or a tool has no ingredients).
            findViewById<TabLayout>(R.id.pd_tabs).getTabAt(1)?.view?.visibility = if (CosmeticOrFoodFilter(detail)) android.view.View.VISIBLE else android.view.View.GONE
            viewModel.loadProductIds(detail.products.map { it.id })
            materialsViewModel.loadMaterials(detail.product.id)
            relatedGoodsViewModel.loadRelatedGoods(detail.goods?.id)
            detail.goods?.let { goods -> lifecycleScope.launch { increaseCountAction(detail, viewModel.getGoodsViewCount(goods.id) + 1) } }
            relativeProductsViewModel.loadRelated(detail.product.id, detail.goods?.id)
            detail.product.brandId?.let(viewModel::loadBrandSample)
            businessInformationView.bind(detail.goods != null, businessInfoViewModel.businessInfo.value)
            tabViewModel.setTabs(detail)
            detail.goods?.let { noticeViewModel.loadNotice(it.id) }
            viewModel.loadPointExchangeBanner(detail)
            if (detail.goods?.isRestricted != true && detail.product.type != app.product.ProductType.FOOD) {
                weeklyBestSellerViewModel.loadWeeklyBest(detail.product.bestSellerCategory)
            } else weeklyBestSellerViewModel.clearItems()
            if (detail.goods?.isRestricted != true && detail.product.type != app.product.ProductType.FOOD) {
                specialPriceGoodsViewModel.loadGoods(detail.goods?.id)
            } else specialPriceGoodsViewModel.resetGoods()
            detail.product.encryptedId?.let { highlightViewModel.processIntent(ReviewIntent.FetchReviews(it)) }
            if (detail.goods != null && businessInfoViewModel.businessInfo.value == null) businessInfoViewModel.loadBusinessInfo()
        }
        businessInfoViewModel.businessInfo.observe(this) {
            businessInformationView.bind(viewModel.productDetailLiveDataReadOnly.value?.goods != null, it)
        }
        viewModel.compareMessage.observe(this) { state -> state.getContentIfNotHandled()?.let(::showCompareMessage) }
        viewModel.loadCompareList()
        viewModel.notEnoughException.observe(this) { showMessage(it.what) }
        lifecycleScope.launch { wishViewModel.wishIndexFlow.collect(TabIndexCollector(this@ProductDetailActivity)) }
        viewModel.initProductDetail(
            intent.getStringExtra(EXTRA_PRODUCT_CODE),
            0,
            intent.getIntExtra(EXTRA_GOODS_ID, -1),
            intent.getStringExtra(EXTRA_REFERRER_NAME),
            intent.getIntExtra(EXTRA_PRODUCT_ID, -1),
            intent.getStringExtra(EXTRA_AFFILIATE_LINK_CODE)
        )
        viewModel.loadProductDetail()
        observeShareBrandAndTreasure()
    }

    /** The compare box's answer to an added product: a toast, a notice, or a question whose yes adds it anyway. */
    private fun showCompareMessage(message: ProductDetailViewModel.CompareMessage) {
        when (message) {
            is ProductDetailViewModel.CompareMessage.Toast -> showMessage(getString(message.message))
            is ProductDetailViewModel.CompareMessage.Alert -> AlertDialog.Builder(this).setMessage(message.message)
                .apply { if (message.title != 0) setTitle(message.title) }.setPositiveButton(android.R.string.ok, null).show()
            is ProductDetailViewModel.CompareMessage.Confirm -> AlertDialog.Builder(this).setTitle(message.title).setMessage(message.message)
                .setPositiveButton(message.positiveButton) { _, _ -> message.callback(true) }.setNegativeButton(message.negativeButton, null).show()
            is ProductDetailViewModel.CompareMessage.InsertResult -> Unit
        }
    }

    /** Opens the comparison of the compare box's products. */
    fun openCompare(products: List<CompareProduct>) {
        startActivity(createProductCompareIntent.create(this, products.first().productType, products))
    }

    /** Clears the shown product's state (its curator selection) before the screen closes. */
    fun resetProductState() {
        viewModel.resetProductFlow()
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** Wishes the shown goods, or removes the user's wish of them. */
    fun toggleWish(detail: ProductDetail) {
        val goods = detail.goods ?: return
        val wish = wishId.value
        if (wish == null) wishViewModel.insertGoodsWish(goods.id) else wishViewModel.deleteGoodsWish(wish)
    }

    /** The goods and product that a cart add or a purchase asks for. */
    private fun cartGoods(detail: ProductDetail, goods: model.Goods) = jq.Goods(goods.id, goods.priceInfo?.id ?: goods.id,
        goods.imageUrls, detail.name, goods.price, null, goods.maxAmount, goods.stock, goods.minAmount) to
        jq.Product(jq.Product.Brand(detail.product.brandId ?: 0, detail.product.brand.orEmpty()), "", null)

    /** The goods were added to the cart (GoodsAddToCartCallback; the answer comes on the network's thread): the result sheet. */
    fun handleAddToCart(goods: jq.Goods, amount: Int, product: jq.Product) {
        runOnUiThread { purchaseSheetState.hide(); addCartViewModel.primarySheet.show() }
    }

    /** Cart and purchase first open the purchase sheet (from the goods' least amount); in the sheet they act. */
    private fun onCartOrPurchase(detail: ProductDetail, goods: model.Goods, purchase: Boolean) {
        if (!purchaseSheetState.isVisible) {
            addCartViewModel.quantity.value = goods.minAmount
            purchaseSheetState.show()
            return
        }
        val (cartGoods, product) = cartGoods(detail, goods)
        val amount = addCartViewModel.quantity.value ?: goods.minAmount
        // The cart's answers come on the network's thread.
        val failed: (String) -> Unit = { runOnUiThread { showMessage(it.ifEmpty { getString(R.string.pd_cart_failed) }) } }
        val added = GoodsAddToCartCallback(this, cartGoods, amount, product)
        if (purchase) {
            addCartViewModel.buyNowFromProduct(cartGoods, product, amount, { result ->
                runOnUiThread {
                    purchaseSheetState.hide()
                    startActivity(createSettleIntent.create(this, "cartIndexList=${result.cartId}"))
                }
            }, failed)
        } else {
            addCartViewModel.addToCartWithDuplicate(cartGoods, product, amount, added, { _, _ ->
                // Goods already in the cart: asked first, then added again.
                runOnUiThread {
                    AlertDialog.Builder(this).setMessage(R.string.pd_cart_duplicate).setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok) { _, _ -> addCartViewModel.addToCart(cartGoods, product, amount, added, failed) }.show()
                }
            }, failed)
        }
    }

    /** The goods' CTA (GoodsDetailCta): its buttons, the purchase sheet and the cart-add result sheet. */
    @Composable
    private fun GoodsCta() {
        val detail by viewModel.productDetailLiveDataReadOnly.observeAsState()
        val quantity by addCartViewModel.quantity.observeAsState(0)
        val related by relatedGoodsViewModel.relatedGoods.observeAsState()
        val shown = detail ?: return
        val goods = shown.goods?.takeIf { it.priceInfo != null } ?: return
        val tooltipState = remember { TooltipState() }
        val wishSnackBar = rememberSnackBarState()
        // A deal goods: the deal's target buys it with other goods (cart only); others may not take it.
        val isFirstDeal by firstPurchaseDealViewModel.isFirstDeal.collectAsState()
        val isFirstDealTarget by firstPurchaseDealViewModel.isFirstDealTarget.collectAsState()
        val dealStatus = when {
            goods.isSoldOut -> DealStatus.SoldOut
            isFirstDeal -> if (isFirstDealTarget) DealStatus.FirstDealTarget else DealStatus.FirstDealNonTarget
            else -> DealStatus.Default
        }
        if (firstPurchaseDealViewModel.showFirstDealBandBanner.collectAsState().value) {
            FirstPurchaseDealBand(firstPurchaseDealViewModel.uiState.collectAsState().value.firstDealInfo?.minPurchasePrice ?: 0)
        }
        CTAButtons(ctaState = CtaState(dealStatus, false, wishId.value != null, tooltipState, ""),
            onClickWish = ProductWishlistAction(this, shown), onClickAddCart = { onCartOrPurchase(shown, goods, false) },
            onClickPurchase = { onCartOrPurchase(shown, goods, true) })
        val (cartGoods, _) = cartGoods(shown, goods)
        GoodsQuantityBottomSheet(shown, related?.event.orEmpty(), related?.event?.firstOrNull(), wishId.value != null, quantity, goods.isSoldOut,
            isFirstDeal, isFirstDealTarget, -1, wishSnackBar, purchaseSheetState, onClickWish = ProductWishlistAction(this, shown),
            onMoveToWishClick = StartTargetActivityAction(this), sendWishSnackBarActionClick = WishlistSnackBarClickAction(this),
            onClickAddCart = { onCartOrPurchase(shown, goods, false) }, onClickPurchase = { onCartOrPurchase(shown, goods, true) },
            onClickIncrease = { if (addCartViewModel.isValidAmount(cartGoods, quantity + 1)) addCartViewModel.quantity.value = quantity + 1 },
            onClickDecrease = { if (addCartViewModel.isValidAmount(cartGoods, quantity - 1)) addCartViewModel.quantity.value = quantity - 1 },
            onClickRelatedGoods = { purchaseSheetState.hide() })
        AddCartResultBottomSheet(addCartViewModel.state, addCartViewModel.primarySheet, addCartViewModel::retryAddCart,
            moveToCart = OpenAppPageAction(this),
            moveToRecommendationHerb = UiStateHandler(this),
            moveToByProductId = { startActivity(createProductDetailIntent.create(this, it, null, null, false)) },
            moveToByGoodsId = ProductLaunchByIdHandlerAlternate(this))
    }

    /** The goods at a special price: a tap opens one. */
    @Composable
    private fun SpecialPriceGoods() {
        val goods by specialPriceGoodsViewModel.goods.observeAsState(emptyList())
        if (goods.isNotEmpty()) androidx.compose.ui.viewinterop.AndroidView(
            factory = { SpecialGoodsView(it) },
            update = { it.data = goods })
    }

    /** The week's best sellers (three or more): a tap opens one, "more" the category's goods. */
    @Composable
    private fun WeeklyBestSellers() {
        val bestSellers by weeklyBestSellerViewModel.itemsLiveData.observeAsState(emptyList())
        if (bestSellers.isNotEmpty() && weeklyBestSellerViewModel.hasEnoughItems()) androidx.compose.ui.viewinterop.AndroidView(
            factory = { context ->
                WeeklyBestSellerView(context) { category ->
                    startActivity(CategoryExploreActivity.IntentFactory()
                        .create(this, category.id ?: 0, null, true, null))
                }
            },
            update = { it.bind(weeklyBestSellerViewModel.currentRequest, bestSellers) })
    }

    @Composable
    private fun ProductDetailScreen() {
        val detail by viewModel.productDetailLiveDataReadOnly.observeAsState()
        val state by viewModel.stateLiveData.observeAsState()
        val awards by viewModel.productAwards.observeAsState()
        val ingredientSummary by viewModel.ingredientSummary.observeAsState()
        val compareList by viewModel.compareList.observeAsState(emptyList())
        val notice by noticeViewModel.notice.observeAsState()
        val pointBanner = viewModel.pointExchangeBanner.collectAsState()
        Column(Modifier.fillMaxSize().verticalScroll(detailScroll).padding(16.dp)) {
            // The top bar's home and cart.
            Row {
                TextButton(onClick = FinishAfterResetAction(this@ProductDetailActivity)) { Text(stringResource(R.string.pd_back)) }
                TextButton(onClick = LaunchIntentAction(this@ProductDetailActivity)) { Text(stringResource(R.string.pd_home)) }
                TextButton(onClick = ProductIntentLauncher(this@ProductDetailActivity)) { Text(stringResource(R.string.pd_cart)) }
                TextButton(onClick = OpenLinkAction(this@ProductDetailActivity)) { Text(stringResource(R.string.pd_search)) }
            }
            LaunchedEffect(Unit) { snapshotFlow { detailScroll.value > 0 }.collect(viewModel::setScrollTopVisible) }
            Row {
            }
            val shown = detail
            when {
                state is BaseViewModel.ErrorState -> Column {
                    Text(stringResource(R.string.pd_load_failed))
                    TextButton(onClick = ReloadProductAction(this@ProductDetailActivity)) { Text(stringResource(R.string.pd_retry)) }
                }
                shown == null -> CircularProgressIndicator()
                else -> {
                    val product = shown.product
                    // The brand's name and arrow open its page.
                    val brandId = product.brandId
                    if (brandId == null) Text(product.brand.orEmpty()) else ProductDetailBrandInfo(brand.Brand(brandId, product.brand.orEmpty()),
                        onClick = { BrandHallClickHandler(this@ProductDetailActivity)(it); startActivity(createBrandIntent.create(this@ProductDetailActivity, it.id)) })
                    Text(product.name, style = MaterialTheme.typography.titleLarge)
                    TextButton(onClick = ProductShareAction(this@ProductDetailActivity, shown)) { Text(stringResource(R.string.pd_share)) }
                    Text(product.combination.orEmpty())
                    Text(stringResource(R.string.pd_reviews_summary, product.rating, product.reviewCount))
                    TextButton(onClick = ReviewMoreClickAction(this@ProductDetailActivity, "review_more_btn")) {
                        Text(stringResource(R.string.pd_reviews_all))
                    }
                    highlightViewModel.highlightState?.let { HighlightReviewsContent(it, this@ProductDetailActivity)() }
                    // The product's first reviews with its review photos (ReviewListFragment). Each container made here gets its
                    // fragment anew: one restored with the screen (as on rotation) found no container and shows nowhere.
                    AndroidView(factory = { context ->
                        FrameLayout(context).apply { id = R.id.pd_review_list_container }.also {
                            supportFragmentManager.beginTransaction().replace(R.id.pd_review_list_container, ReviewListFragment()).commit()
                        }
                    })
                    val goods = shown.goods
                    val price = goods?.priceInfo
                    if (goods == null || price == null) {
                        Text(stringResource(R.string.pd_not_sold))
                    } else {
                        // The price info (GoodsPriceInfoFragment): the price, the maximum benefit, the coupons and points.
                        AndroidView(factory = { context ->
                            FrameLayout(context).apply { id = R.id.pd_price_info_container }.also {
                                supportFragmentManager.beginTransaction().replace(R.id.pd_price_info_container, GoodsPriceInfoFragment()).commit()
                            }
                        })
                        // The goods' short notice, when it has one.
                        notice?.shortNotice?.takeIf { noticeViewModel.hasNoticeText() }?.let { Text(it) }
                        Button(onClick = ProductWishlistAction(this@ProductDetailActivity, shown)) {
                            Text(stringResource(if (wishId.value == null) R.string.pd_wish else R.string.pd_unwish))
                        }
                        if (wishId.value != null) TextButton(onClick = {
                            WishlistSnackBarClickAction(this@ProductDetailActivity)()
                            StartTargetActivityAction(this@ProductDetailActivity)()
                        }) { Text(stringResource(R.string.pd_wish_list)) }
                        // The point exchange banner (its title and link from the remote settings).
                        if (pointBanner.value.isVisible && PointEligibilityFilterAlt(shown)) {
                            LaunchedEffect(pointBanner.value.url) { PointBannerImpressionAction(this@ProductDetailActivity)() }
                            TextButton(onClick = PointBannerClickAction(this@ProductDetailActivity, pointBanner)) { Text(pointBanner.value.title) }
                        }
                    }
                    // Writing a review of the product.
                    LaunchedEffect(product.id) { ReviewWriteImpressionAction(this@ProductDetailActivity, "review_write_btn")(0) }
                    TextButton(onClick = { ReviewWriteClickAction(this@ProductDetailActivity, "review_write_btn")(0) }) {
                        Text(stringResource(R.string.pd_review_write))
                    }
                    val won = awards.orEmpty().filterIsInstance<ProductAward>()
                    if (won.isNotEmpty()) {
                        // The ranking and award sheet: the product's places in the rankings, then its awards.
                        Text(stringResource(R.string.pd_awards), style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier.clickable { AwardRankingBottomSheet().show(supportFragmentManager, AwardRankingBottomSheet::class.java.simpleName) })
                        won.forEach { Text(stringResource(R.string.pd_award, it.year, it.categoryName.orEmpty(), it.rank)) }
                    }
                    Text(stringResource(R.string.pd_ingredients), style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.clickable { startActivity(createIngredientDetailIntent.create(this@ProductDetailActivity, product.id, null, null, true)) })
                    ingredientSummary?.let { Text(listOfNotNull(it.summary, it.detail).joinToString(" · ")) }
                    if (shown.ingredientGroups.isNotEmpty()) Text(shown.ingredientGroups.joinToString(", "))
                    if (shown.allergens.isNotEmpty()) Text(stringResource(R.string.pd_allergens, shown.allergens))
                    if (shown.cautions.isNotEmpty()) Text(stringResource(R.string.pd_cautions, shown.cautions))
                    // A food's functional materials (FunctionalMaterialFragment: hidden for a product without them).
                    AndroidView(factory = { context ->
                        FrameLayout(context).apply { id = R.id.pd_functional_material_container }.also {
                            supportFragmentManager.beginTransaction().replace(R.id.pd_functional_material_container, FunctionalMaterialFragment()).commit()
                        }
                    })
                    // The dev tool's product detail switch: the product's ids, to copy.
                    if (viewModel.isDevToolEnabled()) Button(onClick = {
                        ProductIdDialogFragment.newInstance(shown.goods?.id, product.encryptedId, product.id)
                            .show(supportFragmentManager, ProductIdDialogFragment::class.java.simpleName)
                    }) { Text(stringResource(R.string.pd_product_ids)) }
                    // The strip above the compare and wish buttons (ProductActionFragment: a food's comparison banner).
                    AndroidView(factory = { context ->
                        FrameLayout(context).apply { id = R.id.pd_product_action_container }.also {
                            supportFragmentManager.beginTransaction().replace(R.id.pd_product_action_container, ProductActionFragment()).commit()
                        }
                    })
                    shown.products.firstOrNull { it.id == product.id }?.let { item ->
                        Button(onClick = { viewModel.addCompareProduct(item) {} }) { Text(stringResource(R.string.pd_compare_add)) }
                    }
                    if (compareList.isNotEmpty()) Button(onClick = { openCompare(compareList) }) {
                        Text(stringResource(R.string.pd_compare_open, compareList.size))
                    }
                    if (shown.products.size > 1) {
                        Text(stringResource(R.string.pd_goods_products), style = MaterialTheme.typography.titleMedium)
                        val openProduct = ProductLaunchByIdHandler(this@ProductDetailActivity)
                        shown.products.forEach { Text(it.name, Modifier.clickable { openProduct(it.id) }) }
                    }
                    WeeklyBestSellers()
                    SpecialPriceGoods()
                    // The goods' buttons: wish, cart and purchase (they open the purchase sheet).
                    GoodsCta()
                    // The recommendation sections: the products recommended beside this one.
                    ProductDetailRecommendSections(this@ProductDetailActivity)
                }
            }
        }
    }

    /** The point treasure hidden in the product detail: the floating view's chip. */
    val treasureRewardViewModel: TreasureRewardViewModel by viewModels()

    /** The detail's scroll: below its top, the floating view offers the scroll-top button. */
    val detailScroll = ScrollState(0)

    /** The floating view's scroll-top: the detail goes back to its top, where the floating button hides. */
    fun hideFloatingView() {
        lifecycleScope.launch { detailScroll.scrollTo(0) }
        viewModel.setScrollTopVisible(false)
    }

    /** Before the cart opens: the purchase and cart-add sheets close, so that they are not open on return. */
    fun prepareCartNavigation() {
        purchaseSheetState.hide()
        addCartViewModel.primarySheet.hide()
    }

    /** Before the search opens: the purchase sheet closes. */
    fun prepareSearchNavigation() {
        purchaseSheetState.hide()
    }

    /** Loads the product again ([shown]: the detail shown, null when none loaded): after an error, its retry. */
    fun reloadProduct(shown: ProductDetail?) {
        viewModel.setState(BaseViewModel.ViewState())
        viewModel.loadProductDetail()
    }

    /** Share asks AppsFlyer for the product's link and opens the share sheet with it; a brand tap is logged; the treasure is looked for. */
    private fun observeShareBrandAndTreasure() {
        viewModel.uiEvents.observe(this) { state ->
            when (val event = state.getContentIfNotHandled()) {
                is ProductDetailViewModel.UiEvent.ShowShareEvent -> event.productDetail.let { shared ->
                    productOneLink.share(this, shared.product.id, getString(R.string.pd_share_campaign), shared.name,
                        shared.product.brand.orEmpty(), shared.goods?.imageUrls?.firstOrNull().orEmpty(), object : LinkGenerator.ResponseListener {
                            override fun onResponse(link: String) = runOnUiThread { startActivity(shareOSMessage.create(link, shared.name)) }

                            override fun onResponseError(error: String) = runOnUiThread { showMessage(getString(R.string.pd_share_failed)) }
                        })
                }
                is ProductDetailViewModel.UiEvent.ShowBrandEvent -> AnalyticsLogger.logEvent(this, LogEvent.LogEventName.UI_CLICK,
                    androidx.core.os.bundleOf("ui_name" to event.uiName, "brand_id" to event.brand.id))
                else -> Unit
            }
        }
        // The treasure is looked for once the detail shows (the floating view then listens for it).
        viewModel.productDetailLiveDataReadOnly.observe(this) {
            treasureRewardViewModel.dispatch(TreasureRewardViewModel.Action.Load(TreasureRewardSource.ProductDetail, false))
        }
    }

    /** The detail's tabs: goods that are not a sample have the goods tab before the reviews-ingredients one. */
    val tabViewModel: ProductDetailTabViewModel by viewModels()

    /** The tab pager's tab that was picked (TabSelectedListener). */
    fun showTab(tab: ProductDetailTab) = tabViewModel.selectTab(tab)

    /**
     * Opens the product detail: [create] by product id, [createByName] by encrypted id or name,
     * [createWithOptions] by goods id (as the screens that open goods call it).
     */
    class ProductDetailIntentFactory : GoodsIntentFactory {
        override fun create(context: Context, id: Int, extraId: Int?, label: String?, flag: Boolean): Intent =
            Intent(context, ProductDetailActivity::class.java).putExtra(EXTRA_PRODUCT_ID, id).putExtra(EXTRA_REFERRER_NAME, label)

        override fun createByName(context: Context, name: String, extraId: Int?, label: String?, flag: Boolean): Intent =
            Intent(context, ProductDetailActivity::class.java).putExtra(EXTRA_PRODUCT_CODE, name).putExtra(EXTRA_REFERRER_NAME, label)

        override fun createWithOptions(context: Context, id: Int, label: String?, extra: String?, flag: Boolean): Intent =
            Intent(context, ProductDetailActivity::class.java).putExtra(EXTRA_GOODS_ID, id).putExtra(EXTRA_REFERRER_NAME, label)
                .putExtra(EXTRA_AFFILIATE_LINK_CODE, extra)
    }

    companion object {
        /** The shown goods' wish index (TabIndexCollector): a wish's id on a wish, 0 on its removal, -1 when either failed. */
        fun selectTabIndex(activity: ProductDetailActivity, goods: model.Goods, index: Int) = with(activity) {
            if (index < 0) showMessage(getString(R.string.pd_wish_failed)) else wishId.value = index.takeIf { it > 0 }
        }

        const val EXTRA_PRODUCT_ID = "product_id"
        const val EXTRA_PRODUCT_CODE = "encrypted_product_id"
        const val EXTRA_GOODS_ID = "goods_id"
        const val EXTRA_REFERRER_NAME = "referrer_name"
        const val EXTRA_AFFILIATE_LINK_CODE = "affiliate_link_code"
    }
}
