/*
 * A singleton no-argument action that does nothing, for click slots that need no handler.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal object EmptyClickAction : () -> Unit {

    override fun invoke() {}
}
