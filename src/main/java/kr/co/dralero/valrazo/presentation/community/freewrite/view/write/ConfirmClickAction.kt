/*
 * Zero-argument action whose only job is to call the stored confirm callback.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

private class ConfirmClickAction(
	private val onConfirmClick: Function0<Unit>
) : Function0<Unit> {
	override fun invoke() {
		onConfirmClick()
	}
}
