/*
 * Tap handler that ignores the tap offset and clears focus through the given FocusManager, without
 * forcing it.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

private class ClearFocusOnTap(
	private val focusManager: FocusManager
) : Function1<Offset, Unit> {
	override fun invoke(p0: Offset) {
		onTap(p0)
	}

	private fun onTap(offset: Offset) {
		focusManager.clearFocus(force = false)
	}
}
