/*
 * Empty zero-argument callback; each call returns without touching any state.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpCallbackTwelve : Function0<Unit> {
	override fun invoke() {}
}
