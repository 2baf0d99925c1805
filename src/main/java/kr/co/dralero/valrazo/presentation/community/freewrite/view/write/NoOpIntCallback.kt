/*
 * Takes an Int and returns without using it.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpIntCallback : Function1<Int, Unit> {
	override fun invoke(count: Int) {
		// no-op
	}
}
