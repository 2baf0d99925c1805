package kr.co.dralero.valrazo.presentation.common.popup

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A popup of options, one row each under an optional title; a tapped option goes to the
 * listener with its index. The rows follow the order of [setItems].
 */
open class OptionListPopup(activity: Activity) : Dialog(activity) {

    fun interface OnItemClickListener {
        fun onItemClick(popup: OptionListPopup, i: Int)
    }

    private var titleText: String = ""
    private var items: List<String> = emptyList()
    private var onItemClickListener: OnItemClickListener? = null

    private val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    init {
        setCanceledOnTouchOutside(true)
        setContentView(column)
    }

    fun setTitleText(title: String) {
        titleText = title
        render()
    }

    fun setItems(items: List<String>) {
        this.items = items.toList()
        render()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    /** A tapped option's index goes to [listener], and the popup closes. */
    fun setListener(listener: (Int) -> Unit) {
        onItemClickListener = OnItemClickListener { popup, i ->
            listener(i)
            popup.dismiss()
        }
    }

    /** Taps the option at [index], as a user would. */
    fun performItemClick(index: Int) {
        onItemClickListener?.onItemClick(this, index)
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    private fun render() {
        column.removeAllViews()
        if (titleText.isNotEmpty()) {
            column.addView(TextView(context).apply {
                text = titleText
                setTypeface(typeface, Typeface.BOLD)
                setPadding(dp(20), dp(16), dp(20), dp(8))
            })
        }
        items.forEachIndexed { index, item ->
            column.addView(TextView(context).apply {
                text = item
                gravity = Gravity.CENTER_VERTICAL
                minHeight = dp(48)
                setPadding(dp(20), 0, dp(20), 0)
                setOnClickListener { performItemClick(index) }
            })
        }
    }
}
