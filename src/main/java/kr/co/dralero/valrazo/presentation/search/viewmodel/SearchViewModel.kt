/*
 * Loads the search entrance screen's data, which is a promotional banner event plus a best-selling
 * list with expected points, and routes user clicks and impressions back to host callbacks. Both
 * fetch methods chain Rx Singles from the use cases, switch to the main thread, and publish into
 * private MutableLiveData that the screen reads through the read-only LiveData fields. Their
 * subscriptions go into the base class's compositeDisposable. User input arrives as an Intent,
 * toAction converts it one-to-one into an Action, and dispatch forwards that Action to whichever
 * callback property the host has set.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ar.ShoppingEvent
import hn.BannerPlacement
import hn.GoodsItem
import io.reactivex.android.schedulers.AndroidSchedulers
import lj.ShoppingItem as ShoppingTabBanner
import kh.unwrap
import base.BaseViewModel3
import kr.co.dralero.valrazo.domain.search.usecase.GetSearchTrendsUseCase
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.GetCommerceEvent
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import vn.GetImageSizeUseCase
import searchentrance.BestSelling as BestSellingProduct
import xq.ProductMapper
import io.reactivex.rxkotlin.addTo
import mvi.HomeAction
import zp.ViewIntent
import java.text.ParseException
import java.text.SimpleDateFormat

class SearchViewModel(private val getSearchTrendsUseCase: GetSearchTrendsUseCase,
                      private val getPopularDealEventsUseCase: GetCommerceEvent, // 이벤트 배너를 fetch하기 위한 use case
                      private val getImageSizeUseCase: GetImageSizeUseCase, // 이벤트 배너 이미지의 사이즈 정보를 fetch하기 위한 use case
                      private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
                      private val getExpectedPointsEarnedUseCase: PointUseCase) : BaseViewModel3<ViewIntent, HomeAction>() {
    /**
     * Holds the formatted update time of the trend list, or an empty string when the timestamp
     * cannot be parsed.
     */
    private val _date = MutableLiveData<String>()
    val date: LiveData<String> = _date
    private val _bestSellings = MutableLiveData<List<BestSellingProduct>>()
    val bestSellings: LiveData<List<BestSellingProduct>> = _bestSellings
    private val _shoppingEvent = MutableLiveData<ShoppingEvent>()
    val shoppingEvent: LiveData<ShoppingEvent> = _shoppingEvent
    /**
     * The host sets these callbacks before interactions arrive; while a callback is null, dispatch
     * silently drops the matching action.
     */
    var onShoppingTabBannerClick: ((Int, ShoppingTabBanner) -> Unit)? = null
    var onShoppingTabBannerImpression: ((Int, ShoppingTabBanner) -> Unit)? = null
    var onBestSellingClick: ((Int, BestSellingProduct) -> Unit)? = null
    var onBestSellingImpression: ((Int, BestSellingProduct) -> Unit)? = null

    /**
     * Only the first banner's image is measured, but the whole banner list is still passed into
     * ShoppingEvent together with that size.
     */
    fun fetchShoppingEvent() {
        val selectedBannerSingle = getPopularDealEventsUseCase
                .fetchEvent(BannerPlacement.SEARCH_ENTRANCE)
                .flatMap { bannersResponse ->
                    val selectedBanner = bannersResponse.firstOrNull()
                    (selectedBanner?.run { getImageSizeUseCase.fetchImageSize(imageUrl) } ?: getImageSizeUseCase.defaultImageSize())
                            .map { ShoppingEvent(bannersResponse, it) }
                }
        // Any failure in the chain publishes ShoppingEvent.empty(), so observers always receive a
        // value rather than an error.
        selectedBannerSingle.unwrap()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _shoppingEvent.value = it }, { _shoppingEvent.value = ShoppingEvent.empty() })
                .addTo(compositeDisposable)
    }

    fun fetchSearchTrends() {
        val bestSellingsSingle = getSearchTrendsUseCase.execute()
                .flatMap { searchTrend ->
                    getExpectedPointsEarnedIdUseCase
                            .fromGoodsIds(searchTrend.items.map { GoodsItem(it.goodsId) })
                            .run { getExpectedPointsEarnedUseCase.fetchPointsSingle(this) }
                            .map {
                                Pair(searchTrend, it.points)
                            }
                }.unwrap()
                .observeOn(AndroidSchedulers.mainThread())

        bestSellingsSingle
                .subscribeSingle({ (searchTrend, pointsMap) ->
                    val updatedAtFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
                    val newFormat = SimpleDateFormat("yyyy.MM.dd HH시 기준")
                    try {
                        val string = updatedAtFormat.parse(searchTrend.updatedAt)
                        if (string != null) {
                            _date.value = newFormat.format(string)
                        } else {
                            // Throwing here sends a null parse result to the same catch branch as
                            // malformed input.
                            throw ParseException("Date is null.", 0)
                        }
                    } catch (e: ParseException) {
                        // An unparseable timestamp blanks the date but does not stop the list from
                        // being published below.
                        _date.value = ""
                    }

                    // Each item is mapped with true and the shared points map. On error, the list
                    // is cleared while date keeps its previous value.
                    _bestSellings.value = searchTrend.items.map { ProductMapper.toBestSelling(it, true, pointsMap) }
                }, { _bestSellings.value = emptyList() })
                .addTo(compositeDisposable)
    }

    /**
     * The cast means a HomeAction that is not one of this class's Action subclasses throws
     * ClassCastException.
     */
    override fun handleAction(action: HomeAction) = dispatch(action as Action)

    /**
     * Likewise, only this class's Intent subclasses are accepted, and any other ViewIntent fails
     * the cast.
     */
    override fun mapIntent(intent: ViewIntent): HomeAction {
        return toAction(intent as Intent)
    }

    /**
     * Mirrors Intent field for field, so every user event has exactly one matching action.
     */
    sealed class Action : HomeAction {
        data class BestSellingClick(val index: Int, val bestSelling: BestSellingProduct) : Action()
        data class BestSellingImpression(val index: Int, val bestSelling: BestSellingProduct) : Action()
        data class ShoppingTabBannerClick(val index: Int, val banner: ShoppingTabBanner) : Action()
        data class ShoppingTabBannerImpression(val index: Int, val banner: ShoppingTabBanner) : Action()
    }

    /**
     * Each Action kind reaches exactly one callback, with its index and item passed through
     * unchanged.
     */
    fun dispatch(action: Action) {
        when (action) {
            is Action.BestSellingClick -> onBestSellingClick?.invoke(action.index, action.bestSelling)
            is Action.BestSellingImpression -> onBestSellingImpression?.invoke(action.index, action.bestSelling)
            is Action.ShoppingTabBannerClick -> onShoppingTabBannerClick?.invoke(action.index, action.banner)
            is Action.ShoppingTabBannerImpression -> onShoppingTabBannerImpression?.invoke(action.index, action.banner)
        }
    }

    sealed class Intent : ViewIntent {
        data class BestSellingClick(val index: Int, val bestSelling: BestSellingProduct) : Intent()
        data class BestSellingImpression(val index: Int, val bestSelling: BestSellingProduct) : Intent()
        data class ShoppingTabBannerClick(val index: Int, val banner: ShoppingTabBanner) : Intent()
        data class ShoppingTabBannerImpression(val index: Int, val banner: ShoppingTabBanner) : Intent()
    }

    /**
     * The when expression must cover every sealed Intent subclass, so a new Intent also needs a
     * matching Action and a branch here and in dispatch.
     */
    fun toAction(intent: Intent): Action {
        return when (intent) {
            is Intent.BestSellingClick -> Action.BestSellingClick(intent.index, intent.bestSelling)
            is Intent.BestSellingImpression -> Action.BestSellingImpression(intent.index, intent.bestSelling)
            is Intent.ShoppingTabBannerClick -> Action.ShoppingTabBannerClick(intent.index, intent.banner)
            is Intent.ShoppingTabBannerImpression -> Action.ShoppingTabBannerImpression(intent.index, intent.banner)
        }
    }
}
