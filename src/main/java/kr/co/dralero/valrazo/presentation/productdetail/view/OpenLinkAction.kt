/*
 * Prepares search navigation, then starts the search entrance intent with false, null and the Text
 * content type.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

class OpenLinkAction(private val activity: ProductDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.prepareSearchNavigation()
        activity.startActivity(activity.createSearchEntranceIntent.create(activity, false, null, app.navigation.ContentIntentFactory.ContentType.Text))
    }
}
