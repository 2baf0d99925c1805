/*
 * Shared do-nothing callback, for example the dialog's secondary button.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
