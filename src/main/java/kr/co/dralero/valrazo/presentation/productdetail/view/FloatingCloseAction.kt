/*
 * Asks the activity to hide the floating view when invoked.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

class FloatingCloseAction(
    private val activity: ProductDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.hideFloatingView()
    }
}
