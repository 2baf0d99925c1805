/*
 * Like ProductLaunchByIdHandler, but it builds the intent with createWithOptions; the id is passed
 * through, and the trailing arguments are null, null and false.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

internal class ProductLaunchByIdHandlerAlternate(private val activity: ProductDetailActivity) :
    Function1<Int, Unit> {
    override fun invoke(n: Int) {
        this.activity.startActivity(
            this.activity.createProductDetailIntent.createWithOptions(
                this.activity,
                n, null, null, false
            )
        )
    }
}
