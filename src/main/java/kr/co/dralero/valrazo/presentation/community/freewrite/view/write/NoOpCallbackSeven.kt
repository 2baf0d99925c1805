/*
 * Zero-argument callback with an empty invoke; it has no side effects.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpCallbackSeven : Function0<Unit> {
	override fun invoke() {
	
	}
}
