/*
 * Wraps a Material text field layout and its edit text in a frame, so callers read and set the
 * text and hint through this view while the inner layout draws the hint and error around the
 * field.
 */
package kr.co.dralero.valrazo.presentation.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** A Material text field: its layout (hint, error) and its edit text, with the typed text. */
class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val textInputLayout = TextInputLayout(context)
    val editText = TextInputEditText(textInputLayout.context)

    init {
        // The edit text goes inside the layout, not beside it, because the layout only shows its
        // hint and error around a child edit text.
        textInputLayout.addView(editText, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(textInputLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Returns the edit text's live Editable, so the value follows what the user types; setting
     * null leaves the field empty.
     */
    var text: CharSequence?
        get() = editText.text
        set(value) = editText.setText(value)

    var hint: CharSequence?
        get() = textInputLayout.hint
        set(value) {
            textInputLayout.hint = value
        }

    /** Runs [action] after each change of the text. */
    fun setAfterTextChanged(action: () -> Unit) {
        // Each call adds one more watcher, and earlier actions keep running.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = action()
        })
    }
}
