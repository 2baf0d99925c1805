/*
 * String callback that returns at once, ignoring the argument.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpStringCallbackD : Function1<String, Unit> {
	override fun invoke(it: String) {}
}
