/*
 * Zero-argument callback that simply returns when invoked, with no other effect.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpCallbackSix : Function0<Unit> {
	override fun invoke() {
	}
}
