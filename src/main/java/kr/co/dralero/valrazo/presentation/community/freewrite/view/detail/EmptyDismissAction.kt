/*
 * A singleton no-argument action that does nothing when invoked and returns Unit.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal object EmptyDismissAction : () -> Unit {
    override fun invoke() = Unit
}
