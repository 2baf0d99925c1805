/*
 * Accepts any String and does nothing with it.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpStringCallbackC : Function1<String, Unit> {
	override fun invoke(it: String) {
		// No-op
	}
}
