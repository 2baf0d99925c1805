/*
 * Loads product entities from the shopping repository and requests expected earned points for
 * their goods ids. It publishes goods that combine each entity with its points through the points
 * LiveData. The whole chain is one Rx single: loading is shown on subscribe and hidden in
 * doFinally, so both success and error clear it. On error the list becomes empty and the error is
 * logged. BindingAdapters provides a static data-binding click adapter that forwards taps to a
 * GoodsClickListener.
 */
package kr.co.dralero.valrazo.presentation.shopping.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kn.ShoppingRepository
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import logging.AppLogger
import io.reactivex.rxkotlin.addTo
import zq.Goods
import zq.GoodsClickItem
import zq.GoodsClickListener
import zq.GoodsMapper

class PointsViewModel(
    private val shoppingRepository: ShoppingRepository,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase
) : BaseViewModel() {

    object BindingAdapters {

        @JvmStatic
        fun setOnClick(
            view: View,
            clickListener: GoodsClickListener?,
            position: Int, clickItem: GoodsClickItem?
        ) {
            // Without a click item nothing is forwarded, and a null listener makes the call a
            // no-op through the safe call.
            clickItem ?: return
            clickListener?.onClick(view, position, clickItem)
        }
    }

    private val _points = MutableLiveData<List<Goods>>()
    val points: LiveData<List<Goods>> = _points

    /**
     * In onSuccess each entity is looked up in the points map by entity.product.id, and an id
     * absent from the map yields 0 points. For example, with a map of {3=50}, product 3 gets 50
     * and product 4 gets 0.
     */
    fun loadExpectedPoints() {
        shoppingRepository.fetchProductEntities()
            .flatMap { products ->
                val goodsIds = products.map { it.product }
                // The goods ids are turned into the points request by fromGoodsIds, and the lookup
                // starts only after the product list has arrived.
                val pointsUsecase = getExpectedPointsEarnedUseCase
                    .fetchPointsSingle(getExpectedPointsEarnedIdUseCase.fromGoodsIds(goodsIds))
                // Pairing keeps the product list next to the points map so that onSuccess can
                // match them by id.
                pointsUsecase
                    .map { response ->
                        Pair(products, response.points)
                    }
            }
            .subscribeOn(zf.a_2.b())
            .observeOn(of.a_2.a())
            .doOnSubscribe {
                showLoading()
            }
            .doFinally {
                hideLoading()
            }
            .subscribeSingle(
                onSuccess = { pair ->
                    _points.value = pair.first.map { entity ->
                        GoodsMapper.create(entity, pair.second[entity.product.id] ?: 0)
                    }
                },
                onError = {
                    _points.value = emptyList()
                    AppLogger.error(it)
                }
            )
            .addTo(compositeDisposable)
    }
}
