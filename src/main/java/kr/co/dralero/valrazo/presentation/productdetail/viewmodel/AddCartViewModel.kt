/*
 * Runs the add-to-cart and buy-now actions of a product detail screen and, after a cart add
 * succeeds, loads recommendations for the add-cart result. The public entry points flatten Goods
 * and Product into an AddCart and pass it to request methods. These subscribe to Rx use cases and
 * report back through callbacks, while their subscriptions are held in the base class's composite
 * disposable. A successful cart add replaces the Compose state and starts a coroutine flow that
 * fetches recommendations together with expected points. The week check picks either the cart-key
 * placement or a two-placement fallback path. Screen actions are pushed to observers as DataState
 * values on a LiveData.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import cj.CartAddResult

import jq.Goods
import jq.Product

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import base.BaseViewModel
import base.DataState

import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.AddCartFacade
import kr.co.dralero.valrazo.domain.shopping.usecase.AddCartUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.CartAddRunner
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

import weekchecker.ValrazoWeekChecker

import retrofit2.HttpException

import response.ApiError

import vm.GetRecommendationsUseCase

import vo.RecommendationItem

import io.reactivex.rxkotlin.addTo

class AddCartViewModel(
    private val addCartWithCartCheckUseCase: CartAddRunner,
    private val addCartWithBuyNowUseCase: AddCartFacade,
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val valrazoWeekChecker: ValrazoWeekChecker,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase,
) : BaseViewModel() {

    /**
     * Backed by Compose snapshot state, so composables that read state recompose whenever a new
     * copy is assigned.
     */
    private val _state = mutableStateOf(ProductDetailUiState())
    /**
     * The setter is private, so only this view model's flows and result handlers can replace the
     * state.
     */
    var state: ProductDetailUiState
        get() = _state.value
        private set(value) {
            _state.value = value
        }

    /**
     * Starts at 0 and is never written in this class; the screen reads and updates it directly.
     */
    val quantity = MutableLiveData(0)

    val primarySheet = BottomSheetState()
    val secondarySheet = BottomSheetState()

    /**
     * Each emit method overwrites this value, so an observer that attaches late sees only the most
     * recent event.
     */
    private val _events = MutableLiveData<DataState<ProductDetailEvent>>()
    val events: LiveData<DataState<ProductDetailEvent>> = _events

    /**
     * Read from the checker on every access, so the placement code and the tracking source in
     * launchAddCartFlowByKey come from two separate calls.
     */
    val cartKey: String
        get() = valrazoWeekChecker.cartKey()

    /**
     * The Valrazo week check is made on every call, so a retry can take a different path than the
     * first load.
     */
    private fun isValrazoWeekLaunch(goodsId: Int) {
        if (valrazoWeekChecker.isValrazoWeek()) {
            launchAddCartFlowByKey(goodsId)
        } else {
            launchAddCartFlow(goodsId)
        }
    }

    /**
     * The buy-now path never calls showAddCartResult, so it neither resets the UI state nor loads
     * recommendations.
     */
    fun buyNowFromProduct(
        goods: Goods,
        product: Product,
        amount: Int,
        onSuccess: (CartAddResult) -> Unit,
        onFail: ((String) -> Unit)? = null,
    ) {
        // A missing stamp gives an empty string rather than null, because the safe call and
        // orEmpty run inside the run block.
        val stampImageUrl = goods.stamp.run {
            this?.imageUrl.orEmpty()
        }
        // A product without a bestSellerCategory is sent with category id 0 and an empty name, and
        // reviewHref is always empty here.
        requestBuyNow(
            AddCart(
                goodsId = goods.goodsId,
                optionId = goods.optionId,
                imageUrl = goods.imageUrls.firstOrNull().orEmpty(),
                stampImageUrl = stampImageUrl,
                amount = amount,
                goodsName = goods.goodsName,
                brandId = product.brand.id,
                brandName = product.brand.name,
                price = goods.price,
                reviewHref = "",
                categoryCode = product.categoryCode,
                thirdCategoryId = product.bestSellerCategory?.id ?: 0,
                thirdCategoryName = product.bestSellerCategory?.name ?: "",
            ),
            onSuccess,
            onFail
        )
    }

    /**
     * onSuccess fires only when the Result holds a value, and a Result carrying a failure calls
     * onFail with an empty message. An error raised by the stream itself is turned into a server
     * message by extractErrorMessage.
     */
    fun requestBuyNow(
        addCart: AddCart,
        onSuccess: (CartAddResult) -> Unit,
        onFail: ((String) -> Unit)? = null,
    ) {
        addCartWithBuyNowUseCase
            .addToCart(addCart.goodsId, addCart.optionId, addCart.amount)
            .subscribe({ result ->
                result.getOrNull()?.let { cartAddResult ->
                    if (result.isSuccess) {
                        onSuccess(cartAddResult)
                    }
                } ?: onFail?.invoke("")
            }, {
                // A throwable that is not an HttpException casts to null, which yields an empty
                // message.
                onFail?.invoke(extractErrorMessage(it as? HttpException))
            }).addTo(compositeDisposable())
    }

    /**
     * The duplicate callback is adapted to ignore the AddCart and return the caller's own goods
     * and amount.
     */
    fun addToCartWithDuplicate(
        goods: Goods,
        product: Product,
        amount: Int,
        onSuccess: (CartAddResult) -> Unit,
        onDuplicate: (Goods, Int) -> Unit,
        onFail: ((String) -> Unit)? = null,
    ) {
        val stampImageUrl = goods.stamp.run {
            this?.imageUrl.orEmpty()
        }
        requestAddToCartWithDuplicate(
            AddCart(
                goodsId = goods.goodsId,
                optionId = goods.optionId,
                imageUrl = goods.imageUrls.firstOrNull().orEmpty(),
                stampImageUrl = stampImageUrl,
                amount = amount,
                goodsName = goods.goodsName,
                brandId = product.brand.id,
                brandName = product.brand.name,
                price = goods.price,
                reviewHref = "",
                categoryCode = product.categoryCode,
                thirdCategoryId = product.bestSellerCategory?.id ?: 0,
                thirdCategoryName = product.bestSellerCategory?.name ?: "",
            ),
            onSuccess,
            { _ -> onDuplicate(goods, amount) },
            onFail
        )
    }

    /**
     * Sends isCheckBuyNow = true to the cart-check runner and sorts a failed Result into two
     * outcomes: the AlreadyInCart exception goes to onDuplicate, and any other failure goes to
     * onFail.
     */
    fun requestAddToCartWithDuplicate(
        addCart: AddCart,
        onSuccess: (CartAddResult) -> Unit,
        onDuplicate: (AddCart) -> Unit,
        onFail: ((String) -> Unit)? = null,
    ) {
        addCartWithCartCheckUseCase
            .addToCart(addCart.goodsId, addCart.optionId, addCart.amount, isCheckBuyNow = true)
            .subscribe({ result ->
                result.getOrNull()?.let { cartAddResult ->
                    if (result.isSuccess) {
                        // Runs before onSuccess, so the UI state has already been reset and the
                        // recommendation load started when the caller's callback runs.
                        showAddCartResult(
                            true,
                            addCart
                        )
                        onSuccess(cartAddResult)
                    }
                } ?: if (result.exceptionOrNull() is AddCartUseCase.AlreadyInCart) {
                    onDuplicate(addCart)
                } else {
                    onFail?.invoke("")
                }
            }) {
                onFail?.invoke(extractErrorMessage(it as? HttpException))
            }.addTo(compositeDisposable())
    }

    /**
     * Same mapping as addToCartWithDuplicate, but with no duplicate handling, so an AlreadyInCart
     * failure reaches onFail like any other failure.
     */
    fun addToCart(
        goods: Goods,
        product: Product,
        amount: Int,
        onSuccess: (CartAddResult) -> Unit,
        onFail: ((String) -> Unit)? = null,
    ) {
        val stampImageUrl = goods.stamp.run {
            this?.imageUrl.orEmpty()
        }
        requestAddToCart(
            AddCart(
                goodsId = goods.goodsId,
                optionId = goods.optionId,
                imageUrl = goods.imageUrls.firstOrNull().orEmpty(),
                stampImageUrl = stampImageUrl,
                amount = amount,
                goodsName = goods.goodsName,
                brandId = product.brand.id,
                brandName = product.brand.name,
                price = goods.price,
                reviewHref = "",
                categoryCode = product.categoryCode,
                thirdCategoryId = product.bestSellerCategory?.id ?: 0,
                thirdCategoryName = product.bestSellerCategory?.name ?: ""
            ),
            onSuccess,
            onFail
        )
    }

    /**
     * Sends isCheckBuyNow = false, and on success records isAddCartCompleted = false in the new
     * state, unlike the duplicate-aware path.
     */
    fun requestAddToCart(
        addCart: AddCart,
        onSuccess: (CartAddResult) -> Unit,
        onFail: ((String) -> Unit)? = null
    ) {
        addCartWithCartCheckUseCase
            .addToCart(addCart.goodsId, addCart.optionId, addCart.amount, isCheckBuyNow = false)
            .subscribe({ result ->
                result.getOrNull()?.let { cartAddResult ->
                    if (result.isSuccess) {
                        showAddCartResult(
                            false,
                            addCart
                        )
                        onSuccess(cartAddResult)
                    }
                } ?: onFail?.invoke("")
            }, {
                onFail?.invoke(extractErrorMessage(it as? HttpException))
            }).addTo(compositeDisposable())
    }

    /**
     * Reads the HTTP error body and parses it as ApiError to get its message. A null exception
     * leaves the body null, Gson returns null for null input, and the result is "". Malformed JSON
     * throws JsonSyntaxException, which is caught, so the caller again gets "".
     */
    private fun extractErrorMessage(exception: HttpException?): String {
        val message = try {
            // The error body stream can be read only once, so this method should run at most once
            // per exception.
            val responseBody = exception?.response()?.errorBody()?.string()
            val apiError = Gson().fromJson(responseBody, ApiError::class.java)
            apiError
        } catch (e: JsonSyntaxException) {
            null
        }
        return message?.message ?: ""
    }

    /**
     * Loads recommendations from the first placement, using the goods id as the platform argument.
     * Each emission is paired with expected points fetched for the goods ids extracted from the
     * items.
     */
    private fun launchAddCartFlow(goodsId: Int) {
        viewModelScope.launch {
            getRecommendationsUseCase(
                placementCode = "product-addcart",
                platform = goodsId,
                itemType = "goods",
                recommendId = RemoteConfigManager.getRecommendProductAddCart()
            )
                .onStart {
                    // Only isLoading is set here; isError keeps whatever value the previous load
                    // left.
                    state =  state.copy(isLoading = true)
                }.flatMapConcat {
                    // The points lookup runs inside flatMapConcat, so a failure in it is caught by
                    // the catch below, just like a failed recommendation request.
                    val goodsIds = getExpectedPointsEarnedIdUseCase.fromRecommendations(it.items)
                    val expectedPointsEarned = getExpectedPointsEarnedUseCase.fetchPoints(goodsIds)
                    flowOf(it to expectedPointsEarned)
                }.catch {
                    // Falls back to the secondary recommendation source when the first request fails
                    getRecommendationsUseCase(
                        placementCode = "product-addcart2",
                        platform = goodsId,
                        itemType = "goods",
                        recommendId = RemoteConfigManager.getRecommendProductAddCart2()
                    ).flatMapConcat {
                        val goodsIds = getExpectedPointsEarnedIdUseCase.fromRecommendations(it.items)
                        val expectedPointsEarned =
                            getExpectedPointsEarnedUseCase.fetchPoints(goodsIds)
                        flowOf(it to expectedPointsEarned)
                    }.catch {
                        // Reached only when the fallback request or its points step fails as well,
                        // which leaves the sheet in its error state with loading stopped.
                        state = state.copy(isError = true, isLoading = false)
                    }.collect { (recommendation, previews) ->
                        state = state.copy(
                            trackingSource = "product-addcart2",
                            remoteKey = RemoteConfigManager.getRecommendProductAddCart2(),
                            recommendationTitle = recommendation.detail.header.title,
                            recommendationSubtitle = recommendation.detail.subTitle,
                            hasMore = recommendation.detail.hasMore,
                                                        recommendations = recommendation.items.map { item ->
                                RecommendationItem.create(
                                    item = item
                                )
                            },
                            isLoading = false,
                            isError = false
                        )
                    }
                }.collect { recommendationResult ->
                    val (recommendation, previews) = recommendationResult
                    // trackingSource and remoteKey record which placement filled the list, so a
                    // later reader can tell primary results from fallback results.
                    state = state.copy(
                        trackingSource = "product-addcart",
                        remoteKey = RemoteConfigManager.getRecommendProductAddCart(),
                        recommendationTitle = recommendation.detail.header.title,
                        recommendationSubtitle = recommendation.detail.subTitle,
                        hasMore = recommendation.detail.hasMore,
                                                recommendations = recommendation.items.map { item ->
                            RecommendationItem.create(
                                item = item
                            )
                        },
                        isLoading = false,
                        isError = false
                    )
                }
        }
    }

    /**
     * Uses the week cart key as the placement code with an empty recommendId. This path has no
     * fallback: any failure goes straight to the error state.
     */
    private fun launchAddCartFlowByKey(goodsId: Int) {
        viewModelScope.launch {
            getRecommendationsUseCase(
                placementCode = cartKey,
                platform = goodsId,
                itemType = "goods",
                recommendId = ""
            )
                .onStart {
                    // Unlike the primary path, this clears isError as well, so a retry does not
                    // show a stale error while loading.
                    state = state.copy(isLoading = true, isError = false)
                }.flatMapConcat {
                    val goodsIds = getExpectedPointsEarnedIdUseCase.fromRecommendations(it.items)
                    val expectedPointsEarned = getExpectedPointsEarnedUseCase.fetchPoints(goodsIds)
                    flowOf(it to expectedPointsEarned)
                }.catch {
                    state = state.copy(isError = true, isLoading = false)
                }.collect { (recommendation, previews) ->
                    state = state.copy(
                        trackingSource = cartKey,
                        remoteKey = "",
                        recommendationTitle = recommendation.detail.header.title,
                        recommendationSubtitle = recommendation.detail.subTitle,
                        hasMore = recommendation.detail.hasMore,
                                                recommendations = recommendation.items.map { item ->
                            RecommendationItem.create(
                                item = item
                            )
                        },
                        isLoading = false,
                        isError = false
                    )
                }
        }
    }

    /**
     * Builds a fresh ProductDetailUiState instead of a copy, so recommendations, tracking fields
     * and error flags from any earlier add return to their defaults. The goodsId stored here is
     * what retryAddCart uses later.
     */
    private fun showAddCartResult(isAddCartCompleted: Boolean, addCart: AddCart) {
        state = ProductDetailUiState(
            isAddCartCompleted = isAddCartCompleted,
            goodsId = addCart.goodsId,
            imageUrl = addCart.imageUrl,
            stampImageUrl = addCart.stampImageUrl
        )
        isValrazoWeekLaunch(addCart.goodsId)
    }

    /**
     * The upper bound is the smaller of maxAmount and stock. With maxAmount 10, stock 3 and
     * minAmount 1, amounts 1 to 3 pass and 4 fails. If stock is below minAmount, no amount passes.
     */
    fun isValidAmount(goods: Goods, targetAmount: Int) =
        goods.maxAmount.coerceAtMost(goods.stock) >= targetAmount && targetAmount >= goods.minAmount

    /**
     * Sends the screen an event carrying the selected goods and product, for the observer to start
     * the add-to-cart step.
     */
    fun emitAddCart(goods: Goods, product: Product) {
        _events.value =
            DataState(ProductDetailEvent.AddCartEvent(goods = goods, product = product))
    }

    /**
     * Same as emitAddCart, but tagged as buy now so the observer can take the purchase path
     * instead.
     */
    fun emitBuyNow(goods: Goods, product: Product) {
        _events.value = DataState(ProductDetailEvent.BuyNowEvent(goods = goods, product = product))
    }

    /**
     * Carries the goods and amount for an expected-points lookup that the observer performs.
     */
    fun emitExpectedPoints(goods: Goods, amount: Int) {
        _events.value = DataState(ProductDetailEvent.ExpectedPointsEvent(goods, amount))
    }

    /**
     * Same payload as emitExpectedPoints, but as a separate event type so the observer can handle
     * the id-based lookup on its own.
     */
    fun emitExpectedPointsId(goods: Goods, amount: Int) {
        _events.value = DataState(ProductDetailEvent.ExpectedPointsIdEvent(goods, amount))
    }

    /**
     * Reloads recommendations for the goods saved by the last successful cart add, and the week
     * check is made again at this point.
     */
    fun retryAddCart() {
        isValrazoWeekLaunch(state.goodsId)
    }

    /**
     * Closed set of screen events. Add-cart and buy-now events carry goods with product, and the
     * two points events carry goods with an amount.
     */
    sealed class ProductDetailEvent {
        class AddCartEvent(val goods: Goods, val product: Product) : ProductDetailEvent()
        class BuyNowEvent(val goods: Goods, val product: Product) : ProductDetailEvent()
        class ExpectedPointsEvent(val goods: Goods, val amount: Int) : ProductDetailEvent()
        class ExpectedPointsIdEvent(val goods: Goods, val amount: Int) : ProductDetailEvent()
    }
}
