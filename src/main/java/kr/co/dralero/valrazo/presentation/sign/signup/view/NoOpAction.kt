/*
 * A single shared no-argument action that does nothing when invoked.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
