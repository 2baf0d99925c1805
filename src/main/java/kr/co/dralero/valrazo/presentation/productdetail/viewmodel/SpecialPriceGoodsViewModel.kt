/*
 * Loads the special-price goods for a given index together with the points each item is expected
 * to earn, and exposes them as LiveData for the detail screen. loadGoods fetches the goods,
 * extracts their ids, fetches points for those ids and then pairs each product with its points.
 * Repeating the last index is ignored, and each new load first clears pending subscriptions.
 * resetGoods empties the list and forgets the last index.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import goods.Goods
import io.reactivex.rxkotlin.addTo
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.GetCommerce
import logging.AppLogger
import rx.applySchedulers
import br.SaleGoodsItem

class SpecialPriceGoodsViewModel(
    private val fetchSpecialPriceGoodsUseCase: GetCommerce,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase,
) : BaseViewModel() {
    private val mutableGoods = MutableLiveData<List<SaleGoodsItem>>()
    val goods: LiveData<List<SaleGoodsItem>> = mutableGoods

    private val mutableHasGoods = MutableLiveData<Boolean>()
    private val hasGoods: LiveData<Boolean> = mutableHasGoods

    /**
     * This is computed from the goods list itself, so it stays false when goods is null or empty.
     */
    val hasSpecialPriceGoods get() = goods.value.isNonEmpty()

    /**
     * Starts at -1, so the first call loads for any index other than -1.
     */
    private var selectedIndex: Int? = -1

    fun loadGoods(index: Int?) {
        if (selectedIndex == index) return // already loaded

        selectedIndex = index
        // Disposing the earlier chain here keeps a slower response for a previous index from
        // overwriting the new one.
        clearDisposables()

        fetchSpecialPriceGoodsUseCase.fetchCommerce(index)
            .flatMap { goods ->
                val productIdList = getExpectedPointsEarnedIdUseCase.fromGoodsIds(goods.map { hn.GoodsItem(it.id) })
                // The points request depends on the goods ids, so the calls run in sequence, and
                // the pair keeps the goods list for the subscriber.
                getExpectedPointsEarnedUseCase.fetchPointsSingle(productIdList)
                    .map { goods to it }
            }
            .applySchedulers()
            .subscribe({ (goods, points) ->
                val items = goods.map { product ->
                    SaleGoodsItem(
                        goods = Goods.fromProduct(product),
                        points = points.points[product.id] ?: 0,
                    )
                }

                mutableGoods.value = items
                mutableHasGoods.value = items.isNotEmpty()
            }) {
                AppLogger.error(it)
                // Goods keep their previous value on failure, so hasSpecialPriceGoods may still be
                // true.
                mutableHasGoods.value = false
            }.addTo(disposables)
    }

    fun clearDisposables() {
        disposables.clear()
    }

    fun resetGoods() {
        // Resetting to null means the next call with a non-null index always fetches.
        selectedIndex = null
        mutableGoods.value = emptyList()
        mutableHasGoods.value = false
    }

    companion object {
        private fun List<*>?.isNonEmpty() = this?.isNotEmpty() == true
    }
}
