/*
 * Runs the activity's cart navigation preparation, then starts the intent from its
 * createCartIntent factory.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

class OpenAppPageAction(private val activity: ProductDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.prepareCartNavigation()
        activity.startActivity(activity.createCartIntent.create(activity))
    }
}
