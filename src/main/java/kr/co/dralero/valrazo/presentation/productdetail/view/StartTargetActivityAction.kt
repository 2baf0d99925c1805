/*
 * Opens the wish list screen, built by the activity's wish-list intent factory, when invoked.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

class StartTargetActivityAction(
    private val activity: ProductDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(activity.createWishListIntent.create(activity))
    }
}
