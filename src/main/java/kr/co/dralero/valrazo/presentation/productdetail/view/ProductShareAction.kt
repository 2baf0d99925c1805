/*
 * Hands the product fixed at construction to the view model's shareProduct when invoked.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import model.ProductDetail

class ProductShareAction(
    private val activity: ProductDetailActivity,
    private val product: ProductDetail,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.shareProduct(product)
    }
}
