/*
 * Fetches the goods for a product in a fixed sort order, requests expected earned points for those
 * goods, and publishes SaleGoodsItem values that pair each goods with its points. The points call
 * runs inside flatMap, so it starts only after the goods list arrives, and its map is paired with
 * that same list. An error from either call is replaced by an empty list and an empty map before
 * unwrap. Results are observed on the Android main thread, where LiveData.value must be set, and
 * the subscription is added to compositeDisposable.
 */
package kr.co.dralero.valrazo.presentation.shopping.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.SaleGoodsItem
import model.OrderItem
import kh.unwrap
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.SendOrdersUseCase
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import goods.Goods

class ProductBasedGoodsViewModel(
    private val getProductBasedGoodsListUseCase: SendOrdersUseCase,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase
) : BaseViewModel() {

    companion object {
        /**
         * These orders are sent with every request: goods type first, then sale goods index
         * descending.
         */
        private val SORT_ORDERS = listOf(
            OrderItem.GOODS_TYPE,
            OrderItem.SALE_GOODS_INDEX_DESC
        )
    }

    /**
     * Set only in the subscription callbacks on the main thread, and left unset until the first
     * load completes.
     */
    private val _goods = MutableLiveData<List<SaleGoodsItem>>()
    val goods: LiveData<List<SaleGoodsItem>> = _goods

    /**
     * Each goods is matched to its points by goods.id, and a missing id gives 0. For example, the
     * map {5=120} yields 120 for goods 5 and 0 for goods 7.
     */
    fun loadGoods(productId: Int) {
        getProductBasedGoodsListUseCase.sendOrders(
            productId = productId,
            orders = SORT_ORDERS
        )
            .flatMap { goodsEntities ->
                getExpectedPointsEarnedUseCase
                    .fetchPointsSingle(
                        getExpectedPointsEarnedIdUseCase
                            .fromGoodsIds(goodsEntities)
                    )
                    .map { pointsResponse ->
                        Pair(goodsEntities, pointsResponse.points)
                    }
            }
            .onErrorReturn { Pair(emptyList(), emptyMap()) }
            .unwrap()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSingle(
                onSuccess = { pair ->
                    _goods.value = pair.first.map { goods ->
                        SaleGoodsItem(
                            goods = Goods.fromEntity(goods),
                            points = pair.second[goods.id] ?: 0
                        )
                    }
                },
                onError = {
                    _goods.value = emptyList()
                }
            )
            .addTo(compositeDisposable)
    }
}
