/*
 * A stateless singleton callback whose invocation does nothing and returns Unit.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

object NoOpAction2 : Function0<Unit> {
    override fun invoke() {}
}
