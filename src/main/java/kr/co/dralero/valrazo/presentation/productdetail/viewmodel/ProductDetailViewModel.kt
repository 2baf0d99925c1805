/*
 * Runs the product detail screen. It stores the launch parameters, loads the detail through one Rx
 * chain, derives the goods, sample info and ordered ingredients from the result, and publishes
 * them through LiveData and StateFlow fields that the screen observes. Call initProductDetail
 * before loadProductDetail, because the load reads the product code, variant, goods id and detail
 * mode that it sets. Loading ends once onCompareListUpdated has counted six reports since the last
 * reset. Compare box actions write through use cases and then reload compareList. For curated
 * goods, a once-a-second coroutine updates countdownFlow, which feeds saleEndTimerState.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import affiliate.EnterAffiliateLinkUseCase
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import banner.PointExchangeBannerState
import base.BaseViewModel
import base.DataState
import base.setLoading
import brand.GetBrandDetailUseCase
import brand.Brand
import compare.DeleteCompareProductUseCase
import compare.GetProductCompareUseCase
import compare.InsertCompareProductUseCase
import compareresult.InsertCompareResult
import dailyview.IncreaseView5TimesDailyUseCase
import dailyview.IsView5TimesDailyUseCase
import devtool.GetProductDetailDevToolUseCase
import entity.BrandHallBanner
import entity.GoodsSaleType
import entity.Ingredients
import entity.ProductDetailResult
import entity.SampleCategory
import productinfo.SubProduct
import io.reactivex.rxkotlin.addTo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.award.usecase.GetProductsAwardsUseCase
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetCuratorSelectionUseCase
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetGoodsViewCountUseCase
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetProductDetailUseCase
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetSampleCategoryUseCase
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetSubProductsUseCase
import kr.co.dralero.valrazo.domain.productdetail.usecase.UpdateGoodsViewCountUseCase
import kr.co.dralero.valrazo.domain.search.usecase.PostProductHistoryUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.GetCartCountUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.GetPointExchangeBannerUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.IncreaseProductViewCountUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase
import kr.co.dralero.valrazo.presentation.category.category_explore.viewmodel.CancelableJobHolder
import kr.co.dralero.valrazo.presentation.compare.model.CompareProduct
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.retrofit.subscribeCompletable
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import logging.AppLogger
import mapper.toCompareEntity
import mapper.toCompareProduct
import model.CountdownState
import model.CuratorSelection
import model.Goods
import model.IngredientSummary
import model.Product
import model.ProductDetail
import model.ProductDetailTab
import model.ProductItem
import app.product.ProductType
import model.SampleInfo
import model.asCompareProduct
import model.toCuratorSelection
import resources.R
import schedulers.applyCompletableSchedulers
import schedulers.applySchedulers
import rxutil.toV2

/**
 * Each dependency is a use case called directly. Rx results are subscribed here and added to the
 * inherited compositeDisposable, and suspend calls run in viewModelScope, so both stop with the
 * ViewModel.
 */
