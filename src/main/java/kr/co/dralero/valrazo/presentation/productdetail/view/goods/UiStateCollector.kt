/*
 * Flow collector for RecommendationState that discards the value and just calls the fragment's
 * onStateChanged on each emission.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import kotlinx.coroutines.flow.FlowCollector
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RecommendationState

class UiStateCollector(
    private val fragment: ProductDetailTabGoodsFragment
) : FlowCollector<RecommendationState> {
    override suspend fun emit(value: RecommendationState) {
        fragment.onStateChanged()
    }
}
