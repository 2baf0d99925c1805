/*
 * Zero-argument callback that does nothing when invoked, for slots needing an action.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpCallbackFive : Function0<Unit> {
	override fun invoke() {
	}
}
