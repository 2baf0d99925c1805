/*
 * Adapts an optional no-argument listener to the goods click signature, dropping id, index and
 * criteria.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

private class ClickTrackingCallback(private val clickListener: (() -> Unit)?) : (String, Int?, String) -> Unit {

    override fun invoke(goodsId: String, index: Int?, criteria: String) {
        clickListener?.invoke()
    }

}
