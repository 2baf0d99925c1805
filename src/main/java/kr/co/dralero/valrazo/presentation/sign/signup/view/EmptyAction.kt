/*
 * A shared singleton callback that does nothing when invoked and returns Unit.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

object EmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
