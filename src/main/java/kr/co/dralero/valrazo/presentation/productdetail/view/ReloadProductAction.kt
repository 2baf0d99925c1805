/*
 * Reloads using the view model's current product detail value, which may still be null.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

class ReloadProductAction(private val activity: ProductDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.reloadProduct(activity.viewModel.productDetailLiveDataReadOnly.value)
    }
}
