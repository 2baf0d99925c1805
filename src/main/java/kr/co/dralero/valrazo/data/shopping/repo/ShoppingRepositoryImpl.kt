/*
 * Adapts one CommerceWebService into several repository interfaces. It converts network responses
 * into domain models in three styles: Rx chains, coroutine flows moved onto ioDispatcher, and a
 * Paging Pager. Some Rx chains pass through wrapResponse and others are only subscribed on
 * Schedulers.io(). Tooltip state is kept in SharedPreferences under the companion object's keys.
 * The two point use cases are not called here; they are handed on to each paging source the Pager
 * creates.
 */
package kr.co.dralero.valrazo.data.shopping.repo

import android.content.SharedPreferences
import androidx.paging.Pager
import androidx.paging.PagingConfig
import cj.PointItem
import cj.PolicyState
import commerce.CartItemsRequest
import hn.BannerPlacement
import home.HomeRepository
import io.reactivex.schedulers.Schedulers
import hn.BenefitItem
import kh.wrapResponse
import kj.toSearchTrend
import kn.CommerceProductRepository
import kn.CommerceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import lj.ProductInfo
import lj.toCatalogItem
import lj.toItem
import lj.toShoppingItem
import qm.BenefitInfo
import qm.BenefitResult
import repository.CommerceEventRepository
import rm.ShoppingRepository
import tooltip.Tooltip
import app.api.CommerceWebService
import kr.co.dralero.valrazo.data.shopping.datasource.ShoppingProductPagingSource
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase

/**
 * Implements both the imported rm.ShoppingRepository and the fully qualified ShoppingRepository
 * from this package, so members of either may be overridden here.
 */
