/*
 * Shows the given message through the activity, but only when it is non-empty.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

internal class ErrorMessageHandler(private val activity: ProductDetailActivity) :
    Function1<String, Unit> {
    override fun invoke(message: String) {
        // An empty string is dropped here, so no blank message is ever shown.
        if (message.length > 0) {
            this.activity.showMessage(message)
        }
    }
}
