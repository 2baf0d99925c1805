/*
 * Resets the screen's product state first, then finishes the activity.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

class FinishAfterResetAction(private val activity: ProductDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.resetProductState()
        activity.finish()
    }
}
