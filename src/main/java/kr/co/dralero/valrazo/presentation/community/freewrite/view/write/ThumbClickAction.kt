/*
 * Zero-argument action that calls onThumbClick with the path captured at construction.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

internal class ThumbClickAction(
	private val onThumbClick: Function1<String, Unit>,
	private val path: String
) : Function0<Unit> {
	override fun invoke() {
		onThumbClick(path)
	}
}
