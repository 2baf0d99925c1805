/*
 * Zero-argument callback that performs no work and returns nothing when called.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpCallbackOne : Function0<Unit> {
	override fun invoke() {
		// no-op
	}
}
