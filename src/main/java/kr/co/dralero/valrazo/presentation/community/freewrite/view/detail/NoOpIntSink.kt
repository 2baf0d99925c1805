/*
 * Callback taking one Int that ignores it and does nothing.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

object NoOpIntSink : (Int) -> Unit {
    override fun invoke(value: Int) {
        // no-op
    }
}
