/*
 * Callback with no arguments that does nothing when invoked.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

object NoOpUnitAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
