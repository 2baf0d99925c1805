/*
 * Zero-argument action that calls onDeleteClick with the path captured at construction.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

internal class DeleteClickAction(
	private val onDeleteClick: Function1<String, Unit>,
	private val path: String
) : Function0<Unit> {
	override fun invoke() {
		onDeleteClick(path)
	}
}
