/*
 * Zero-argument callback with an empty body; calling it has no effect.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpCallbackEleven : Function0<Unit> {
	override fun invoke() {}
}
