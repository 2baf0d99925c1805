/*
 * A file-private no-argument callback whose invocation does nothing at all.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

private object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