class ShoppingRepositoryImpl(
    private val webservice: CommerceWebService,
    private val ioDispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase,
): ShoppingRepository, CommerceRepository, CommerceEventRepository, CommerceProductRepository, HomeRepository,
    kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepository {
    /**
     * A null data field becomes an empty list, so subscribers never see null here, unlike getEvent
     * below.
     */
    override fun getCommerceEvents() =
        webservice
            .getAllItems()
            .wrapResponse()
            .map { it.data?.map { item -> item.toCatalogItem() } ?: emptyList() }

    /**
     * checkNotNull throws IllegalStateException when data is null, which turns into an error
     * signal in the stream instead of an emitted value.
     */
    fun fetchCoupon(couponId: String) =
        webservice.getCoupon(couponId).subscribeOn(Schedulers.io()).map {
            checkNotNull(it.data)
        }

    /**
     * A null data field stays null after mapping, so callers must handle a missing list.
     */
    override fun getEvent(path: BannerPlacement) =
        webservice
            .getByPath(path.code)
            .wrapResponse()
            .map { it.data?.map { item -> item.toShoppingItem() } }

    /**
     * Returns the wrapped response as is, with no conversion of its items.
     */
    fun fetchPointsPage(goodsId: Int, offset: Int, limit: Int) =
        webservice
            .getPointsPage(goodsId, offset, limit)
            .wrapResponse()

    /**
     * Each collection makes a fresh network call and emits exactly one list; flowOn moves that
     * call onto ioDispatcher.
     */
    override fun observeHome() =
        flow {
            val items = webservice.getItems().data?.map { it.toItem() } ?: emptyList()

            emit(items)
        }.flowOn(ioDispatcher)

    /**
     * All filters, including nullable price and discount, are forwarded unchanged, and the result
     * is not passed through wrapResponse.
     */
    fun searchProducts(
        query: String,
        order: String,
        size: Int,
        offset: Int,
        filter: String,
        price: Int?,
        discount: Int?
    ) =
        webservice.searchProducts(
            query, order, size, offset, filter, price, discount
        ).subscribeOn(Schedulers.io())

    // The service takes the two flags in reverse order, ahead of the requests.
    fun fetchUserRequests(
        userId: String,
        request: CartItemsRequest,
        useAuth: Boolean,
        latestLocation: Boolean
    ) =
        webservice.postUserRequests(userId, latestLocation, useAuth, request).wrapResponse()

    /**
     * Emits the data field even when it is null, once per collection.
     */
    override fun fetchOrderInfo(userId: String) = flow { emit(webservice.getOrderInfo(userId).data) }.flowOn(ioDispatcher)

    /**
     * A response with meta.success false becomes Result.failure carrying meta.message, but an
     * exception thrown by putOrderInfo itself is not caught and propagates out of the flow.
     */
    override fun submitOrder(userId: String, orderInfo: order.OrderInfo) = flow {
        val answer = webservice.putOrderInfo(userId, orderInfo)
        emit(if (answer.meta.success) Result.success(answer.data) else Result.failure(IllegalStateException(answer.meta.message)))
    }.flowOn(ioDispatcher)

    /**
     * The goods id is sent wrapped in a PolicyState, not as a bare number.
     */
    fun fetchUserPoints(userId: String, goodsId: Int) =
        webservice.getUserPoints(userId, PolicyState(goodsId)).wrapResponse()

    fun fetchUserSummary(userId: String, wishId: Int) =
        webservice.getUserSummary(userId, wishId).wrapResponse()

    /**
     * apply updates the in-memory value at once and writes to disk in the background.
     */
    override fun setWishTooltipShown(shown: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_WISH_TOOLTIP_SHOWN, shown)
        editor.apply()
    }

    /**
     * Returns false until setWishTooltipShown has stored a value.
     */
    override fun isWishTooltipShown(): Boolean {
        return sharedPreferences.getBoolean(KEY_WISH_TOOLTIP_SHOWN, false)
    }

    /**
     * The stored id alone decides whether a tooltip exists; a missing message becomes an empty
     * string and a missing version becomes 0.
     */
    override fun getShopping(): Tooltip? {
        val id = sharedPreferences.getString(KEY_SHOPPING_TOOLTIP_ID, null) ?: return null
        return Tooltip(
            sharedPreferences.getString(KEY_SHOPPING_TOOLTIP_MESSAGE, null).orEmpty(),
            id,
            sharedPreferences.getInt(KEY_SHOPPING_TOOLTIP_VERSION, 0)
        )
    }

    /**
     * All three fields go through one editor, so a single apply stores them together.
     */
    override fun sendTooltip(tooltip: Tooltip) {
        sharedPreferences.edit()
            .putString(KEY_SHOPPING_TOOLTIP_MESSAGE, tooltip.message)
            .putString(KEY_SHOPPING_TOOLTIP_ID, tooltip.id)
            .putInt(KEY_SHOPPING_TOOLTIP_VERSION, tooltip.version)
            .apply()
    }

    /**
     * The factory builds a new paging source each time the Pager asks for one, for example after
     * invalidation. With pageSize 20, the first load fetches 20 items, and the next page is
     * requested when the list is one item from its end.
     */
    override fun getPagedProducts(
        productId: Int?,
        goodsId: Int?,
        offset: Int,
        pageSize: Int
    ) =
        Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = 1,
                initialLoadSize = pageSize
            ),
            pagingSourceFactory = {
                ShoppingProductPagingSource(
                    webservice,
                    productId,
                    goodsId,
                    offset,
                    getExpectedPointsEarnedIdUseCase,
                    getExpectedPointsEarnedUseCase
                )
            }
        ).flow

    /**
     * A null data field yields null rather than an empty trend.
     */
    override fun fetchTopItems() =
        webservice
            .getTopItems()
            .wrapResponse()
            .map { it.data?.toSearchTrend() }

    /**
     * Each raw item is converted with PointItem.from before wrapResponse sees the list.
     */
    override fun fetchPage(page: Int, size: Int) =
        webservice
            .getPage(page, size)
            .doOnError {
                throw it
            }
            .map { it.map { item -> PointItem.from(item) } }
            .wrapResponse()

    /**
     * A null num is passed straight to the service.
     */
    override fun getCommerce(num: Int?) =
        webservice
            .getItemsById(num)
            .map { it.map { item -> ProductInfo.from(item) } }
            .wrapResponse()

    fun fetchItemsByCount(goodsId: Int) =
        webservice
            .getItemsByCount(goodsId)
            // Any failure is rethrown as a bare Throwable.
            .doOnError {
                throw Throwable()
            }
            .map { response ->
                val benefit = response.data
                // Missing data produces BenefitResult.empty() instead of an error.
                if (benefit != null) {
                    val total = benefit.benefitAmount
                    // For example, two benefit entries with a benefitAmount of 3000 give a
                    // BenefitResult with total 3000 and two BenefitItems.
                    val items = benefit.benefits.map {
                        BenefitItem(it.type, it.title, it.amount)
                    }
                    // Carries the bonus amount and the minimum amount attached to that bonus.
                    val info = BenefitInfo(benefit.bonusBenefit.amount, benefit.bonusBenefit.minimumAmount)
                    BenefitResult(total, items, info)
                } else {
                    BenefitResult.empty()
                }
            }
            .wrapResponse()

    /**
     * Renaming any of these keys leaves values stored under the old name unread.
     */
    companion object {
        private const val KEY_WISH_TOOLTIP_SHOWN = "wish_tooltip_shown"
        private const val KEY_SHOPPING_TOOLTIP_MESSAGE = "shopping_tab_tooltip_message"
        private const val KEY_SHOPPING_TOOLTIP_ID = "shopping_tab_tooltip_id"
        private const val KEY_SHOPPING_TOOLTIP_VERSION = "shopping_tab_tooltip_version"
    }
}
