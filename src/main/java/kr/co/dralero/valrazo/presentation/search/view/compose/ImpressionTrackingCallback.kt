/*
 * Adapts an optional no-argument listener to the goods impression signature, dropping id and
 * index.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

private class ImpressionTrackingCallback(private val impressionListener : (() -> Unit)?) : (String, Int?) -> Unit {

    override fun invoke(goodsId: String, index: Int?) {
        impressionListener?.invoke()
    }

}
