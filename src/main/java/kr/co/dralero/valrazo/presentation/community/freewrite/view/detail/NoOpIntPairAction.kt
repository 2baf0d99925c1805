/*
 * Callback taking two Ints that ignores both and does nothing.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

object NoOpIntPairAction : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) {
        // no-op
    }
}
