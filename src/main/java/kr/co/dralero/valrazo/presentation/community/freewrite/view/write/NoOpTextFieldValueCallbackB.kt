/*
 * Passes each TextFieldValue to an empty onValueChanged, so the edit is dropped and nothing
 * changes.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

import androidx.compose.ui.text.input.TextFieldValue

private object NoOpTextFieldValueCallbackB : Function1<TextFieldValue, Unit> {
	override fun invoke(it: TextFieldValue) {
		onValueChanged(it)
	}

	private fun onValueChanged(value: TextFieldValue) {}
}
