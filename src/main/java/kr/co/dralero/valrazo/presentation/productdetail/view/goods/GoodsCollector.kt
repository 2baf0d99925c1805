/*
 * Flow collector that ignores each emitted GoodsValue and only calls the fragment's
 * onStateChanged.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import kotlinx.coroutines.flow.FlowCollector
import model.GoodsValue

class GoodsCollector(
    private val fragment: ProductDetailTabGoodsFragment
) : FlowCollector<GoodsValue> {
    override suspend fun emit(value: GoodsValue) {
        fragment.onStateChanged()
    }
}
