package kr.co.dralero.valrazo.presentation.productdetail.view

import model.ProductDetail

/**
 * Passes the product captured at construction to the screen's wish toggle (wish, or remove the wish).
 */
class ProductWishlistAction(
    private val activity: ProductDetailActivity,
    private val product: ProductDetail,
) : () -> Unit {
    override fun invoke() {
        activity.toggleWish(product)
    }
}