class ProductDetailViewModel(
    private val getProductDetailUseCase: GetProductDetailUseCase,
    private val getCartCountUseCase: GetCartCountUseCase,
    private val getProductsAwardsUseCase: GetProductsAwardsUseCase,
    private val getProductCompareUseCase: GetProductCompareUseCase,
    private val insertCompareProductUseCase: InsertCompareProductUseCase,
    private val deleteCompareProductUseCase: DeleteCompareProductUseCase,
    private val increaseProductViewCountUseCase: IncreaseProductViewCountUseCase,
    private val getSubProductsUseCase: GetSubProductsUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getProductDetailDevToolUseCase: GetProductDetailDevToolUseCase,
    private val getSampleCategoryUseCase: GetSampleCategoryUseCase,
    private val postProductHistoryUseCase: PostProductHistoryUseCase,
    private val getGoodsViewCountUseCase: GetGoodsViewCountUseCase,
    private val updateGoodsViewCountUseCase: UpdateGoodsViewCountUseCase,
    private val isView5TimesDailyUseCase: IsView5TimesDailyUseCase,
    private val increaseView5TimesDailyUseCase: IncreaseView5TimesDailyUseCase,
    private val getBrandDetailUseCase: GetBrandDetailUseCase,
    private val enterAffiliateLinkUseCase: EnterAffiliateLinkUseCase,
    private val getPointExchangeBannerUseCase: GetPointExchangeBannerUseCase,
    private val getCuratorSelectionUseCase: GetCuratorSelectionUseCase,
) : BaseViewModel() {

    /**
     * One-shot requests for the screen. Each is wrapped in a fresh DataState and set on
     * uiEventLiveData, so two identical requests still arrive as two distinct values.
     */
    sealed class UiEvent {
        class ShowProductEvent(val productDetail: ProductDetail) : UiEvent()

        class ShowBrandEvent(val uiName: String, val brand: Brand) : UiEvent()

        class ShowReviewEvent(val productDetail: ProductDetail) : UiEvent()

        class ShowShareEvent(val productDetail: ProductDetail) : UiEvent()

        class ShowCartEvent : UiEvent()

        class ShowSampleEvent(val productDetail: ProductDetail) : UiEvent()
    }

    /**
     * Goods when initProductDetail received a goodsId above -1, otherwise Product.
     * loadProductDetail uses it to decide whether goods whose exposure has stopped end the load or
     * are just left out.
     */
    enum class DetailMode { Product, Goods }

    /**
     * Messages about the compare box, set on compareMessageLiveData. Full uses Alert with the
     * default title 0 and only a message.
     */
    sealed class CompareMessage {
        class Alert(val title: Int = 0, val message: Int) : CompareMessage()

        class InsertResult(val insertResult: InsertCompareResult) : CompareMessage()

        /**
         * The callback built in createCompareMessages ignores its Boolean and always runs the
         * forced insert, so the screen decides when to invoke it.
         */
        class Confirm(
            val title: Int,
            val message: Int,
            val positiveButton: Int,
            val negativeButton: Int,
            val callback: (Boolean) -> Unit
        ) : CompareMessage()

        class Toast(val message: Int) : CompareMessage()
    }

    // Exception thrown when a required parameter is missing
    class NotEnoughException(what: String) : Exception("Product detail requires '$what'") {
        /**
         * Keeps the name of the missing part apart from the full exception message, so an observer
         * can branch on it.
         */
        val what: String = what
    }

    /**
     * Set by initProductDetail and passed to the product detail request together with variantId
     * and goodsId.
     */
    private var productCode: String? = null
    private var sourceId: Int = 0
    /**
     * Null when the caller passed a negative id. Non-null switches detailMode to Goods.
     */
    private var goodsId: Int? = null
    private var variantId: Int? = null
    private var referrerName: String? = null
    /**
     * The affiliate code from the launch. loadProductDetail fills it from the curated goods only
     * while it is still null.
     */
    private var affiliateLinkCode: String? = null
    /**
     * Gets a fresh random UUID on each successful load rather than a product id, so two loads of
     * the same product give different values.
     */
    private var loadedProductId: String? = null

    /**
     * Must be assigned before itemCountListener fires. Reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onCompareItemDelete: () -> Unit

    /**
     * The running countdown loop. startCountdown replaces it and cancelCountdown clears it, so at
     * most one loop runs.
     */
    private var curatorJob: Job? = null

    var detailMode: DetailMode = DetailMode.Product
        private set

    /**
     * Counts the loads reported through onCompareListUpdated. loadProductDetail resets it to 0,
     * and the sixth report hides the loading indicator.
     */
    private val productLiveData: MutableLiveData<Int> = MutableLiveData(0)
    val productLiveDataReadOnly: LiveData<Int> = productLiveData

    /**
     * Source of every mapped field below. LiveData.map emits only after a value has been set, so
     * those fields stay empty until the first successful load.
     */
    private var productDetailLiveData: MutableLiveData<ProductDetail> = MutableLiveData()
    val productDetailLiveDataReadOnly: LiveData<ProductDetail> = productDetailLiveData

    /** The loaded detail, as the detail's tabs read it. */
    val detail: LiveData<ProductDetail> get() = productDetailLiveDataReadOnly

    private val cartItemCountLiveData: MutableLiveData<Int> = MutableLiveData()
    val cartItemCount: LiveData<Int> = cartItemCountLiveData

    private val notEnoughExceptionLiveData: MutableLiveData<NotEnoughException> = MutableLiveData()
    val notEnoughException: LiveData<NotEnoughException> = notEnoughExceptionLiveData

    private val scrollTopVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val isScrollTopVisible: LiveData<Boolean> = scrollTopVisibleLiveData

    private val toolbarExpandedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val isToolbarExpanded: LiveData<Boolean> = toolbarExpandedLiveData

    private val tabFixedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val isTabFixed: LiveData<Boolean> = tabFixedLiveData

    private val purchaseBarVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val isPurchaseBarVisible: LiveData<Boolean> = purchaseBarVisibleLiveData

    private val compareButtonVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val isCompareButtonVisible: LiveData<Boolean> = compareButtonVisibleLiveData

    private val searchTextLiveData: MutableLiveData<String> = MutableLiveData()
    val searchText: LiveData<String> = searchTextLiveData

    val product = productDetailLiveData.map { it.product }

    val goods = productDetailLiveData.map { it.goods }

    val productItems = productDetailLiveData.map { it.products }

    /** The compare button shows for a product that the compare box takes (ProductActionRoute). */
    val showCompare: LiveData<Boolean> = productDetailLiveData.map { detail -> detail.products.any { it.id == detail.product.id } }

    /** The wish shows for goods. */
    val showFavorite: LiveData<Boolean> = productDetailLiveData.map { it.goods != null }

    /** A food's detail shows the food comparison's banner above its buttons. */
    val showFoodCompareBanner: LiveData<Boolean> = productDetailLiveData.map(FoodProductFilter)

    val sampleInfo = productDetailLiveData.map { it.sampleInfo }

    val ingredientGroups = productDetailLiveData.map { it.ingredientGroups }

    /** The awards that the product won. */
    val awardHistories = productDetailLiveData.map { it.product.awardHistories }

    /**
     * The compare box as last read from storage. loadCompareList replaces the whole list, and
     * removeCompareItem indexes into it.
     */
    private val compareListLiveData: MutableLiveData<List<CompareProduct>> = MutableLiveData(emptyList())
    val compareList: LiveData<List<CompareProduct>> = compareListLiveData

    private val hasCompareProductsLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val hasCompareProducts: LiveData<Boolean> = hasCompareProductsLiveData

    /**
     * Holds the awards of the requested ids, or an empty list when that request fails.
     */
    private val productAwardsLiveData: MutableLiveData<List<*>> = MutableLiveData()
    val productAwards: LiveData<List<*>> = productAwardsLiveData

    private val ingredientSummaryLiveData: MutableLiveData<IngredientSummary> = MutableLiveData()
    val ingredientSummary: LiveData<IngredientSummary> = ingredientSummaryLiveData

    private var uiEventLiveData: MutableLiveData<DataState<UiEvent>> = MutableLiveData()
    val uiEvents: LiveData<DataState<UiEvent>> = uiEventLiveData

    private var compareMessageLiveData: MutableLiveData<DataState<CompareMessage>> = MutableLiveData()
    val compareMessage: LiveData<DataState<CompareMessage>> = compareMessageLiveData

    private var refreshRequestLiveData: MutableLiveData<Unit> = MutableLiveData()
    val refreshRequest: LiveData<Unit> = refreshRequestLiveData

    private var productNameLiveData: MutableLiveData<String?> = MutableLiveData()
    val productName: LiveData<String?> = productNameLiveData

    private var productIdLiveData: MutableLiveData<Int> = MutableLiveData()
    val productId: LiveData<Int> = productIdLiveData

    private val displayedGoodsIdLiveData: MutableLiveData<Int?> = MutableLiveData()
    val displayedGoodsId: LiveData<Int?> = displayedGoodsIdLiveData

    private val isSampleProductLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val isSampleProduct: LiveData<Boolean> = isSampleProductLiveData

    /**
     * Starts empty and returns to empty when the goods are not eligible or the banner request
     * throws.
     */
    private val pointExchangeBannerFlow: MutableStateFlow<PointExchangeBannerState> =
        MutableStateFlow(PointExchangeBannerState.empty())
    val pointExchangeBanner: StateFlow<PointExchangeBannerState> = pointExchangeBannerFlow

    /**
     * text holds the raw sale end string, remaining holds whole seconds left, and finished turns
     * true once remaining reaches 0.
     */
    private val countdownFlow: MutableStateFlow<CountdownState> = MutableStateFlow(CountdownState())
    val countdownFlowReadOnly: StateFlow<CountdownState> = countdownFlow

    /**
     * The curator selection for the shown goods. It is null before a fetch, after a failed fetch
     * and after resetProductFlow.
     */
    private val productFlow: MutableStateFlow<CuratorSelection?> = MutableStateFlow(null)
    val productFlowReadOnly: StateFlow<CuratorSelection?> = productFlow

    /**
     * Keyed by product id and filled asynchronously by loadSubProducts. Until a response arrives,
     * getFirstSubProductId returns 0 for that id.
     */
    private val subProductsMap: HashMap<Int, List<SubProduct>> = HashMap()

    /**
     * Passed to Goods.from for each loaded goods.
     */
    var isOptionEnabled: Boolean = true
        private set

    /**
     * Compose state, so composables that read it recompose when updateBanner assigns a new value.
     */
    var brandHallBanner: BrandHallBanner? by mutableStateOf(null)

    private val cartCountFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val cartCountFlowReadOnly: StateFlow<Boolean> = cartCountFlow

    /**
     * Holds the latest curator selection request, so a newer call to setCuratorSelection can
     * cancel it first.
     */
    private val curatorSelectionJobs = CancelableJobHolder()

    /**
     * The count it receives is used as an index into compareList. The delete callback runs before
     * the item is removed and the list is reloaded.
     */
    val itemCountListener: ProductDetailActivity.ItemCountListener = object : ProductDetailActivity.ItemCountListener {
        override fun onCountChanged(count: Int) {
            onCompareItemDelete.invoke()
            removeCompareItem(count)
        }
    }

    fun updateCartCountFlow(value: Boolean) {
        cartCountFlow.update { value }
    }

    fun getReferrerName(): String? = referrerName

    /**
     * Turns one insert result into a pair: the raw result and the message shown to the user. For
     * example, NotSupported with a DEVICE or TOOL type gives the device-and-tool alert, and any
     * other type gives the general one. Both type-diverged cases give a Confirm whose callback
     * calls onForceInsert.
     */
    fun createCompareMessages(
        insertResult: InsertCompareResult,
        onForceInsert: () -> Unit
    ): Pair<CompareMessage.InsertResult, CompareMessage> {
        val resultMessage = CompareMessage.InsertResult(insertResult)
        // The when is an expression over the sealed result, so a new result subclass fails to
        // compile until it gets a message here.
        val message = when (insertResult) {
            is InsertCompareResult.Success -> CompareMessage.Toast(R.string.add_compare_item)
            is InsertCompareResult.AlreadyAdded -> CompareMessage.Toast(R.string.compare_toast_already_put)
            is InsertCompareResult.Full -> CompareMessage.Alert(message = R.string.comparealert_titleproductnomore)
            is InsertCompareResult.NotSupported -> CompareMessage.Alert(
                R.string.comparealert_not_support_title,
                if (listOf(ProductType.DEVICE.value, ProductType.TOOL.value).contains(insertResult.productType)) {
                    R.string.comparealert_not_support_device_tool
                } else {
                    R.string.comparealert_not_support_message
                }
            )
            is InsertCompareResult.TypeDivergedCosmetic -> CompareMessage.Confirm(
                R.string.comparealert_titletypedivergedcosmetic,
                R.string.comparealert_messagetypedivergedcosmetic,
                R.string.comparealert_positivetypediverged,
                R.string.cancel
            ) { onForceInsert() }
            is InsertCompareResult.TypeDivergedFood -> CompareMessage.Confirm(
                R.string.comparealert_titletypedivergedfood,
                R.string.comparealert_messagetypedivergedfood,
                R.string.comparealert_positivetypediverged,
                R.string.cancel
            ) { onForceInsert() }
        }
        return resultMessage to message
    }

    fun getFirstSubProductId(productId: Int): Int {
        // Returns 0 when sub products for that id have not loaded, failed to load or came back
        // empty.
        return subProductsMap[productId]?.firstOrNull()?.id ?: 0
    }

    /**
     * Inserts synchronously, then publishes both messages. A declined insert offers a retry that
     * calls this method again with force set to true.
     */
    fun addCompareProduct(product: ProductItem, force: Boolean = false, onSuccess: (Boolean) -> Unit) {
        val compareProduct = product.asCompareProduct(getFirstSubProductId(product.id), product.type)
        val insertResult = insertCompareProductUseCase(compareProduct.toCompareEntity(), force)
        // The retry keeps the same product and onSuccess, so the forced pass reaches
        // onSuccess(true) if it succeeds.
        val (resultMessage, message) = createCompareMessages(insertResult) {
            addCompareProduct(product, true, onSuccess)
        }
        // Both values are set back to back on the main thread. Active observers see each in turn,
        // and the result message always comes first.
        compareMessageLiveData.value = DataState(resultMessage)
        compareMessageLiveData.value = DataState(message)
        // Only a success notifies the caller and reloads the box. Every other result only produces
        // messages.
        if (insertResult == InsertCompareResult.Success) {
            onSuccess(force)
            loadCompareList()
        }
    }

    /**
     * Returns whole seconds until saleEndTime, never negative. For example, an end 90,500 ms away
     * gives 90 because the division truncates, and an end in the past gives 0. A null or
     * unparsable string fails both formats and yields 0 after logging.
     */
    fun parseRemainingSeconds(saleEndTime: String?): Long {
        // Tries two date formats (with and without timezone offset)
        var date: Date? = null
        try {
            // XXX accepts an offset such as +09:00 or a trailing Z. The fallback pattern below has
            // no offset and reads the time in the device's default time zone.
            date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).parse(saleEndTime)
        } catch (e: Exception) {
            try {
                date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(saleEndTime)
            } catch (e2: Exception) {
                AppLogger.e(e2, "Failed to calculate remaining seconds. saleEndTime: $saleEndTime")
                return 0L
            }
        }
        // Once the date is known, failures are logged and turn into 0, so the countdown treats
        // them as an ended sale.
        return try {
            if (date == null) return 0L
            val diffMs = date.time - System.currentTimeMillis()
            (diffMs / 1000L).coerceAtLeast(0L)
        } catch (e: Exception) {
            AppLogger.e(e, "Failed to calculate remaining seconds. saleEndTime: $saleEndTime")
            0L
        }
    }

    fun resetCountdown() {
        countdownFlow.value = CountdownState()
    }

    fun resetProductFlow() {
        productFlow.value = null
    }

    fun clearDisplayedGoodsId() {
        displayedGoodsIdLiveData.value = null
    }

    fun showProductDetail(productDetail: ProductDetail) {
        uiEventLiveData.value = DataState(UiEvent.ShowProductEvent(productDetail))
    }

    fun showBrand(uiName: String, brand: Brand) {
        uiEventLiveData.value = DataState(UiEvent.ShowBrandEvent(uiName, brand))
    }

    fun showReview(productDetail: ProductDetail) {
        uiEventLiveData.value = DataState(UiEvent.ShowReviewEvent(productDetail))
    }

    fun showShare(productDetail: ProductDetail) {
        uiEventLiveData.value = DataState(UiEvent.ShowShareEvent(productDetail))
    }

    fun showCart() {
        uiEventLiveData.value = DataState(UiEvent.ShowCartEvent())
    }

    fun showSample(productDetail: ProductDetail) {
        uiEventLiveData.value = DataState(UiEvent.ShowSampleEvent(productDetail))
    }

    /**
     * A sample detail gets the sample tab set, and every other detail gets the default set.
     */
    fun getSampleTabs(productDetail: ProductDetail) =
        if (productDetail.isSample) ProductDetailTab.sampleTabs() else ProductDetailTab.defaultTabs()

    /**
     * Whether awards load or fail, each outcome counts one report toward the six that end loading.
     * A failure publishes an empty list.
     */
    fun loadProductIds(productIds: List<Int>) {
        getProductsAwardsUseCase(productIds, true).applySchedulers()
            .subscribe({ awards ->
                productAwardsLiveData.value = awards
                onCompareListUpdated()
            }, {
                productAwardsLiveData.value = emptyList<Any>()
                onCompareListUpdated()
            })
            .addTo(compositeDisposable)
    }

    fun getLoadedProductId(): String? = loadedProductId

    /**
     * An empty string stands for no user. The daily view checks below return early on it.
     */
    fun getUserId(): String = getUserIdUseCase.execute().orEmpty()

    fun increaseProductViewCount(): Int = increaseProductViewCountUseCase()

    /**
     * Collects the brand detail in viewModelScope. Null emissions are dropped before the error
     * handler and collector see them.
     */
    fun loadBrandSample(brandId: Int) {
        viewModelScope.launch {
            getBrandDetailUseCase.getBrandDetail(brandId)
                .filterNotNull()
                .catch(ClearOnErrorCoroutine(this@ProductDetailViewModel))
                .collect(ResultCollector(this@ProductDetailViewModel))
        }
    }

    /**
     * Each call adds one to the counter. For example, after loadProductDetail resets it to 0, the
     * sixth call sets 6 and hides loading, and any later call only repeats setLoading(false).
     */
    fun onCompareListUpdated() {
        val count = (productLiveData.value ?: 0) + 1
        productLiveData.value = count
        // Hides the loading indicator once the sixth load has reported back.
        if (count >= 6) {
            setLoading(false)
        }
    }

    /**
     * A failed count shows 0 items rather than leaving the previous value.
     */
    fun loadCartCount() {
        getCartCountUseCase.createCount().subscribe(
            { count -> cartItemCountLiveData.value = count },
            { cartItemCountLiveData.value = 0 }
        ).addTo(compositeDisposable)
    }

    /**
     * Skips without a user. Otherwise it reads the user id a second time and passes it to the use
     * case.
     */
    suspend fun increaseView5TimesDaily() {
        if (getUserId().isEmpty()) return
        increaseView5TimesDailyUseCase(getUserId())
    }

    /**
     * Negative ids become null. For example, goodsId -1 gives Product mode and goodsId 12 gives
     * Goods mode. A non-null affiliate code is entered immediately.
     */
    fun initProductDetail(
        productCode: String?,
        sourceId: Int,
        goodsId: Int,
        referrerName: String?,
        variantId: Int,
        affiliateLinkCode: String?
    ) {
        this.productCode = productCode
        this.sourceId = sourceId
        this.goodsId = goodsId.takeIf { it > -1 }
        this.referrerName = referrerName
        this.variantId = variantId.takeIf { it > -1 }
        detailMode = if (this.goodsId != null) DetailMode.Goods else DetailMode.Product
        this.affiliateLinkCode = affiliateLinkCode
        enterAffiliateLink(affiliateLinkCode)
    }

    /**
     * Reads the stored compare products synchronously on the calling thread and updates both the
     * list and the non-empty flag.
     */
    fun loadCompareList() {
        val compareProducts = getProductCompareUseCase()
        compareListLiveData.value = compareProducts.map { it.toCompareProduct() }
        hasCompareProductsLiveData.value = compareProducts.isNotEmpty()
    }

    fun isCountdownVisible(): Boolean = countdownFlow.value.isVisible

    /**
     * Stops the countdown loop explicitly before the ViewModel goes away.
     */
    public override fun onCleared() {
        super.onCleared()
        cancelCountdown()
    }

    /**
     * Any pending request is cancelled first, even when no new one starts. Only curated goods
     * trigger a fetch, and otherwise productFlow keeps its last value.
     */
    fun setCuratorSelection(goodsId: Int) {
        curatorSelectionJobs.cancel()
        if (productDetailLiveData.value?.goods != null &&
            productDetailLiveData.value?.goods?.isCurated == true
        ) {
            val job = viewModelScope.launch {
                runCatching { getCuratorSelectionUseCase.loadProductById(goodsId) }
                    .onSuccess { selection ->
                        productFlow.update { selection.toCuratorSelection() }
                    }
                    .onFailure { e ->
                        AppLogger.e(e, "Failed to fetch curator selection. goodsId: $goodsId")
                        productFlow.update { null }
                    }
            }
            curatorSelectionJobs.set(job)
        }
    }

    fun setTabFixed(value: Boolean) {
        tabFixedLiveData.postValue(value)
    }

    /**
     * Resets the load counter and shows loading. It then fetches the detail and adds a sample
     * category, using an empty SampleCategory when that step fails so the detail still loads. Any
     * error in the main request sets ErrorState.
     */
    fun loadProductDetail() {
        productLiveData.value = 0
        setLoading(true)
        val productDetailSingle = getProductDetailUseCase.getProductDetailPair(productCode, variantId, goodsId)
            .flatMap { entity ->
                getSampleCategoryUseCase(entity).onErrorReturn { entity to SampleCategory() }
            }.toV2().applySchedulers()
        val disposable = productDetailSingle.subscribeSingle(
            onSuccess@{ pair ->
                val result = pair.first
                setLoadedProductId(UUID.randomUUID().toString())
                // The sample goods id is kept only for NORMAL goods. For example, NORMAL goods
                // with sample id 7 keep 7, while SAMPLE goods with id 7 get null.
                val sampleGoodsId = result.goods?.sampleGoodsId?.let {
                    if (result.goods?.saleType == GoodsSaleType.NORMAL) it else null
                }
                // The category is dropped for sample goods and whenever a sample goods id exists,
                // so SampleInfo carries at most one of the two.
                val sampleCategory =
                    if (result.goods?.saleType == GoodsSaleType.SAMPLE || sampleGoodsId != null) null else pair.second
                val sampleInfo = SampleInfo(
                    sampleGoodsId,
                    sampleCategory?.id,
                    sampleCategory?.name,
                    sampleCategory?.imageUrl,
                    sampleCategory?.count
                )
                val goodsCandidate = result.goods?.let { Goods.from(it, isOptionEnabled) }
                // Without goods, direct access counts as not allowed.
                val isDirectAccessAllowed = result.goods?.isDirectAccessAllowed ?: false
                // In Goods mode with direct access allowed, the goods are kept even when exposure
                // has stopped. Otherwise stopped goods either end the load (Goods mode) or are
                // dropped (Product mode).
                val goods: Goods?
                if (detailMode != DetailMode.Goods || !isDirectAccessAllowed) {
                    if (detailMode == DetailMode.Goods && goodsCandidate != null && goodsCandidate.isExposureStopped) {
                        // The exception's text is passed as the missing part, and nothing is
                        // published for this load.
                        setNotEnoughException(NotEnoughException("\ub178\ucd9c\uc774 \uc911\uc9c0\ub41c \uc0c1\ud488\uc785\ub2c8\ub2e4."))
                        return@onSuccess
                    }
                    // In Product mode, stopped goods become null, so the detail shows without
                    // goods.
                    goods = if (goodsCandidate == null || !goodsCandidate.isExposureStopped) goodsCandidate else null
                } else {
                    goods = goodsCandidate
                }
                // Only curated goods with the countdown enabled show it. Without a sale end time
                // the text is empty, and startCountdown then does nothing.
                if (goods != null && goods.isCurated && goods.isCountdownEnabled) {
                    countdownFlow.update { state ->
                        state.copy(isVisible = true, text = goods.beautyEditor?.saleEndTime ?: "")
                    }
                    startCountdown()
                    // A code from the launch takes precedence. The goods' code is used only when
                    // none was set before.
                    if (getAffiliateLinkCode() == null) {
                        goods.beautyEditor?.affiliateLinkCode?.let { code ->
                            setAffiliateLinkCode(code)
                            enterAffiliateLink(getAffiliateLinkCode())
                        }
                    }
                }
                // Main items come before sub items. Sorting by each item's product position in the
                // summaries is stable, so ties keep this order.
                val ingredients = result.ingredients.mainItems + result.ingredients.subItems
                val itemIds = result.summaries.map { it.productId }
                // For example, summaries [30, 10] order items of product 30 before those of 10. An
                // item whose product is missing gets index -1 and sorts first.
                val sortedIngredients = ingredients.sortedWith(compareBy { itemIds.indexOf(it.productId) })
                updateProductDetail(result, goods, sampleInfo, sortedIngredients)
            },
            { setState(BaseViewModel.ErrorState()) }
        )
        // Kept in compositeDisposable so the request is disposed along with the ViewModel.
        compositeDisposable.add(disposable)
    }

    /**
     * Returns false without a user, without calling the use case.
     */
    suspend fun isView5TimesDaily(): Boolean {
        if (getUserId().isEmpty()) return false
        return isView5TimesDailyUseCase(getUserId())
    }

    fun isDevToolEnabled(): Boolean = getProductDetailDevToolUseCase()

    fun setToolbarExpanded(value: Boolean) {
        toolbarExpandedLiveData.postValue(value)
    }

    /**
     * Ineligible goods clear the banner at once. Otherwise an exception thrown by the request
     * reaches the handler, which also clears it.
     */
    fun loadPointExchangeBanner(productDetail: ProductDetail) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            pointExchangeBannerFlow.value = PointExchangeBannerState.empty()
        }
        // Goods kept out of point use show no banner.
        if (!PointEligibilityFilter(productDetail)) {
            pointExchangeBannerFlow.value = PointExchangeBannerState.empty()
            return
        }
        viewModelScope.launch(exceptionHandler) {
            pointExchangeBannerFlow.value = getPointExchangeBannerUseCase(productDetail)
        }
    }

    /**
     * Recorded without waiting for a result. Both success and failure are ignored.
     */
    fun postProductHistory(productId: Int, goodsId: Int?) {
        postProductHistoryUseCase(productId, goodsId).applyCompletableSchedulers()
            .subscribeCompletable({ }, { })
            .addTo(compositeDisposable)
    }

    /**
     * Sends one request per id, and each response replaces that id's list. A failure leaves the
     * entry absent, so getFirstSubProductId returns 0 for it.
     */
    fun loadSubProducts(productIds: List<Int>) {
        for (id in productIds) {
            getSubProductsUseCase(id)
                .subscribeSingle({ entities -> subProductsMap[id] = entities }, { })
                .addTo(compositeDisposable)
        }
    }

    /**
     * A null code does nothing. The call runs in viewModelScope, and a failure is logged instead
     * of reaching the caller.
     */
    fun enterAffiliateLink(affiliateLinkCode: String?) {
        if (affiliateLinkCode != null) {
            viewModelScope.launch {
                try {
                    val result = enterAffiliateLinkUseCase(affiliateLinkCode)
                    AppLogger.d("Affiliate link entered successfully: $result")
                } catch (e: Exception) {
                    AppLogger.e(e, "Failed to enter affiliate link")
                }
            }
        }
    }

    fun getAffiliateLinkCode(): String? = affiliateLinkCode

    /**
     * An out-of-range index deletes nothing, but the list is still reloaded.
     */
    fun removeCompareItem(index: Int) {
        compareListLiveData.value?.getOrNull(index)?.let {
            deleteCompareProductUseCase.delete(it.toCompareEntity())
        }
        loadCompareList()
    }

    fun requestRefresh() {
        refreshRequestLiveData.value = Unit
    }

    fun setAffiliateLinkCode(code: String?) { affiliateLinkCode = code }

    fun setScrollTopVisible(value: Boolean) {
        scrollTopVisibleLiveData.postValue(value)
    }

    /**
     * Null is ignored, so observers keep the last exception they received.
     */
    fun setNotEnoughException(exception: NotEnoughException?) {
        if (exception != null) {
            notEnoughExceptionLiveData.value = exception
        }
    }

    fun setSearchText(text: String) { searchTextLiveData.value = text }

    fun setCompareButtonVisible(value: Boolean) {
        compareButtonVisibleLiveData.value = value
    }

    /**
     * Returns three Default entries regardless of the detail.
     */
    fun getTabs(): List<ProductDetailTab.Type> {
        return listOf(
            ProductDetailTab.Type.Default,
            ProductDetailTab.Type.Default,
            ProductDetailTab.Type.Default
        )
    }

    fun setPurchaseBarVisible(value: Boolean) {
        purchaseBarVisibleLiveData.value = value
    }

    fun setLoadedProductId(id: String?) { loadedProductId = id }

    /**
     * Runs only when the countdown is visible and has text. The old loop is cancelled first, and
     * each tick re-parses the text. For example, with 3 seconds left it publishes 3, 2, 1 and then
     * 0 with finished true, and stops. An unparsable text publishes 0 on the first tick.
     */
    fun startCountdown() {
        if (countdownFlow.value.isVisible && countdownFlow.value.text.isNotEmpty()) {
            cancelCountdown()
            curatorJob = viewModelScope.launch {
                try {
                    while (isActive) {
                        val remaining = parseRemainingSeconds(countdownFlow.value.text)
                        countdownFlow.update { state ->
                            state.copy(remaining = remaining, finished = remaining <= 0L)
                        }
                        if (remaining <= 0L) break
                        delay(1000L)
                    }
                } catch (e: Exception) {
                    AppLogger.e(e, "Beauty editor countdown error")
                }
            }
        }
    }

    fun cancelCountdown() {
        curatorJob?.cancel()
        curatorJob = null
    }

    fun getGoodsViewCount(goodsId: Int) = getGoodsViewCountUseCase(getUserId(), goodsId)

    suspend fun updateGoodsViewCount(goodsId: Int, count: Int) {
        updateGoodsViewCountUseCase(getUserId(), goodsId, count)
    }

    /**
     * Builds the detail and publishes it together with its derived fields, records the view
     * history and counts one report toward ending loading.
     */
    private fun updateProductDetail(
        result: ProductDetailResult,
        goods: Goods?,
        sampleInfo: SampleInfo,
        ingredients: List<Ingredients.Item>
    ) {
        // Allergen and caution names are joined with ", ", so allergens A and B give "A, B" and no
        // allergens give an empty string.
        val productDetail = ProductDetail(
            result.ingredients.groups,
            Product.from(result.product),
            goods,
            result.summaries.map { ProductItem.from(it) },
            sampleInfo,
            ingredients.filter { it.isAllergen }.joinToString(", ") { it.name },
            ingredients.filter { it.isCaution }.joinToString(", ") { it.name }
        )
        productDetail.products.any { it.type == ProductType.UNKNOWN }
        // Set synchronously before the postValue calls below, so isSample can be read back from
        // it.
        productDetailLiveData.value = productDetail
        // postValue delivers on a later main-thread pass than the setValue calls here. If called
        // again before delivery, only the last value arrives.
        isSampleProductLiveData.postValue(productDetailLiveDataReadOnly.value?.isSample ?: false)
        displayedGoodsIdLiveData.postValue(goods?.id)
        productNameLiveData.postValue(result.product.name)
        productIdLiveData.postValue(result.product.productId)
        ingredientSummaryLiveData.value = IngredientSummary(result.ingredients.summary, result.ingredients.detail)
        // Records the view under the raw goods id from the result, even when stopped goods were
        // dropped above.
        postProductHistory(result.product.productId, result.goods?.id)
        onCompareListUpdated()
    }

    /** Shows the brand hall banner of the shown product's brand (null: none). */
    fun updateBanner(banner: BrandHallBanner?) {
        // Null hides the banner.
        brandHallBanner = banner
    }

    /** True until the shown product's detail has loaded: the floating treasure chip waits for it. */
    val isNew: LiveData<Boolean> = productDetailLiveData.map { false }

    /** Whether the prompt to post a review stands above the floating view (the gradient under the treasure chip). */
    data class ReviewPromptState(val isPostReviewPrompt: Boolean = false)

    /** No built section prompts a review above the floating view: it stays without the prompt. */
    val reviewPromptState: LiveData<ReviewPromptState> = MutableLiveData(ReviewPromptState())

    /** The floating badge of a curated sale's end: the time left, the seconds shown in its last day. */
    data class SaleEndTimerState(
        val isVisible: Boolean = false,
        val remainingMillis: Long = 0L,
        val title: Int = R.string.pd_sale_end_title,
        val showSecondUnit: Boolean = false,
        val description: String = "",
    )

    /** The sale end badge from the curated goods' countdown; hidden once the sale has ended. */
    val saleEndTimerState: StateFlow<SaleEndTimerState> = countdownFlow.map { countdown ->
        SaleEndTimerState(countdown.isVisible && !countdown.finished && countdown.remaining > 0, countdown.remaining * 1000,
            showSecondUnit = countdown.remaining < 24 * 60 * 60, description = countdown.text)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SaleEndTimerState())

    /** Shares the product: the screen asks for its link (ShowShareEvent). */
    fun shareProduct(productDetail: ProductDetail) {
        // Emits the same event as showShare, so the screen handles both the same way.
        uiEventLiveData.value = DataState(UiEvent.ShowShareEvent(productDetail))
    }

    /** A tap on the brand: the screen logs it under [uiName] (ShowBrandEvent). */
    fun logBrandClick(uiName: String, brand: Brand) {
        // Emits the same event as showBrand, so the screen handles both the same way.
        uiEventLiveData.value = DataState(UiEvent.ShowBrandEvent(uiName, brand))
    }

    /**
     * Told when the detail has no sample goods' reviewed products to show (SampleGoodsReviewFragment):
     * an experiment's exposure would be logged here, but the app runs no experiment on the product
     * detail (no remote setting or request names one), so none is needed and nothing is logged.
     */
    fun checkExperimentEventNeededAndLog() = Unit
}
