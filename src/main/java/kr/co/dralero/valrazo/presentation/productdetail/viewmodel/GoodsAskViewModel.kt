/*
 * Keeps a product's goods-ask data as LiveData for a screen to observe. It starts as an empty
 * entity, and fetchGoodsAsk replaces it with the use case's result, or on error posts an empty
 * entity again and logs the error.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.shopping.usecase.GetGoodsAskUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.GoodsAskEntity
import logging.AppLogger
import io.reactivex.rxkotlin.addTo

class GoodsAskViewModel constructor(
    private val getGoodsAskUseCase: GetGoodsAskUseCase,
) : BaseViewModel() {

    private val _goodsAsk = MutableLiveData<GoodsAskEntity>()
    val goodsAsk: LiveData<GoodsAskEntity>
        get() = _goodsAsk

    init {
        _goodsAsk.postValue(GoodsAskEntity.empty())
    }

    fun fetchGoodsAsk(productId: Int) {
        disposables().run {
            // Clearing first disposes any earlier fetch, so a slow answer for a previous product
            // cannot post over the new one.
            clear()
            getGoodsAskUseCase.getProductDetail(productId)
                .subscribe(
                    { _goodsAsk.postValue(it) },
                    {
                        _goodsAsk.postValue(GoodsAskEntity.empty())
                        AppLogger.e(it)
                    }
                )
                .addTo(this)
        }
    }

    /**
     * This throws if the value is still null, which can happen right after construction because
     * postValue only sets the value later on the main thread.
     */
    fun requireGoodsAsk() = _goodsAsk.value!!

    /**
     * This is false when there is no value yet or when goodsAskCnt is null or blank.
     */
    fun hasText(): Boolean = !_goodsAsk.value?.goodsAskCnt.isNullOrBlank()
}
