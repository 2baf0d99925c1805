/*
 * Refreshes the review-ingredient ViewModel when the flag is true and ignores false.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review

class RefreshFlagObserver(private val fragment: ProductDetailTabReviewIngredientFragment) : Function1<Boolean, Unit> {
    override fun invoke(isRefresh: Boolean) {
        if (isRefresh) {
            fragment.reviewIngredientViewModel.refresh()
        }
    }
}
