package kr.co.dralero.valrazo.presentation.productdetail.view

import product.ProductDetail

/**
 * Passes the product captured at construction to the view model's wishlist toggle.
 */
class ProductWishlistAction(
    private val activity: ProductDetailActivity,
    private val product: ProductDetail,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.toggleWishlist(product)
    }
}
