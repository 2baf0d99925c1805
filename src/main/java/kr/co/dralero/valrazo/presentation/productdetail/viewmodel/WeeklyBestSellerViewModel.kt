/*
 * Loads the weekly best sellers for one category and pairs each product with its expected earned
 * points. loadWeeklyBest fetches the goods, derives point ids from them, fetches those points, and
 * on the main thread publishes a SaleGoodsItem list. currentRequest remembers the last category so
 * repeat calls are skipped.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import util.PairFactory
import `in`.ExpectedPointsMap
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.GetCategoryProducts
import base.BaseViewModel
import entity.BestSellerCategory
import goods.Goods as SaleGoods
import br.SaleGoodsItem
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle

class WeeklyBestSellerViewModel(
    private val getWeeklyBestSellerUseCase: GetCategoryProducts,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase,
) : BaseViewModel() {

    var currentRequest: BestSellerCategory? = null
        private set

    private val itemsMutableLiveData = MutableLiveData<List<SaleGoodsItem>>()
    val itemsLiveData: LiveData<List<SaleGoodsItem>> = itemsMutableLiveData

    fun hasEnoughItems(): Boolean {
        return itemsLiveData.value.hasMoreThanTwo()
    }

    fun clearItems() {
        currentRequest = null
        itemsMutableLiveData.value = emptyList()
    }

    fun cancelRequests() {
        compositeDisposable().clear()
    }

    fun loadWeeklyBest(request: BestSellerCategory?) {
        // A null category or one equal to the last request returns early without touching the
        // list.
        if (currentRequest == request || request == null) {
            return
        }

        currentRequest = request

        // Cancelling before subscribing drops a pending response for the previous category, so it
        // cannot replace the new list.
        cancelRequests()

        val disposable = getWeeklyBestSellerUseCase.execute(request.code)
            .flatMap { goods ->
                val ids = getExpectedPointsEarnedIdUseCase.fromGoodsIds(goods)
                getExpectedPointsEarnedUseCase.fetchPointsSingle(ids)
                    .map { points ->
                        PairFactory.of(goods, points)
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSingle(
                { pair ->
                    val goods = pair.first
                    val points = pair.second.points
                    itemsMutableLiveData.value = goods.map {
                        // Goods missing from the points map are shown with 0 points.
                        SaleGoodsItem(
                            goods = SaleGoods.fromEntity(it),
                            points = points[it.id] ?: 0
                        )
                    }
                },
                {
                    // Failure empties the list and resets currentRequest, so retrying the same
                    // category is not skipped.
                    clearItems()

                    AppLogger.e(it)
                }
            )

        compositeDisposable().add(disposable)
    }

    companion object {
        /**
         * True only above two items; null counts as 0, so an unloaded list gives false, while 3
         * items give true.
         */
        fun List<*>?.hasMoreThanTwo(): Boolean = 2 < (this?.size ?: 0)
    }
}
