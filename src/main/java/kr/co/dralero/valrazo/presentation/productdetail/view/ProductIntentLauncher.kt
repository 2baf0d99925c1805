/*
 * Starts the screen whose intent is built by the activity's createCartIntent factory when invoked
 * with no arguments.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

internal class ProductIntentLauncher(
    private val activity: ProductDetailActivity
) : () -> Unit {
    override fun invoke() {
        this.activity.startActivity(this.activity.createCartIntent.create(this.activity))
    }
}
