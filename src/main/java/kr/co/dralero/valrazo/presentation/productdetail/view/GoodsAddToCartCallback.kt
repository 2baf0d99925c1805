/*
 * Callback run with a cart-add result. It ignores that result and passes the goods, amount and
 * product captured at construction to the activity's handleAddToCart.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import cj.CartAddResult
import jq.Goods
import jq.Product

internal class GoodsAddToCartCallback(
    private val activity: ProductDetailActivity,
    private val goods: Goods,
    private val amount: Int,
    private val product: Product
) : Function1<CartAddResult, Unit> {
    override fun invoke(cartAddResult: CartAddResult) {
        this.activity.handleAddToCart(this.goods, this.amount, this.product)
    }
}
