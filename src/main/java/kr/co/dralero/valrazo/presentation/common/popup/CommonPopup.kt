package kr.co.dralero.valrazo.presentation.common.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * The app's common popup: a title, a text, an optional image and an optional list of rows; a
 * tapped row goes to the item listener with its index. Built with [Builder].
 */
class CommonPopup private constructor(
    context: Context,
    private val title: String,
    private val text: String,
    @DrawableRes private val imageRes: Int,
    private val items: List<String>,
    private val onItemClick: ((CommonPopup, View?, Int) -> Unit)?,
) : Dialog(context) {

    init {
        setCanceledOnTouchOutside(true)
        setContentView(createContent())
    }

    /** The row at [index]. */
    fun getItemAt(index: Int): String = items[index]

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    private fun createContent(): View {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(24), dp(24), dp(24), dp(16))
        }
        if (title.isNotEmpty()) {
            column.addView(TextView(context).apply {
                text = title
                setTypeface(typeface, Typeface.BOLD)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            })
        }
        if (text.isNotEmpty()) {
            column.addView(TextView(context).apply {
                text = this@CommonPopup.text
                setPadding(0, dp(8), 0, 0)
            })
        }
        if (imageRes != 0) {
            column.addView(ImageView(context).apply {
                setImageResource(imageRes)
                adjustViewBounds = true
                setPadding(0, dp(16), 0, 0)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        items.forEachIndexed { index, item ->
            column.addView(TextView(context).apply {
                text = item
                gravity = Gravity.CENTER_VERTICAL
                minHeight = dp(48)
                setOnClickListener { onItemClick?.invoke(this@CommonPopup, it, index) }
            })
        }
        return ScrollView(context).apply { addView(column) }
    }

    class Builder(private val context: Context, private val title: String, private val text: String) {
        @DrawableRes
        private var imageRes: Int = 0
        private var items: List<String> = emptyList()
        private var onItemClick: ((CommonPopup, View?, Int) -> Unit)? = null

        fun setImage(@DrawableRes imageRes: Int) = apply { this.imageRes = imageRes }

        fun setItems(items: List<String>) = apply { this.items = items }

        fun setOnItemClickListener(listener: (CommonPopup, View?, Int) -> Unit) = apply { onItemClick = listener }

        fun build(): CommonPopup = CommonPopup(context, title, text, imageRes, items, onItemClick)
    }
}
