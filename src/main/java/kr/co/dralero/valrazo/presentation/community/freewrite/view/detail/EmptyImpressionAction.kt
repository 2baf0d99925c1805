/*
 * A singleton no-op action, usable wherever a no-argument callback must be supplied.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal object EmptyImpressionAction : () -> Unit {
    override fun invoke() = Unit
}
