/*
 * Pages sale goods for a shopping screen. The current category string, attribute and order list
 * pick a repository request, and each page of goods is joined with its expected earned points and
 * appended to a LiveData list. Changing any of those three filters through its setter resets
 * paging, which empties the list so the next fetch starts at offset zero. A busy flag and a
 * has-next flag keep fetchSaleGoods to one request at a time and stop it once a page comes back
 * empty. setOrder must run before the first fetch, and the view model also builds tabs for two
 * special category codes.
 */
package kr.co.dralero.valrazo.presentation.shopping.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.SaleGoodsItem
import `in`.PointIds
import hn.GoodsItem as GoodsEntity
import model.OrderItem
import repository.ShoppingOrderRepository as ShoppingRepository
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import lj.Category
import lj.Category.CategoryCode
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import no.AttributeItem as Attribute
import io.reactivex.android.schedulers.AndroidSchedulers
import category.SaleGoodsCategory as CategoryResponse
import logging.AppLogger
import io.reactivex.rxkotlin.addTo
import zp.CategoryTab
import zp.CategoryTabMapper
import goods.Goods

class ShoppingGoodsViewModel(
    private val shoppingRepository: ShoppingRepository,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase
) : BaseViewModel() {

    /**
     * Set just before a request is built and cleared only in onFinally, so a second fetchSaleGoods
     * call while a page is loading returns at once.
     */
    private var fetchingSaleGoods: Boolean = false

    private var attribute: Attribute? = null

    var category: String = ""
        set(value) {
            // Paging resets only on a real change, so assigning the same category again keeps the
            // pages already loaded.
            if (field != value) {
                resetPaging()
            }
            field = value
        }

    private val _goods = MutableLiveData<List<SaleGoodsItem>>()
    val goods: LiveData<List<SaleGoodsItem>> = _goods

    private val _order = MutableLiveData<List<OrderItem>>()
    val order: LiveData<List<OrderItem>> = _order

    private val _info = MutableLiveData<CategoryResponse>()
    val info: LiveData<CategoryResponse> = _info

    /**
     * Turns false after an empty page, and only resetPaging turns it back on.
     */
    private var hasNextPage: Boolean = true

    private var fetchDisposable: Disposable? = null

    val attributeId: Int?
        get() = attribute?.id

    private fun buildRequest(): Single<List<GoodsEntity>> {
        // The order list has no initial value, so calling fetchSaleGoods before setOrder throws
        // here.
        val orders = checkNotNull(order.value)
        // When isValid is true the string must be one of the three handled codes, and any other
        // code throws. Otherwise the string is sent as a category id together with the current
        // attribute.
        return if (Category.isValid(category)) {
            when (CategoryCode.fromCode(category)) {
                CategoryCode.ALL_CATEGORY_CODE -> fetchAllCategoryGoods(orders)
                CategoryCode.ONLY_VALRAZO_CATEGORY_CODE -> fetchOnlyValrazoGoods(orders)
                CategoryCode.LIMITED_PRICE_CATEGORY_CODE -> fetchLimitedPriceGoods(orders)
                else -> throw IllegalStateException("not supported category : $category")
            }
        } else {
            buildCategoryParams(category, attribute, orders)
        }
    }

    private fun fetchAllCategoryGoods(order: List<OrderItem>): Single<List<GoodsEntity>> {
        // The offset is the number of items already shown. For example, with 40 items loaded the
        // next page is asked for from 40, and right after a reset it is asked for from 0.
        return shoppingRepository.fetchGoods(
            reserves = true,
            orders = order.map { orderItem -> orderItem.value },
            offset = _goods.value?.size ?: 0
        )
    }

    private fun fetchOnlyValrazoGoods(order: List<OrderItem>): Single<List<GoodsEntity>> {
        return shoppingRepository.fetchGoods(
            orders = order.map { orderItem -> orderItem.value },
            offset = _goods.value?.size ?: 0,
            reserves = true,
            onlyValrazo = true
        )
    }

    private fun fetchLimitedPriceGoods(order: List<OrderItem>): Single<List<GoodsEntity>> {
        return shoppingRepository.fetchGoods(
            orders = order.map { orderItem -> orderItem.value },
            offset = _goods.value?.size ?: 0,
            reserves = true,
            onlyPrice = true
        )
    }

    /**
     * The only call passes three arguments, so saleLineId is always null in the shown code.
     */
    private fun buildCategoryParams(
        categoryId: String,
        attribute: Attribute?,
        order: List<OrderItem>,
        saleLine: Int? = null
    ): Single<List<GoodsEntity>> {
        return shoppingRepository.fetchCategoryGoods(
            categoryId,
            attributeId = attribute?.id,
            reserves = true,
            orders = order.map { item -> item.value },
            offset = _goods.value?.size ?: 0,
            saleLineId = saleLine
        )
    }

    fun resetPaging() {
        hasNextPage = true
        // A page of the old filter still loading is cancelled; its doFinally frees the guard.
        fetchDisposable?.dispose()
        _goods.value = listOf()
    }

    fun setOrder(value: List<OrderItem>) {
        // Lists are compared by equality, so an equal list does not reset paging.
        if (_order.value != value) {
            resetPaging()
            _order.value = value
        }
    }

    /**
     * Fetching sale goods from server
     */
    fun fetchSaleGoods() {
        if (!hasNextPage) {
            AppLogger.logger.debug("fetch canceled. 'has next' is false")
            return
        }
        if (fetchingSaleGoods) {
            AppLogger.logger.debug("fetch canceled. already fetching a sale good.")
            return
        }
        // The flag must be raised before building the request, because the request reads the
        // current offset and filters.
        fetchingSaleGoods = true

        fetchDisposable = buildRequest()
            .flatMap { goodsEntityList ->
                val ids: PointIds = getExpectedPointsEarnedIdUseCase.fromGoodsIds(goodsEntityList)
                // Points are fetched for the ids of this page and mapped into a pair, so the goods
                // and their points reach the subscriber together.
                val singleGetPointsEarnedIds = getExpectedPointsEarnedUseCase.fetchPointsSingle(ids)
                singleGetPointsEarnedIds.map { pointsMap -> Pair(goodsEntityList, pointsMap.points) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { onFinally() }
            .subscribeSingle({ (entities, points) ->
                val saleGoodsItems = entities.map { entity ->
                    SaleGoodsItem(
                        Goods.fromEntity(entity),
                        points = points[entity.id] ?: 0
                    )
                }
                // An empty page is taken as the end of the data, and further fetches return early.
                if (saleGoodsItems.isEmpty()) {
                    hasNextPage = false
                }
                // Appends rather than replaces, which keeps the list size equal to the next
                // offset.
                _goods.value = _goods.value.orEmpty() + saleGoodsItems
            }, {
                // Errors are only logged. hasNextPage stays true, so a later call retries the same
                // offset.
                AppLogger.logger.error(it)
            }).addTo(compositeDisposable)
    }

    fun setAttribute(value: Attribute) {
        // Resets only on a changed attribute. attributeId then reflects the new value.
        if (attribute != value) {
            resetPaging()
            attribute = value
        }
    }

    /**
     * Runs after success, error or disposal, so the busy flag and the loading indicator are
     * released in every case.
     */
    private fun onFinally() {
        fetchingSaleGoods = false
        hideLoading()
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * 카테고리 옵션을 포함시킨 카테고리 리스트를 반환
     */
    fun buildCategoryTabs(responseCategories: CategoryResponse): List<CategoryTab> {
        // The result holds at most two tabs, the only-valrazo tab before the limited-price tab.
        // Every other response category is left out.
        return mutableListOf<CategoryTab>().apply {
            // If the code is absent, no tab is added. Otherwise the mapped tab is added with its
            // subCategories replaced by a single copy of itself whose id is -1 and whose title is
            // 전체.
            responseCategories.categories
                .find { genericCategory -> genericCategory.code == CategoryCode.ONLY_VALRAZO_CATEGORY_CODE.code }
                ?.let { CategoryTabMapper.toCategoryTab(it) }
                ?.run {
                    // 전체만 있는 category options 추가
                    add(
                        copy(
                            subCategories = listOf(
                                copy(
                                    id = -1,
                                    title = "전체"
                                )
                            )
                        )
                    )
                }

            // Same handling for the limited-price code, so that tab also offers only its 전체
            // option.
            responseCategories.categories
                .find { genericCategory -> genericCategory.code == CategoryCode.LIMITED_PRICE_CATEGORY_CODE.code }
                ?.let { CategoryTabMapper.toCategoryTab(it) }
                ?.run {
                    // 전체만 있는 category options 추가
                    add(
                        copy(
                            subCategories = listOf(
                                copy(
                                    id = -1,
                                    title = "전체"
                                )
                            )
                        )
                    )
                }
        }
    }

}
