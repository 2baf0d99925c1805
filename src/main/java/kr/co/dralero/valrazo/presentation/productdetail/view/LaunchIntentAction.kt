/*
 * Starts the intent built by the activity's createMainIntent factory through createWithFilter.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

class LaunchIntentAction(private val activity: ProductDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(activity.createMainIntent.createWithFilter(activity))
    }
}
