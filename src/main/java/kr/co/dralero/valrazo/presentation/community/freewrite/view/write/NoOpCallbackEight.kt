/*
 * Zero-argument callback whose invoke returns at once without doing anything.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpCallbackEight : Function0<Unit> {
	override fun invoke() {
	}
}
