/*
 * Zero-argument callback whose invoke has no statements and no effect.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpCallbackThirteen : Function0<Unit> {
	override fun invoke() {
	}
}
