/*
 * Publishes each selectGoods call as a GoodsSelected event wrapped in DataState on goodsLiveData.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import model.Goods
import base.BaseViewModel
import base.DataState

class GoodsViewModel : BaseViewModel() {

    /**
     * Being sealed lets observers match every event exhaustively; GoodsSelected is the only case.
     */
    sealed class GoodsEvent {
        class GoodsSelected(val goods: Goods) : GoodsEvent()
    }

    private val goodsMutableLiveData = MutableLiveData<DataState<GoodsEvent>>()
    val goodsLiveData: LiveData<DataState<GoodsEvent>> = goodsMutableLiveData

    fun selectGoods(goods: Goods) {
        goodsMutableLiveData.value = DataState(GoodsEvent.GoodsSelected(goods))
    }
}
