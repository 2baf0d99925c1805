/*
 * Receives a TextFieldValue and hands it to onValueChanged, whose empty body discards it without
 * effect.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

import androidx.compose.ui.text.input.TextFieldValue

private object NoOpTextFieldValueCallbackA : Function1<TextFieldValue, Unit> {
	override fun invoke(it: TextFieldValue) {
		onValueChanged(it)
	}

	private fun onValueChanged(value: TextFieldValue) {
	}
}
