/*
 * Opens a product detail screen for the given id through createProductDetailIntent.create, passing
 * null, null and false as the remaining arguments.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

internal class ProductLaunchByIdHandler(private val activity: ProductDetailActivity) :
    Function1<Int, Unit> {
    override fun invoke(n: Int) {
        this.activity.startActivity(
            this.activity.createProductDetailIntent.create(
                this.activity,
                n, null, null, false
            )
        )
    }
}
