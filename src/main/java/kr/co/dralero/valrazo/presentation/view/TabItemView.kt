package kr.co.dralero.valrazo.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/** One tab of a tab row: a radio button drawn as text only, its checked state shown by its background and text colour. */
class TabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatRadioButton(context, attrs) {
    init {
        buttonDrawable = null
    }
}
