/*
 * Sends a count increase for the detail's goods to the ViewModel, returning early when goods is
 * null.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import model.ProductDetail

suspend fun ProductDetailActivity.increaseCountAction(productDetail: ProductDetail, increasedCount: Int) {
    viewModel.updateGoodsViewCount(productDetail.goods?.id ?: return, increasedCount)
}
