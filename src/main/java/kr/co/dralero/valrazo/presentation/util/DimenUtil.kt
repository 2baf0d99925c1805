package kr.co.dralero.valrazo.presentation.util

import android.content.Context
import android.util.TypedValue

object DimenUtil {
    /** [dp] in pixels at the context's density, rounded down. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
