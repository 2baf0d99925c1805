/*
 * Reloads the currently selected similar product, and does nothing when no product is selected.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review

class ReloadSelectedItemAction(private val fragment: ProductDetailTabReviewIngredientFragment) : Function0<Unit> {
    override fun invoke() {
        // The value is read once and passed on, so it cannot change between the null check and the
        // reload.
        fragment.similarViewModel.selectedProduct.value?.let {
            fragment.similarViewModel.reloadSelectedItem(it)
        }
    }
}
