/*
 * Empty zero-argument callback; invoking it changes no state and returns immediately.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpCallbackFour : Function0<Unit> {
	override fun invoke() {}
}
