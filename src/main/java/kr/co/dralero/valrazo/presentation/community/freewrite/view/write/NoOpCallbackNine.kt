/*
 * Zero-argument callback whose invoke body is deliberately left empty, doing nothing.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpCallbackNine : Function0<Unit> {
	override fun invoke() {
		// no-op
	}
}
