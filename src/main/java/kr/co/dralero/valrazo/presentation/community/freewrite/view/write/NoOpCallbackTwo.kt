/*
 * Zero-argument callback whose invoke does nothing and returns Unit.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpCallbackTwo : Function0<Unit> {
	override fun invoke() {}
}
