/*
 * Zero-argument callback that ignores its call entirely and returns at once.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpCallbackThree : Function0<Unit> {
	override fun invoke() {}
}
