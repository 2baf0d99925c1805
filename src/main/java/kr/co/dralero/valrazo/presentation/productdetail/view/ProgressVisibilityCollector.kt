/*
 * Forwards every Boolean the flow emits to ProductDetailActivity.updateProgressVisibility for this
 * activity.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import kotlinx.coroutines.flow.FlowCollector

class ProgressVisibilityCollector(private val activity: ProductDetailActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        ProductDetailActivity.updateProgressVisibility(activity, value)
    }
}
