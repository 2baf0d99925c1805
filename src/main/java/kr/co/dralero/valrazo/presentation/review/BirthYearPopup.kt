package kr.co.dralero.valrazo.presentation.review

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.time.Year

/**
 * Picks a birth year (from 1920 to this year; [initYear], when it is one, is shown first). The
 * confirm listener gets the popup and the year, and dismisses it itself.
 */
class BirthYearPopup(context: Context, initYear: String) : Dialog(context) {
    private val picker = NumberPicker(context).apply {
        maxValue = Year.now().value
        minValue = 1920
        value = initYear.toIntOrNull()?.coerceIn(minValue, maxValue) ?: (maxValue - 20)
    }
    private var onConfirm: ((Dialog, Int) -> Unit)? = null

    fun setOnConfirm(listener: (Dialog, Int) -> Unit) {
        onConfirm = listener
    }

    /** Shows the picker with the text of [anchor] (the birth year's text) above it. */
    fun showAt(anchor: View) {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = (anchor as? TextView)?.text })
            (picker.parent as? ViewGroup)?.removeView(picker)
            addView(picker)
            addView(Button(context).apply {
                setText(android.R.string.ok)
                setOnClickListener { onConfirm?.invoke(this@BirthYearPopup, picker.value) }
            })
        })
        show()
    }
}
