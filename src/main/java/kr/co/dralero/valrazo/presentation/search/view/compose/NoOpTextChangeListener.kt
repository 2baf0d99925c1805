/*
 * Text change callback that accepts any text field value and ignores it.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.ui.text.input.TextFieldValue

private object NoOpTextChangeListener : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {}

}
