package kr.co.dralero.valrazo.presentation.view.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** The toolbar's cart button: the icon with a count badge at its top end, shown while it has text. */
class CartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val icon = ImageView(context)
    private val badge = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        gravity = Gravity.CENTER
        val padding = dp(4)
        setPadding(padding, 0, padding, 0)
        minWidth = dp(16)
        background = GradientDrawable().apply {
            cornerRadius = dp(8).toFloat()
            setColor(Color.rgb(0xE5, 0x39, 0x35))
        }
        visibility = View.GONE
    }

    init {
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP or Gravity.END))
        val padding = dp(8)
        setPadding(padding, padding, padding, padding)
    }

    /** The badge's text (a count such as "3" or "99+"); empty or null hides the badge. */
    fun setNotificationText(text: CharSequence?) {
        badge.text = text
        badge.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun dp(value: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
