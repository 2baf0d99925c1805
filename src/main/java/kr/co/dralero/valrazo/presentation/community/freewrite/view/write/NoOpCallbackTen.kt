/*
 * Zero-argument callback doing nothing, usable wherever a Function0 is expected.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpCallbackTen : Function0<Unit> {
	override fun invoke() {
	}
}
