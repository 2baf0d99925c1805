/*
 * Takes a start and an end index and forwards both to an empty onRangeChanged, so nothing happens.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private object NoOpIntPairCallback : Function2<Int, Int, Unit> {
	override fun invoke(
		startIndex: Int,
		endIndex: Int
	) {
		onRangeChanged(startIndex, endIndex)
	}

	private fun onRangeChanged(startIndex: Int, endIndex: Int) {
	}
}
