/*
 * Selects the tab at each emitted index, using the goods of the product detail currently held by
 * the view model.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import kotlinx.coroutines.flow.FlowCollector

class TabIndexCollector(private val activity: ProductDetailActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // An emission is dropped when no detail or no goods is loaded yet.
        activity.viewModel.productDetailLiveDataReadOnly.value?.let {
            it.goods?.let { goods ->
                ProductDetailActivity.selectTabIndex(activity = activity, goods = goods, index = value)
            }
        }
    }
}
